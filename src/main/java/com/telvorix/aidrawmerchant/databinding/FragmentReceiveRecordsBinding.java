/*
 * Gives typed access to the fragment_receive_records layout, whose FrameLayout root holds a
 * NestedScrollView and a LoadMoreRecycleView. Either inflate overload inflates the layout and
 * passes the root to bind, which needs both children present before it builds the instance.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentReceiveRecordsBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView defaultLayout;

  @NonNull
  public final LoadMoreRecycleView recordsRv;

  private FragmentReceiveRecordsBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView defaultLayout, @NonNull LoadMoreRecycleView recordsRv) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.recordsRv = recordsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root for bind. Attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receive_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveRecordsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.default_layout;
      NestedScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      // Reached only if default_layout was found; if records_rv is then missing, the error names
      // records_rv.
      id = R.id.records_rv;
      LoadMoreRecycleView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentReceiveRecordsBinding((FrameLayout) rootView, defaultLayout, recordsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
