/*
 * Wraps a subclass's data rows in a RecyclerView adapter that puts visible header views first,
 * then the data rows, then visible footer views, with an optional loading row at the end.
 * getItemCount and getItemViewType map each adapter position into one of these zones.
 * onCreateViewHolder builds an empty FrameLayout holder for headers and footers, and
 * onBindViewHolder moves the stored header or footer view into that frame. Subclasses supply data
 * counts, view types, holders and binding through the abstract methods, and receive positions
 * already shifted past the headers. Every add, remove, clear or loading-row toggle calls
 * notifyDataSetChanged.
 */
package com.telvorix.aidrawmerchant.widget.loadmorerv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types are negative. A data view type from getDataItemViewType with one of
     * these values would be routed to the header, footer or loading branch of onCreateViewHolder
     * instead of to the subclass.
     */
    private final int TYPE_LOAD_MORE = -1;
    private final int TYPE_HEADER_WRAP_CONTENT = -2;
    private final int TYPE_HEADER_MATCH_PARENT = -5;
    private final int TYPE_FOOTER_WRAP_CONTENT = -3;
    private final int TYPE_FOOTER_MATCH_PARENT = -4;

    /**
     * Height specs accepted by addHeaderView and addFooterView. getItemViewType tests only for the
     * value 1, so any other value gives a match-parent row.
     */
    public final static int TYPE_WRAP_CONTENT = 1;
    public final static int TYPE_MATCH_PARENT = 2;

    /**
     * When true, one extra loading row is counted at the very end of the list.
     */
    private boolean bIsShowMoreLayout = false;
    /**
     * 头部View
     */
    private List<View> mHeaderViews;
    /**
     * 头部View类型
     */
    private List<Integer> mHeaderViewHeightSpecs;
    /**
     * 尾部View
     */
    private List<View> mFooterViews;
    /**
     * 尾部View类型
     */
    private List<Integer> mFooterViewHeightSpecs;
    /**
     * 布局数目
     */
    private int itemCount;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The loading row inflates a fixed layout and is never bound afterwards.
        if (viewType == TYPE_LOAD_MORE) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_loading_more, parent, false);
            return new LoadMoreViewHolder(item);
        }
        // Header and footer holders are empty full-width frames whose height follows the spec. The
        // real view is inserted later in onBindViewHolder, so a recycled holder can host a
        // different header or footer.
        if (viewType == TYPE_HEADER_WRAP_CONTENT || viewType == TYPE_HEADER_MATCH_PARENT) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_HEADER_WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT
            ));
            return new HeaderViewHolder(frameLayout);
        }
        if (viewType == TYPE_FOOTER_WRAP_CONTENT || viewType == TYPE_FOOTER_MATCH_PARENT) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == TYPE_FOOTER_WRAP_CONTENT ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT
            ));
            return new FooterViewHolder(frameLayout);
        }
        // Any other type came from getDataItemViewType, so creation is handed to the subclass.
        return onCreateDataViewHolder(parent, viewType);
    }

    protected abstract RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType);

    /**
     * 获取数据数量
     */
    protected abstract int getDataItemCount();

    /**
     * 获取数据view type
     */
    protected abstract int getDataItemViewType(int position);

    @Override
    public int getItemCount() {
        // Recomputed on every call and cached in itemCount, which getItemViewType reads to locate
        // the loading row. Example: 2 visible headers, 5 data rows, the loading row shown and 1
        // visible footer give 5 + 1 + 2 + 1 = 9.
        this.itemCount = getDataItemCount();
        if (bIsShowMoreLayout) {
            itemCount++;
        }
        this.itemCount += getHeaderSize();
        this.itemCount += getFooterSize();
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Zones are checked in the order header, loading row, footer, data. In the 9-item example,
        // position 8 is the loading row. Position 7 is at or past 2 + 5, so it maps to footer
        // index 0, and positions 2 to 6 become data positions 0 to 4.
        if (position < getHeaderSize()) {
            return mHeaderViewHeightSpecs.get(getVisibleHeaderIndex(position)) == 1 ? TYPE_HEADER_WRAP_CONTENT : TYPE_HEADER_MATCH_PARENT;
        } else if (bIsShowMoreLayout && position == itemCount - 1) {
            return TYPE_LOAD_MORE;
        } else if (position >= getHeaderSize() + getDataItemCount()) {
            return mFooterViewHeightSpecs.get(position - getHeaderSize() - getDataItemCount()) == 1 ? TYPE_FOOTER_WRAP_CONTENT : TYPE_FOOTER_MATCH_PARENT;
        } else {
            return getDataItemViewType(position - getHeaderSize());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type, and the loading row needs no
        // binding.
        if(holder instanceof LoadMoreViewHolder){
            return;
        }else if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder= (HeaderViewHolder) holder;
            if(headerViewHolder.layout!=null){
                // A view can have only one parent, so the header is detached from whatever frame
                // held it before being added here. The frame is emptied first so that it holds a
                // single view.
                View headView=mHeaderViews.get(getVisibleHeaderIndex(position));
                headerViewHolder.layout.removeAllViews();
                if(headView.getParent()!=null){
                    ((ViewGroup)headView.getParent()).removeView(headView);
                }
                headerViewHolder.layout.addView(headView);
            }
        }else if(holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder= (FooterViewHolder) holder;
            if(footerViewHolder.layout!=null){
                View footerView=mFooterViews.get(position-getHeaderSize()-getDataItemCount());
                if(footerView.getParent()!=null){
                    ((ViewGroup)footerView.getParent()).removeView(footerView);
                }
                footerViewHolder.layout.addView(footerView);
            }

        } else {
            // Data holders receive the position with the headers subtracted, matching the position
            // that getDataItemViewType received.
            onDataBindViewHolder(holder,position-getHeaderSize());
        }
    }

    protected abstract void onDataBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public void setShowMoreLayout(boolean bIsShowMoreLayout) {
        this.bIsShowMoreLayout = bIsShowMoreLayout;
        // The item count changes by one, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Counts only VISIBLE headers, so an INVISIBLE or GONE header loses its row after the next
     * refresh.
     */
    public int getHeaderSize() {
        if (this.mHeaderViews == null) {
            return 0;
        }

        int size = 0;
        for (View headerView : mHeaderViews) {
            if (headerView.getVisibility() == View.VISIBLE) {
                size++;
            }
        }

        return size;
    }

    /**
     * Maps a position among the visible headers to its index in mHeaderViews, skipping hidden
     * ones. Example: with A visible, B gone and C visible, position 1 returns index 2. If no match
     * is found, the position itself is returned.
     */
    private int getVisibleHeaderIndex(int position) {
        int visible = 0;
        for (int i = 0; i < mHeaderViews.size(); i++) {
            if (mHeaderViews.get(i).getVisibility() == View.VISIBLE) {
                if (visible == position) {
                    return i;
                }
                visible++;
            }
        }
        return position;
    }

    /**
     * Footers are counted the same way: only VISIBLE ones.
     */
    private int getFooterSize() {
        if (this.mFooterViews == null) {
            return 0;
        }

        int size = 0;
        for (View footerView : mFooterViews) {
            if (footerView.getVisibility() == View.VISIBLE) {
                size++;
            }
        }

        return size;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout layout;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // layout stays null for a non-FrameLayout item view, and onBindViewHolder then skips
            // attaching the header.
            if (itemView instanceof FrameLayout) {
                layout = (FrameLayout) itemView;
            }
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout layout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            if (itemView instanceof FrameLayout) {
                layout = (FrameLayout) itemView;
            }
        }
    }

    /**
     * 添加头部View
     *
     * @param headerView 要添加的View
     */
    public void addHeaderView(View headerView) {
        addHeaderView(headerView, TYPE_WRAP_CONTENT);
    }

    /**
     * 添加头部View
     *
     * @param headerView     要添加的View
     * @param headerViewType View类型（{@link #TYPE_MATCH_PARENT}
     *                       或{@link #TYPE_WRAP_CONTENT}）
     */
    public void addHeaderView(View headerView, int headerViewType) {
        // Both lists are created lazily and appended together, so a view and its height spec share
        // the same index.
        if (mHeaderViews == null) {
            mHeaderViews = new ArrayList<>();
        }
        if (mHeaderViewHeightSpecs == null) {
            mHeaderViewHeightSpecs = new ArrayList<>();
        }

        mHeaderViews.add(headerView);
        mHeaderViewHeightSpecs.add(headerViewType);
        notifyDataSetChanged();
    }

    /**
     * 添加尾部View
     *
     * @param footerView 要添加的View
     */
    public void addFooterView(View footerView) {
        addFooterView(footerView, TYPE_WRAP_CONTENT);
    }

    /**
     * 添加尾部View
     *
     * @param footerView     要添加的View
     * @param footerViewType View类型（{@link #TYPE_MATCH_PARENT}
     *                       或{@link #TYPE_WRAP_CONTENT}）
     */
    public void addFooterView(View footerView, int footerViewType) {
        if (mFooterViews == null) {
            mFooterViews = new ArrayList<>();
        }
        if (mFooterViewHeightSpecs == null) {
            mFooterViewHeightSpecs = new ArrayList<>();
        }

        mFooterViews.add(footerView);
        mFooterViewHeightSpecs.add(footerViewType);
        notifyDataSetChanged();
    }

    public void clearFooterView() {
        // Views and specs are cleared together to keep their indexes aligned.
        if (mFooterViews != null) {
            mFooterViews.clear();
        }
        if (mFooterViewHeightSpecs != null) {
            mFooterViewHeightSpecs.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * 从列表中移除头部View
     *
     * @param headerView 要移除的View
     */
    public void removeHeaderView(View headerView) {
        if (mHeaderViews == null) {
            return;
        }
        // The index is taken before removal so that the matching spec can be removed at the same
        // index. A view that is not in the list leaves both lists unchanged.
        int index = mHeaderViews.indexOf(headerView);
        mHeaderViews.remove(headerView);

        if (index >= 0) {
            mHeaderViewHeightSpecs.remove(index);
        }
        notifyDataSetChanged();
    }

}
