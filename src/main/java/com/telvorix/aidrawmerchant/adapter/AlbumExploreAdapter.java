/*
 * Fills a staggered grid of square album cells, each a quarter of a screen dimension on a side.
 * Position 0 is a camera cell, and every later position shows the picture at that same index of
 * the list. The click listeners passed to the constructor are shared by all holders, and binding
 * stores the adapter position as a view tag so those listeners can tell which cell was tapped.
 * setData replaces the list and refreshes the whole grid.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.image.ImageLoader;
import com.telvorix.aidrawmerchant.retrofit.bean.PictureItem;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

import java.util.List;

public class AlbumExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PICTURE = 1;
    private Context mContext;
    private List<PictureItem> mPictures;
    private int mItemSize;
    private View.OnClickListener mOnItemClick;
    private View.OnClickListener mOnItemCheck;

    public AlbumExploreAdapter(Context context, View.OnClickListener onItemClick, View.OnClickListener onItemCheck) {
        this.mContext = context;
        // Takes the first value from the screen metrics of the top activity on the stack and
        // divides it by 4, so 1080 gives 270-pixel cells.
        mItemSize = CommonUtils.getScreenDisplayMetrics(
                ActivityStackManager.getInstance().peekActivity())[0] / 4;
        this.mOnItemClick = onItemClick;
        this.mOnItemCheck = onItemCheck;
    }

    @Override
    public int getItemCount() {
        return mPictures != null ? mPictures.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CAMERA: {
                View root = LayoutInflater.from(mContext).inflate(R.layout.item_view_album_explore_camera, parent, false);
                // The cast holds only when the RecyclerView uses a StaggeredGridLayoutManager,
                // which supplies this params type when the item is inflated against it.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
                lp.height = mItemSize;
                lp.width = mItemSize;
                // Keeps the cell in a single column instead of stretching it across the row.
                lp.setFullSpan(false);
                root.setLayoutParams(lp);
                return new CameraViewHolder(root);
            }
            case TYPE_PICTURE: {
                View root = LayoutInflater.from(mContext).inflate(R.layout.item_view_album_explore, parent, false);
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams();
                lp.height = mItemSize;
                lp.width = mItemSize;
                lp.setFullSpan(false);
                root.setLayoutParams(lp);
                return new PictureViewHolder(root);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Matches getItemViewType: position 0 always holds a CameraViewHolder, and all other
        // positions hold a PictureViewHolder.
        if (position != 0) {
            bindPicture((PictureViewHolder) holder, position);
        } else {
            bindCamera((CameraViewHolder) holder, position);
        }
    }

    public void setData(List<PictureItem> pictures) {
        // A different list replaces the old one after the old list is emptied in place, so a
        // caller still holding the previous list sees it cleared. Passing the same list again only
        // refreshes.
        if (mPictures != null && mPictures != pictures) {
            mPictures.clear();
            mPictures = pictures;
        } else {
            mPictures = pictures;
        }
        notifyDataSetChanged();
    }

    public PictureItem getItem(int i) {
        return mPictures != null ? mPictures.get(i) : null;
    }

    public List<PictureItem> getPictureList() {
        return mPictures;
    }

    private void bindPicture(PictureViewHolder holder, int position) {
        // Indexes the list directly by adapter position, so the list entry at index 0 is never
        // bound as a picture, although getItemCount still counts it.
        PictureItem pictureItem = mPictures.get(position);
        // Glide's DiskCacheStrategy.NONE is passed, so these thumbnails are not written to the
        // disk cache.
        ImageLoader imageLoader = new ImageLoader(mContext, holder.pictureIv, DiskCacheStrategy.NONE);
        // Up to API 28 the image loads from the file path; from API 29 on, the content uri is
        // used, because scoped storage limits direct path access to shared media.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            imageLoader.load(
                    pictureItem.filePath,
                    mItemSize,
                    mItemSize,
                    ImageLoader.ImageShape.NORMAL,
                    ImageLoader.ImageFilter.NOPE,
                    ImageLoader.ImageScale.CENTER_CROP,
                    null);
        } else {
            imageLoader.load(
                    pictureItem.uri,
                    mItemSize,
                    mItemSize,
                    ImageLoader.ImageShape.NORMAL,
                    ImageLoader.ImageFilter.NOPE,
                    ImageLoader.ImageScale.CENTER_CROP,
                    null);
        }
        holder.checkIv.setSelected(pictureItem.isSelected);
        // Both views carry the position because the shared listeners receive only the clicked
        // view.
        holder.pictureIv.setTag(R.id.album_item_tag_id, position);
        holder.checkIv.setTag(R.id.album_item_tag_id, position);
    }

    private void bindCamera(CameraViewHolder holder, int position) {
        holder.rootLayout.setTag(R.id.album_item_tag_id, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureIv, checkIv;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureIv = (ImageView) itemView.findViewById(R.id.picture_iv);
            // Listeners are attached once per holder, and the position they need comes from the
            // tag set on each bind.
            pictureIv.setOnClickListener(mOnItemClick);
            checkIv = (ImageView) itemView.findViewById(R.id.check_iv);
            checkIv.setOnClickListener(mOnItemCheck);
        }
    }

    class CameraViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;

        public CameraViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_layout);
            // mOnItemClick serves both this camera cell and the picture images, so its handler can
            // tell them apart by the tagged position 0.
            rootLayout.setOnClickListener(mOnItemClick);
        }
    }

}
