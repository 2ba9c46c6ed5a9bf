/*
 * Binds the item_view_review_photo_child_recycler layout: a ConstraintLayout root containing
 * photoIv, an AImageView, and stateTv, a TextView. The inflate overloads inflate the layout and
 * call bind on the root. bind resolves both children by id in order, throws a NullPointerException
 * naming the first one it cannot find, and otherwise wraps the views in a holder with final
 * fields.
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

public final class ItemViewReviewPhotoChildRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AImageView photoIv;

  @NonNull
  public final TextView stateTv;

  private ItemViewReviewPhotoChildRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AImageView photoIv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.photoIv = photoIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReviewPhotoChildRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root returns detached and its layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReviewPhotoChildRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, the inflater is told not to, so the parent only supplies layout params;
    // the addView below performs the attach.
    View root = inflater.inflate(R.layout.item_view_review_photo_child_recycler, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReviewPhotoChildRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // photo_iv is checked first, so if both children are absent the message names photo_iv; a
      // found child of the wrong class fails with a ClassCastException on assignment.
      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new ItemViewReviewPhotoChildRecyclerBinding((ConstraintLayout) rootView, photoIv,
          stateTv);
    }
    // Converts the failing id into its full resource name so the exception identifies the absent
    // view, for example one ending in id/state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
