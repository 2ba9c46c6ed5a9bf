/*
 * Binds the sorted service point layout: a LinearLayout root holding a list under
 * service_points_rv and a CommonToolbar under toolbar. Both inflate overloads end in bind, so
 * views built either way go through the same required-view checks and raise the same
 * NullPointerException when one is missing.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class ActivitySortedServicePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecycleView servicePointsRv;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivitySortedServicePointBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecycleView servicePointsRv, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.servicePointsRv = servicePointsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortedServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortedServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the root is appended as the last child of parent after inflation.
    // bind still runs on the layout root rather than on parent.
    View root = inflater.inflate(R.layout.activity_sorted_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortedServicePointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.service_points_rv;
      LoadMoreRecycleView servicePointsRv = ViewBindings.findChildViewById(rootView, id);
      if (servicePointsRv == null) {
        break missingId;
      }

      // Typed as CommonToolbar, so a view of another class under this id fails when the lookup
      // result is assigned.
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySortedServicePointBinding((LinearLayout) rootView, servicePointsRv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
