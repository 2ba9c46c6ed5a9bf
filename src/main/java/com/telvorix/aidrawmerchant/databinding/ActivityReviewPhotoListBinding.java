/*
 * Binds the review photo list layout. inflate loads R.layout.activity_review_photo_list and passes
 * the root to bind, which looks up the list view under order_rv and the toolbar. It then stores
 * both with the ConstraintLayout root in final fields. If either id is absent under the root, bind
 * throws before any binding is built.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class ActivityReviewPhotoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecycleView orderRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReviewPhotoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecycleView orderRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderRv = orderRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // the view bind needs. The addView below gives the same attachment when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.activity_review_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPhotoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_rv;
      LoadMoreRecycleView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      // R.id.toolbar is an id name also used by other layouts here. The search only covers
      // descendants of this rootView, so a toolbar elsewhere in the window is never picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityReviewPhotoListBinding((ConstraintLayout) rootView, orderRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
