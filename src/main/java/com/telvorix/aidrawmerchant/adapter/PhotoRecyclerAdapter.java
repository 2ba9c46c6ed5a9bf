package com.telvorix.aidrawmerchant.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.activity.BrowseImagesActivity;
import com.telvorix.aidrawmerchant.app.BaseViewHolder;
import com.telvorix.aidrawmerchant.databinding.ItemViewAlbumImgeThumbnailBinding;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoDisplayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of delivered photos, each cell itemWidth x itemHeight px showing the thumbnail. Tapping a
 * photo opens the image browser on the original pictures of the whole grid, at that photo.
 */
public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoHolder> {

    private final int mItemWidth;
    private final int mItemHeight;
    private List<PhotoDisplayView> mPhotos;

    public PhotoRecyclerAdapter(int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
    }

    /**
     * Keeps the caller's list reference and redraws everything. A null list shows no cells.
     */
    public void setData(List<PhotoDisplayView> photos) {
        mPhotos = photos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(ItemViewAlbumImgeThumbnailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        holder.binding.imageIv.setImage(mPhotos.get(position).getThumbnail());
        holder.binding.getRoot().setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The browser pages through the originals; a photo without one falls back to its
            // detail thumbnail, so every page has a picture.
            ArrayList<String> urls = new ArrayList<>();
            for (PhotoDisplayView photo : mPhotos) {
                urls.add(TextUtils.isEmpty(photo.getOriginal()) ? photo.getThumbnailDetail() : photo.getOriginal());
            }
            BrowseImagesActivity.launch(v.getContext(), urls, pos);
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    class PhotoHolder extends BaseViewHolder<ItemViewAlbumImgeThumbnailBinding> {

        public PhotoHolder(ItemViewAlbumImgeThumbnailBinding binding) {
            super(binding);
            // Every cell gets the size the screen computed for its column width; the shared
            // thumbnail layout's padding would push the image past its column, so it is dropped.
            binding.getRoot().setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams params = binding.imageIv.getLayoutParams();
            params.width = mItemWidth;
            params.height = mItemHeight;
            binding.imageIv.setLayoutParams(params);
        }
    }
}
