/*
 * Wraps the item_view_give_photo_order_recycler layout: order number, mobile, photo count, time,
 * theme title and state text views, three theme photo image views, a NestedScrollView, action text
 * views and a FrameLayout container. inflate creates the layout and passes its root to bind; bind
 * finds all eighteen children by ID, in alphabetical ID order, and builds the binding through the
 * private constructor only if every lookup succeeds. Any missing child ends in a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails bind's cast.
 * Callers then read the public final fields, which stay fixed for the binding's lifetime.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewGivePhotoOrderRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView orderNumberTitleTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView photoCountTitleTv;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final TextView stateActionTv;

  @NonNull
  public final TextView stateOtherActionTv;

  @NonNull
  public final TextView stateTv;

  /**
   * The three theme photo views are bound as separate fields, so callers address each by its own
   * name rather than through a list.
   */
  @NonNull
  public final AImageView themePhotoIv1;

  @NonNull
  public final AImageView themePhotoIv2;

  @NonNull
  public final AImageView themePhotoIv3;

  @NonNull
  public final NestedScrollView themePhotoSv;

  @NonNull
  public final TextView themeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView transferPermissionTv;

  @NonNull
  public final FrameLayout viewDetailLayout;

  /**
   * Private, so the only instances are the ones bind builds after all eighteen lookups return
   * non-null.
   */
  private ItemViewGivePhotoOrderRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyTv, @NonNull TextView mobileTitleTv, @NonNull TextView mobileTv,
      @NonNull TextView orderNumberTitleTv, @NonNull TextView orderNumberTv,
      @NonNull TextView photoCountTitleTv, @NonNull TextView photoCountTv,
      @NonNull TextView stateActionTv, @NonNull TextView stateOtherActionTv,
      @NonNull TextView stateTv, @NonNull AImageView themePhotoIv1,
      @NonNull AImageView themePhotoIv2, @NonNull AImageView themePhotoIv3,
      @NonNull NestedScrollView themePhotoSv, @NonNull TextView themeTitleTv,
      @NonNull TextView timeTv, @NonNull TextView transferPermissionTv,
      @NonNull FrameLayout viewDetailLayout) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.mobileTitleTv = mobileTitleTv;
    this.mobileTv = mobileTv;
    this.orderNumberTitleTv = orderNumberTitleTv;
    this.orderNumberTv = orderNumberTv;
    this.photoCountTitleTv = photoCountTitleTv;
    this.photoCountTv = photoCountTv;
    this.stateActionTv = stateActionTv;
    this.stateOtherActionTv = stateOtherActionTv;
    this.stateTv = stateTv;
    this.themePhotoIv1 = themePhotoIv1;
    this.themePhotoIv2 = themePhotoIv2;
    this.themePhotoIv3 = themePhotoIv3;
    this.themePhotoSv = themePhotoSv;
    this.themeTitleTv = themeTitleTv;
    this.timeTv = timeTv;
    this.transferPermissionTv = transferPermissionTv;
    this.viewDetailLayout = viewDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGivePhotoOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_* attributes, so callers that need them
    // should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGivePhotoOrderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null and attachToParent is true, parent.addView below throws
    // NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.item_view_give_photo_order_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGivePhotoOrderRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // All eighteen lookups must succeed before the return; the first null, for example copy_tv,
    // exits with id still set to that ID and skips the remaining seventeen.
    missingId: {
      id = R.id.copy_tv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.mobile_title_tv;
      TextView mobileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitleTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.order_number_title_tv;
      TextView orderNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.photo_count_title_tv;
      TextView photoCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTitleTv == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.state_action_tv;
      TextView stateActionTv = ViewBindings.findChildViewById(rootView, id);
      if (stateActionTv == null) {
        break missingId;
      }

      id = R.id.state_other_action_tv;
      TextView stateOtherActionTv = ViewBindings.findChildViewById(rootView, id);
      if (stateOtherActionTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.theme_photo_iv1;
      AImageView themePhotoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoIv1 == null) {
        break missingId;
      }

      id = R.id.theme_photo_iv2;
      AImageView themePhotoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoIv2 == null) {
        break missingId;
      }

      id = R.id.theme_photo_iv3;
      AImageView themePhotoIv3 = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoIv3 == null) {
        break missingId;
      }

      id = R.id.theme_photo_sv;
      // The generic lookup casts to the declared type at this assignment, so a theme_photo_sv that
      // is not a NestedScrollView throws ClassCastException here instead of reaching the
      // missing-ID message.
      NestedScrollView themePhotoSv = ViewBindings.findChildViewById(rootView, id);
      if (themePhotoSv == null) {
        break missingId;
      }

      id = R.id.theme_title_tv;
      TextView themeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.transfer_permission_tv;
      TextView transferPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (transferPermissionTv == null) {
        break missingId;
      }

      id = R.id.view_detail_layout;
      // Same rule for view_detail_layout: it must be a FrameLayout, or this assignment throws
      // ClassCastException.
      FrameLayout viewDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLayout == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child is found, so a
      // layout with both a wrong root class and a missing child reports the missing child.
      return new ItemViewGivePhotoOrderRecyclerBinding((ConstraintLayout) rootView, copyTv,
          mobileTitleTv, mobileTv, orderNumberTitleTv, orderNumberTv, photoCountTitleTv, photoCountTv,
          stateActionTv, stateOtherActionTv, stateTv, themePhotoIv1, themePhotoIv2, themePhotoIv3,
          themePhotoSv, themeTitleTv, timeTv, transferPermissionTv, viewDetailLayout);
    }
    // Reached only after a break, with id left at the failed lookup; the resource name makes the
    // message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
