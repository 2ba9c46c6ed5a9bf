/*
 * Binds the trade-detail page layout, a LinearLayout root with a toolbar, a load-more detail list
 * and a RelativeLayout section, to typed fields. inflate builds the tree and calls bind. bind
 * checks the three children in order and either constructs the holder or throws with the first
 * missing ID's name.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class ActivityPageTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final LoadMoreRecycleView detailRv;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityPageTradeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultLayout, @NonNull LoadMoreRecycleView detailRv,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.detailRv = detailRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent is only consulted for the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_page_trade_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageTradeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order is default_layout, detail_rv, then toolbar. If default_layout is missing, the other
    // two are never looked up.
    missingId: {
      id = R.id.default_layout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.detail_rv;
      LoadMoreRecycleView detailRv = ViewBindings.findChildViewById(rootView, id);
      if (detailRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three are found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityPageTradeDetailBinding((LinearLayout) rootView, defaultLayout, detailRv,
          toolbar);
    }
    // Looks up the name of the ID that failed so the exception message shows it instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
