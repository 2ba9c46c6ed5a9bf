/*
 * Binds the review-photo layout to typed fields for a toolbar, a photo list and two TextViews.
 * inflate creates the tree and passes the root to bind, which looks up the four children in order
 * and returns the holder, or throws NullPointerException naming the first missing ID.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ActivityReviewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notPassTv;

  @NonNull
  public final TextView passTv;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notPassTv, @NonNull TextView passTv, @NonNull RecyclerView photoRv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notPassTv = notPassTv;
    this.passTv = passTv;
    this.photoRv = photoRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A given parent only shapes the root's layout params, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_review_photo, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order is not_pass_tv, pass_tv, photo_rv, then toolbar. For example, if pass_tv is absent, id
    // is R.id.pass_tv at the break and photo_rv and toolbar are skipped.
    missingId: {
      id = R.id.not_pass_tv;
      TextView notPassTv = ViewBindings.findChildViewById(rootView, id);
      if (notPassTv == null) {
        break missingId;
      }

      id = R.id.pass_tv;
      TextView passTv = ViewBindings.findChildViewById(rootView, id);
      if (passTv == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four were found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ActivityReviewPhotoBinding((ConstraintLayout) rootView, notPassTv, passTv,
          photoRv, toolbar);
    }
    // Builds the readable resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
