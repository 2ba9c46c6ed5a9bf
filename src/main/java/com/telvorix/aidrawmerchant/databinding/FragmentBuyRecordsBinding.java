/*
 * Binds the fragment_buy_records layout, a FrameLayout root holding a NestedScrollView and a
 * LoadMoreRecycleView. inflate builds the tree, and bind resolves both children by ID. bind
 * returns them with the root, or throws with the name of the first one missing.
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

public final class FragmentBuyRecordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A NestedScrollView found by ID. Its contents are defined in the layout, not in this class.
   */
  @NonNull
  public final NestedScrollView defaultLayout;

  @NonNull
  public final LoadMoreRecycleView recordsRv;

  private FragmentBuyRecordsBinding(@NonNull FrameLayout rootView,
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
  public static FragmentBuyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The addView below attaches it when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // default_layout is checked before records_rv, so default_layout is the ID reported when both
    // are absent.
    missingId: {
      id = R.id.default_layout;
      NestedScrollView defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.records_rv;
      LoadMoreRecycleView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout with another root type throws
      // ClassCastException here.
      return new FragmentBuyRecordsBinding((FrameLayout) rootView, defaultLayout, recordsRv);
    }
    // getResourceName turns the int ID into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
