/*
 * Wraps the views of the fragment_give_photo layout in one object, with a typed field for each
 * view, so callers need no lookups of their own. Control runs from either inflate overload into
 * bind. bind finds each required child by id and passes them all to the private constructor, and
 * it can also be called alone on a view inflated elsewhere. An instance exists only when every
 * listed id was found; otherwise bind throws before building anything.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;

public final class FragmentGivePhotoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; it is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the matching id inside the root, so on a built
   * instance it is never null and never changes.
   */
  @NonNull
  public final TextView filterTv;

  @NonNull
  public final TextView givePhotosTv;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ViewPager2 orderVp;

  @NonNull
  public final View orderedStripView;

  @NonNull
  public final TextView orderedTv;

  @NonNull
  public final View pendingOrderStripView;

  @NonNull
  public final TextView pendingOrderTv;

  @NonNull
  public final TextView pendingReviewPhotoCountTv;

  @NonNull
  public final ConstraintLayout pendingReviewPhotoLayout;

  @NonNull
  public final ImageView photoCountArrowIv;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Private, so bind is the only way to create a binding, and the non-null fields depend on its
   * checks.
   */
  private FragmentGivePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterTv,
      @NonNull TextView givePhotosTv, @NonNull ConstraintLayout orderLayout,
      @NonNull ViewPager2 orderVp, @NonNull View orderedStripView, @NonNull TextView orderedTv,
      @NonNull View pendingOrderStripView, @NonNull TextView pendingOrderTv,
      @NonNull TextView pendingReviewPhotoCountTv,
      @NonNull ConstraintLayout pendingReviewPhotoLayout, @NonNull ImageView photoCountArrowIv,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.filterTv = filterTv;
    this.givePhotosTv = givePhotosTv;
    this.orderLayout = orderLayout;
    this.orderVp = orderVp;
    this.orderedStripView = orderedStripView;
    this.orderedTv = orderedTv;
    this.pendingOrderStripView = pendingOrderStripView;
    this.pendingOrderTv = pendingOrderTv;
    this.pendingReviewPhotoCountTv = pendingReviewPhotoCountTv;
    this.pendingReviewPhotoLayout = pendingReviewPhotoLayout;
    this.photoCountArrowIv = photoCountArrowIv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its own layout attributes, so whoever
    // later adds it to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent, when given, only lets the inflater build
    // layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_give_photo, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filter_tv;
      // findChildViewById searches the views under the root, not the root itself, and its result
      // is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so if filter_tv and order_vp are both absent, only filter_tv
      // is reported.
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.give_photos_tv;
      TextView givePhotosTv = ViewBindings.findChildViewById(rootView, id);
      if (givePhotosTv == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_vp;
      ViewPager2 orderVp = ViewBindings.findChildViewById(rootView, id);
      if (orderVp == null) {
        break missingId;
      }

      id = R.id.ordered_strip_view;
      View orderedStripView = ViewBindings.findChildViewById(rootView, id);
      if (orderedStripView == null) {
        break missingId;
      }

      id = R.id.ordered_tv;
      TextView orderedTv = ViewBindings.findChildViewById(rootView, id);
      if (orderedTv == null) {
        break missingId;
      }

      id = R.id.pending_order_strip_view;
      View pendingOrderStripView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderStripView == null) {
        break missingId;
      }

      id = R.id.pending_order_tv;
      TextView pendingOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderTv == null) {
        break missingId;
      }

      id = R.id.pending_review_photo_count_tv;
      TextView pendingReviewPhotoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewPhotoCountTv == null) {
        break missingId;
      }

      id = R.id.pending_review_photo_layout;
      ConstraintLayout pendingReviewPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewPhotoLayout == null) {
        break missingId;
      }

      id = R.id.photo_count_arrow_iv;
      ImageView photoCountArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountArrowIv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGivePhotoBinding((ConstraintLayout) rootView, filterTv, givePhotosTv,
          orderLayout, orderVp, orderedStripView, orderedTv, pendingOrderStripView, pendingOrderTv,
          pendingReviewPhotoCountTv, pendingReviewPhotoLayout, photoCountArrowIv, toolbarLayout);
    }
    // getResourceName turns the numeric id held at the break into package:type/entry form, so a
    // missing toolbar_layout gives a message ending in id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
