/*
 * Extends RecyclerView with a linear layout and a load-more trigger driven by scrolling. It
 * accepts only a BaseLoadMoreRecycleViewAdapter and forwards header and footer additions to it.
 * When scrolling stops with the last item visible, it shows the adapter's loading row, marks
 * itself as loading and calls the OnLoadMoreListener. The caller must then call
 * setLoadMoreComplete, which hides the row and allows the next trigger, and setCanLoadMore(false)
 * stops further triggers.
 */
package com.telvorix.aidrawmerchant.widget.loadmorerv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreRecycleView extends RecyclerView {

    /**
     * Kept as the typed adapter so that this view can toggle the adapter's loading row.
     */
    private BaseLoadMoreRecycleViewAdapter mAdapter;
    /** 是否正在加载更多 */
    private boolean mIsLoadingMore = false;
    /** 是否可以加载更多 */
    private boolean mCanLoadMore = true;
    /** 加载更多的监听回调 */
    private OnLoadMoreListener mLoadMoreListener;
    private LinearLayoutManager mLayoutManager;

    public LoadMoreRecycleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Every constructor installs a vertical LinearLayoutManager. A layout manager set later
        // replaces it, and the scroll listener also handles StaggeredGridLayoutManager.
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Null is passed through to detach the adapter. Any other adapter type is logged and
        // ignored, leaving the previous adapter attached.
        if (adapter == null || adapter instanceof BaseLoadMoreRecycleViewAdapter) {
            mAdapter = (BaseLoadMoreRecycleViewAdapter) adapter;
            super.setAdapter(mAdapter);
        } else {
            Log.e("test", "请继承BaseLoadMoreRecycleViewAdapter");
        }
    }

    public void addHeaderView(@NonNull View headerView) {
        // Calls made before setAdapter are only logged, so the adapter must be set first.
        if (mAdapter != null) {
            mAdapter.addHeaderView(headerView);
        } else {
            Log.e("test", "请先设置Adapter");
        }
    }

    public void addFooterView(@NonNull View footerView) {
        if (mAdapter != null) {
            mAdapter.addFooterView(footerView);
        } else {
            Log.e("test", "请先设置Adapter");
        }
    }

    /**
     * 设置是否可以继续加载更多
     *
     * @param canLoadMore 是否可以加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /**
     * 获取是否可以加载更多
     *
     * @return 是否可以加载更多
     */
    public boolean canLoadMore() {
        return mCanLoadMore;
    }

    /**
     * 设置触发加载更多的监听回调
     *
     * @param loadMoreListener 加载更多的监听回调
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // Each call registers another scroll listener alongside any earlier ones.
        mLoadMoreListener = loadMoreListener;
        addOnScrollListener(new RecyclerListScrollListener());
    }

    /**
     * 设置加载更多完成
     */
    public void setLoadMoreComplete() {
        // Clearing the flag re-enables the scroll listener's trigger, and hiding the row removes
        // it from the item count.
        mIsLoadingMore = false;
        if (mAdapter != null) {
            mAdapter.setShowMoreLayout(false);
        }
    }

    /**
     * 事件监听器：当触发加载更多的回调
     */
    public interface OnLoadMoreListener {
        /**
         * 外部触发加载更多的回调
         */
        void onLoadMore();
    }

    private class RecyclerListScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Acts only once scrolling has settled, no load is in progress and loading is allowed.
            if(newState!=SCROLL_STATE_IDLE||mIsLoadingMore||!mCanLoadMore){
                return;
            }
            int lastItem = -1;
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // 线性布局的最后一个Item值
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                lastItem = linearManager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // 网格布局的最后一个Item值
                StaggeredGridLayoutManager staggeredGridManager = (StaggeredGridLayoutManager) layoutManager;
                // A staggered grid reports one last visible position per span, and the largest of
                // these is the list's last visible item. Example: spans reporting 10 and 12 give
                // 12.
                int[] into = new int[staggeredGridManager.getSpanCount()];
                staggeredGridManager.findLastVisibleItemPositions(into);
                lastItem = findMax(into);
            }

            // 达到列表底部则进行加载更多
            if (lastItem == layoutManager.getItemCount() - 1) {
                if (mAdapter != null) {
                    mAdapter.setShowMoreLayout(true);
                    layoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                // Set before the listener runs so that later idle states do not fire again until
                // setLoadMoreComplete.
                mIsLoadingMore = true;
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            }
        }

        private int findMax(int[] lastPositions) {
            int max = Integer.MIN_VALUE;
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
    }
}
