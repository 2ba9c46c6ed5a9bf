/*
 * Binds the review photo detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_review_photo_detail and always hands it to bind, which finds six child views
 * by id and wraps them with the ConstraintLayout root. A binding exists only when every view was
 * found; otherwise bind throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.telvorix.aidrawmerchant.R;

public final class ActivityReviewPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notPassTv;

  @NonNull
  public final TextView passTv;

  @NonNull
  public final BigImageView photoBiv;

  @NonNull
  public final TextView photoInfoTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReviewPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notPassTv, @NonNull TextView passTv, @NonNull BigImageView photoBiv,
      @NonNull TextView photoInfoTv, @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notPassTv = notPassTv;
    this.passTv = passTv;
    this.photoBiv = photoBiv;
    this.photoInfoTv = photoInfoTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true. That way parent still supplies
    // layout params, but the returned view is this layout's root rather than parent. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the constructor. Lookups run in the listed order, so if not_pass_tv and pass_tv
    // are both absent, the error names not_pass_tv.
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

      id = R.id.photo_biv;
      BigImageView photoBiv = ViewBindings.findChildViewById(rootView, id);
      if (photoBiv == null) {
        break missingId;
      }

      id = R.id.photo_info_tv;
      TextView photoInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoInfoTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityReviewPhotoDetailBinding((ConstraintLayout) rootView, notPassTv, passTv,
          photoBiv, photoInfoTv, titleTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
