/*
 * Binds the service point data layout, whose root is a LinearLayout. inflate loads
 * R.layout.activity_service_point_data, and bind pulls out the list under detail_rv and the
 * CommonToolbar under toolbar. Both views are required: bind either returns a binding holding all
 * three references or throws naming the first id it could not find.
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

public final class ActivityServicePointDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadMoreRecycleView detailRv;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityServicePointDataBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecycleView detailRv, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.detailRv = detailRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePointDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container. Because
    // attachToParent is false, nothing is added anywhere, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePointDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_point_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePointDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The cast ties this binding to a LinearLayout root; changing the layout's root element type
      // would make it throw ClassCastException.
      return new ActivityServicePointDataBinding((LinearLayout) rootView, detailRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
