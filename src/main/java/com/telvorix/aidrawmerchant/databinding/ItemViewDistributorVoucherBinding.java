/*
 * Wraps the item_view_distributor_voucher layout, giving typed access to its expiry time, status,
 * summary and title text views plus a view with ID line. inflate creates the layout and passes the
 * root to bind, which looks up each of the five children by ID and builds the binding only once
 * all are found. The root must be a LinearLayout for bind's cast to succeed.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewDistributorVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expiredTimeTv;

  /**
   * Typed as plain View, so any view class carrying the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewDistributorVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expiredTimeTv, @NonNull View line, @NonNull TextView statusTv,
      @NonNull TextView summaryTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.expiredTimeTv = expiredTimeTv;
    this.line = line;
    this.statusTv = statusTv;
    this.summaryTv = summaryTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDistributorVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root attributes that depend on a parent's layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDistributorVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_distributor_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDistributorVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // The id variable is reassigned before every lookup so that, on a break, it names the view
    // that was not found; for example a layout lacking status_tv but having expired_time_tv and
    // line exits here with id equal to R.id.status_tv.
    missingId: {
      id = R.id.expired_time_tv;
      TextView expiredTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemViewDistributorVoucherBinding((LinearLayout) rootView, expiredTimeTv, line,
          statusTv, summaryTv, titleTv);
    }
    // Reached only through a break, never after the successful return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
