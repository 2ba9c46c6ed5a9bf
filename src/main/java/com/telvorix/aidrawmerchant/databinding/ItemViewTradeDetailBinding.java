/*
 * Gives typed access to the six text fields of one inflated trade-detail row. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. It then either returns
 * a binding holding all of them or throws, naming the first id it could not find.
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

/**
 * Binds an item_view_trade_detail row: six TextViews for one trade detail entry.
 */
public final class ItemViewTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemViewTradeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView mobileTv, @NonNull TextView nameTv, @NonNull TextView orderIdTv,
      @NonNull TextView summaryTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.orderIdTv = orderIdTv;
    this.summaryTv = summaryTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no parent-derived layout params, and attachToParent must be
    // false because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_view_trade_detail, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTradeDetailBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    // The checks run in the order count, mobile, name, order id, summary, time. For example, if
    // count_tv and mobile_tv are found but name_tv is not, id holds R.id.name_tv when the block is
    // left.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemViewTradeDetailBinding((LinearLayout) rootView, countTv, mobileTv, nameTv,
          orderIdTv, summaryTv, timeTv);
    }
    // Reached only by a break out of the block above. getResourceName gives the full
    // package:type/entry name, so the message identifies the layout id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
