/*
 * Wraps the item_view_give_photo_order_header layout, exposing four pairs of label and count text
 * views (today, seven day, thirty day, accumulate) plus three divider views. Callers reach it
 * through inflate, which creates the layout and passes its root to bind, or through bind directly
 * on an existing view. bind resolves all eleven children by ID and constructs the binding only if
 * none is missing; otherwise it throws naming the first missing one. The root must be a
 * FrameLayout, since bind casts it for getRoot.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewGivePhotoOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accumulateCountTv;

  @NonNull
  public final TextView accumulateTv;

  /**
   * The three dividers are typed as plain View, so their lookups accept any view class with those
   * IDs.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final TextView sevenDayCountTv;

  @NonNull
  public final TextView sevenDayTv;

  @NonNull
  public final TextView thirtyDayCountTv;

  @NonNull
  public final TextView thirtyDayTv;

  @NonNull
  public final TextView todayCountTv;

  @NonNull
  public final TextView todayTv;

  private ItemViewGivePhotoOrderHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accumulateCountTv, @NonNull TextView accumulateTv,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View dividerView3,
      @NonNull TextView sevenDayCountTv, @NonNull TextView sevenDayTv,
      @NonNull TextView thirtyDayCountTv, @NonNull TextView thirtyDayTv,
      @NonNull TextView todayCountTv, @NonNull TextView todayTv) {
    this.rootView = rootView;
    this.accumulateCountTv = accumulateCountTv;
    this.accumulateTv = accumulateTv;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.sevenDayCountTv = sevenDayCountTv;
    this.sevenDayTv = sevenDayTv;
    this.thirtyDayCountTv = thirtyDayCountTv;
    this.thirtyDayTv = thirtyDayTv;
    this.todayCountTv = todayCountTv;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ItemViewGivePhotoOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGivePhotoOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added below with addView instead,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_view_give_photo_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGivePhotoOrderHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Lookups follow alphabetical ID order; with, say, both divider_view2 and today_tv absent, the
    // reported ID is divider_view2 and the later lookups are skipped.
    missingId: {
      id = R.id.accumulate_count_tv;
      // findChildViewById is generic, so each result is cast to the declared type at the
      // assignment; a view with the right ID but the wrong class throws ClassCastException here
      // instead of reaching the missing-ID message.
      TextView accumulateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulateCountTv == null) {
        break missingId;
      }

      id = R.id.accumulate_tv;
      TextView accumulateTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulateTv == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.seven_day_count_tv;
      TextView sevenDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayCountTv == null) {
        break missingId;
      }

      id = R.id.seven_day_tv;
      TextView sevenDayTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayTv == null) {
        break missingId;
      }

      id = R.id.thirty_day_count_tv;
      TextView thirtyDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDayCountTv == null) {
        break missingId;
      }

      id = R.id.thirty_day_tv;
      TextView thirtyDayTv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDayTv == null) {
        break missingId;
      }

      id = R.id.today_count_tv;
      TextView todayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (todayCountTv == null) {
        break missingId;
      }

      id = R.id.today_tv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      return new ItemViewGivePhotoOrderHeaderBinding((FrameLayout) rootView, accumulateCountTv,
          accumulateTv, dividerView1, dividerView2, dividerView3, sevenDayCountTv, sevenDayTv,
          thirtyDayCountTv, thirtyDayTv, todayCountTv, todayTv);
    }
    // getResourceName gives the package, type and entry name for id, so the message reads like a
    // layout reference rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
