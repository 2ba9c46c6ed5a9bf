/*
 * Gives typed access to the one photo view of a rejected-photo grid cell. inflate builds the cell
 * from its layout, attaching it only when asked, and then bind finds photo_iv under the root and
 * wraps the root and the photo together. A layout without photo_iv makes bind throw instead of
 * returning a binding with a null field.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

/**
 * Binds an item_view_upload_material_not_passed_photo_recycler cell: one rejected photo.
 */
public final class ItemViewUploadMaterialNotPassedPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AImageView photoIv;

  private ItemViewUploadMaterialNotPassedPhotoRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull AImageView photoIv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the attach branch below is never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_view_upload_material_not_passed_photo_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadMaterialNotPassedPhotoRecyclerBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      // Only one id is checked, so the labelled block has a single break and the id reported on
      // failure can only be photo_iv.
      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root class throws ClassCastException here.
      return new ItemViewUploadMaterialNotPassedPhotoRecyclerBinding((FrameLayout) rootView,
          photoIv);
    }
    // Reached only through the break, after a failed lookup has left id set to the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
