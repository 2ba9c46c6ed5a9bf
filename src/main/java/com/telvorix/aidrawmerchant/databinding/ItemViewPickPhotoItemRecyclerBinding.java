/*
 * Binds the item_view_pick_photo_item_recycler layout: a ConstraintLayout root containing the
 * checkedTv TextView and the photoIv AImageView. The inflate overloads inflate the layout and then
 * call bind on the root. bind resolves each child by id in turn, throws a NullPointerException
 * naming the first one it cannot find, and otherwise returns a holder with final references.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewPickPhotoItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkedTv;

  @NonNull
  public final AImageView photoIv;

  private ItemViewPickPhotoItemRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedTv, @NonNull AImageView photoIv) {
    this.rootView = rootView;
    this.checkedTv = checkedTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and its layout_* attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller wants attaching; the parent still supplies
    // layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_view_pick_photo_item_recycler, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickPhotoItemRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // checked_tv is looked up before photo_iv, so if both are missing only checked_tv is
      // reported; a found view of the wrong class throws a ClassCastException on assignment.
      id = R.id.checked_tv;
      TextView checkedTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast to succeed.
      return new ItemViewPickPhotoItemRecyclerBinding((ConstraintLayout) rootView, checkedTv,
          photoIv);
    }
    // getResourceName turns the id into its full name so the message reads like "Missing required
    // view with ID: ...:id/photo_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
