/*
 * Shows image thumbnails from a list of urls, sizes each one from the url's parsed ratio, and dims
 * every thumbnail except the one at the selected index. A tap on an unselected thumbnail only
 * reports its index through OnImageSelectCallback. The owner then calls setSelected, which stores
 * the index and rebinds all items so the highlight moves.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewAlbumImgeThumbnailBinding;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ViewUtils;

import java.util.List;

public class AlbumImageThumbnailAdapter extends RecyclerView.Adapter<AlbumImageThumbnailAdapter.ThumbnailHolder> {

    private Context context;
    private List<String> urls;
    /**
     * Index into urls. It starts at 0, so the first thumbnail is highlighted before any
     * setSelected call.
     */
    private int selectedIndex;
    private OnImageSelectCallback onImageSelectCallback;

    public AlbumImageThumbnailAdapter(Context context) {
        this.context = context;
        this.selectedIndex = 0;
    }

    public interface OnImageSelectCallback {
        void onSelected(int index);
    }

    public void setOnImageSelectCallback(OnImageSelectCallback onImageSelectCallback) {
        this.onImageSelectCallback = onImageSelectCallback;
    }

    public void setData(List<String> data) {
        this.urls = data;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewAlbumImgeThumbnailBinding binding = ItemViewAlbumImgeThumbnailBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new ThumbnailHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailHolder holder, int position) {
        String url = urls.get(position);
        // For an empty url, the image view is hidden and size and image are not set. Alpha and
        // listener are set for every item.
        holder.binding.imageIv.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            float ratio = ViewUtils.parseImageRatio(url);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.binding.imageIv.getLayoutParams();
            // When the parsed ratio is above 1, the height is 80dp and the width is 80dp divided
            // by the ratio, so a ratio of 2 gives 40dp wide. Otherwise the height is 52dp, so a
            // ratio of 0.5 gives 104dp wide.
            if (ratio > 1) {
                params.height = CommonUtils.dip2px(80);
                params.width = (int) (CommonUtils.dip2px(80) / ratio);
            } else {
                params.height = CommonUtils.dip2px(52);
                params.width = (int) (CommonUtils.dip2px(52) / ratio);
            }
            holder.binding.imageIv.setImage(url);
        }
        // Unselected thumbnails are drawn at 60% opacity and the selected one fully opaque.
        holder.binding.imageIv.setAlpha(selectedIndex != position ? 0.6f : 1f);
        holder.binding.getRoot().setOnClickListener(v -> {
            // selectedIndex is not changed here; the highlight moves only once the owner calls
            // setSelected.
            if (selectedIndex != position && onImageSelectCallback != null) {
                onImageSelectCallback.onSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    class ThumbnailHolder extends BaseViewHolder<ItemViewAlbumImgeThumbnailBinding> {
        public ThumbnailHolder(ItemViewAlbumImgeThumbnailBinding binding) {
            super(binding);
        }
    }
}
