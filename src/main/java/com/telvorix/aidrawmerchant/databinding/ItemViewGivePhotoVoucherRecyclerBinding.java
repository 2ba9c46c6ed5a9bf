/*
 * Holds typed references to the ten TextViews of the item_view_give_photo_voucher_recycler layout
 * and its ConstraintLayout root, so callers can set them without repeated id lookups. Either
 * inflate method builds the view tree and hands the root to bind. bind looks each id up once and
 * creates an instance only when all ten are found; otherwise it throws, naming the first missing
 * id. The fields are final and set only in the private constructor, so an instance stays tied to
 * one tree.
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

public final class ItemViewGivePhotoVoucherRecyclerBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same ConstraintLayout that
   * bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView digitalManCountTitleTv;

  @NonNull
  public final TextView digitalManCountTv;

  @NonNull
  public final TextView helpOrderTv;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView photoCountTitleTv;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView transferPermissionTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemViewGivePhotoVoucherRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView digitalManCountTitleTv, @NonNull TextView digitalManCountTv,
      @NonNull TextView helpOrderTv, @NonNull TextView mobileTitleTv, @NonNull TextView mobileTv,
      @NonNull TextView photoCountTitleTv, @NonNull TextView photoCountTv,
      @NonNull TextView stateTv, @NonNull TextView timeTv,
      @NonNull TextView transferPermissionTv) {
    this.rootView = rootView;
    this.digitalManCountTitleTv = digitalManCountTitleTv;
    this.digitalManCountTv = digitalManCountTv;
    this.helpOrderTv = helpOrderTv;
    this.mobileTitleTv = mobileTitleTv;
    this.mobileTv = mobileTv;
    this.photoCountTitleTv = photoCountTitleTv;
    this.photoCountTv = photoCountTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.transferPermissionTv = transferPermissionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a container until a caller adds it somewhere.
   */
  @NonNull
  public static ItemViewGivePhotoVoucherRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGivePhotoVoucherRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the call
    // returning the layout root itself; with true it would return parent, which bind cannot use,
    // so adding is done by hand below.
    View root = inflater.inflate(R.layout.item_view_give_photo_voucher_recycler, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGivePhotoVoucherRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and only the first absent one is reported: if both
      // state_tv and time_tv were missing, the exception names state_tv, because the block is left
      // before time_tv is looked up.
      id = R.id.digital_man_count_title_tv;
      TextView digitalManCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (digitalManCountTitleTv == null) {
        break missingId;
      }

      id = R.id.digital_man_count_tv;
      TextView digitalManCountTv = ViewBindings.findChildViewById(rootView, id);
      if (digitalManCountTv == null) {
        break missingId;
      }

      id = R.id.help_order_tv;
      TextView helpOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (helpOrderTv == null) {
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

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all ten children are present.
      return new ItemViewGivePhotoVoucherRecyclerBinding((ConstraintLayout) rootView,
          digitalManCountTitleTv, digitalManCountTv, helpOrderTv, mobileTitleTv, mobileTv,
          photoCountTitleTv, photoCountTv, stateTv, timeTv, transferPermissionTv);
    }
    // The id is turned back into a name such as "com.telvorix.aidrawmerchant:id/state_tv", so the
    // message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind's @NonNull result hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
