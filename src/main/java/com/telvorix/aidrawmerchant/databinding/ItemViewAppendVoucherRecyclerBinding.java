/*
 * Binds the item_view_append_voucher_recycler layout, whose ConstraintLayout root holds seven
 * required text views. inflate yields the root and forwards it to bind, which looks the children
 * up one after another below the root. Either all seven are found and handed with the root to the
 * private constructor, or an exception names the first absent id, so a holder never carries a null
 * view.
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

public final class ItemViewAppendVoucherRecyclerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers get that type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView digitalManCountTitleTv;

  @NonNull
  public final TextView digitalManCountTv;

  @NonNull
  public final TextView mergeOrderTv;

  @NonNull
  public final TextView photoCountTitleTv;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private ItemViewAppendVoucherRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView digitalManCountTitleTv, @NonNull TextView digitalManCountTv,
      @NonNull TextView mergeOrderTv, @NonNull TextView photoCountTitleTv,
      @NonNull TextView photoCountTv, @NonNull TextView stateTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.digitalManCountTitleTv = digitalManCountTitleTv;
    this.digitalManCountTv = digitalManCountTv;
    this.mergeOrderTv = mergeOrderTv;
    this.photoCountTitleTv = photoCountTitleTv;
    this.photoCountTv = photoCountTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAppendVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so the root carries no layout params
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAppendVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching is wanted this passes false, because with true, inflate would return the
    // parent instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.item_view_append_voucher_recycler, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is added to the parent even if bind then throws for a
      // missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAppendVoucherRecyclerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters only for the error: with both time_tv and state_tv missing, state_tv is looked
    // up first and is the one reported.
    missingId: {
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

      id = R.id.merge_order_tv;
      TextView mergeOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (mergeOrderTv == null) {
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

      return new ItemViewAppendVoucherRecyclerBinding((ConstraintLayout) rootView,
          digitalManCountTitleTv, digitalManCountTv, mergeOrderTv, photoCountTitleTv, photoCountTv,
          stateTv, timeTv);
    }
    // Reached only by a break, with id holding the failed lookup; its resource name makes the
    // message name the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
