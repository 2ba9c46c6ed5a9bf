/*
 * Gives typed handles to one upload-material grid cell: the add layout, the delete icon and the
 * photo. UploadMaterialPhotoRecyclerAdapter inflates one binding per holder and then switches the
 * visibility of these three views on each bind. Because a holder is reused for both photo and add
 * positions, all three views must exist in every cell, even while hidden. bind checks them in the
 * order add_layout, delete_iv, photo_iv and throws, naming the first one that is missing.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

/**
 * Binds an item_view_upload_material_photo_recycler cell: either a photo with its delete button
 * or, in the last cell, the add layout.
 */
public final class ItemViewUploadMaterialPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Visible only in the trailing add cell; on photo positions the adapter sets it to GONE.
   */
  @NonNull
  public final LinearLayout addLayout;

  /**
   * Hidden in the add cell, and on photo cells while the order state is 105, 106 or 110.
   */
  @NonNull
  public final ImageView deleteIv;

  /**
   * Set to GONE in the add cell and back to VISIBLE when the holder is rebound to a photo
   * position.
   */
  @NonNull
  public final AImageView photoIv;

  private ItemViewUploadMaterialPhotoRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull ImageView deleteIv, @NonNull AImageView photoIv) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deleteIv = deleteIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_view_upload_material_photo_recycler, parent, false);
    // The adapter passes false here, because RecyclerView adds item views to itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadMaterialPhotoRecyclerBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout so that the three views can overlay in one cell; any other
      // root class throws ClassCastException.
      return new ItemViewUploadMaterialPhotoRecyclerBinding((FrameLayout) rootView, addLayout,
          deleteIv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
