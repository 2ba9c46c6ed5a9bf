/*
 * Binds the item_view_review_photo_parent_recycler layout: a LinearLayout root holding a
 * RecyclerView, childRv, and a TextView, titleTv. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds both children by id, throws a NullPointerException naming the
 * first absent one, and otherwise returns a holder with final references.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewReviewPhotoParentRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView titleTv;

  private ItemViewReviewPhotoParentRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReviewPhotoParentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReviewPhotoParentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag; the parent only shapes layout params, and the
    // addView below attaches on request.
    View root = inflater.inflate(R.layout.item_view_review_photo_parent_recycler, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReviewPhotoParentRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // child_rv is checked before title_tv, so it is the one reported when both are missing; a
      // view of the wrong class under either id throws a ClassCastException on assignment.
      id = R.id.child_rv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the layout root is a LinearLayout.
      return new ItemViewReviewPhotoParentRecyclerBinding((LinearLayout) rootView, childRv, titleTv);
    }
    // Resolves the id to its full resource name so the message says which view is absent, for
    // example one ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
