/*
 * Binds the item_view_review_photo_failed_reason_recycler layout, whose root is itself a single
 * TextView with no children to search. bind only null-checks and casts the root. The same TextView
 * object is exposed both through getRoot and as reasonTv.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewReviewPhotoFailedReasonRecyclerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reasonTv;

  private ItemViewReviewPhotoFailedReasonRecyclerBinding(@NonNull TextView rootView,
      @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReviewPhotoFailedReasonRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the TextView's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReviewPhotoFailedReasonRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.item_view_review_photo_failed_reason_recycler, parent, 
        false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReviewPhotoFailedReasonRecyclerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time and casting null would succeed, so
    // without this check a null root would produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup and so no missing-id path; a root that is not a TextView throws a
    // ClassCastException here.
    TextView reasonTv = (TextView) rootView;

    // rootView and reasonTv end up as the same object, so setting text through either one changes
    // both.
    return new ItemViewReviewPhotoFailedReasonRecyclerBinding((TextView) rootView, reasonTv);
  }
}
