/*
 * Binds the fragment_give_records layout, rooted in a FrameLayout, to two final fields: a
 * NestedScrollView under default_layout and a LoadMoreRecycleView under records_rv. inflate passes
 * the new root to bind. bind requires both ids and otherwise throws a NullPointerException naming
 * the first one missing.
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

public final class FragmentGiveRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView defaultLayout;

  @NonNull
  public final LoadMoreRecycleView recordsRv;

  private FragmentGiveRecordsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent only supplies layout params, and the
    // addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_give_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.default_layout;
      // Checked first, so when both ids are missing the error names default_layout.
      NestedScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.records_rv;
      LoadMoreRecycleView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the layout root is
      // not a FrameLayout.
      return new FragmentGiveRecordsBinding((FrameLayout) rootView, defaultLayout, recordsRv);
    }
    // id keeps the value set just before the failed lookup, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
