/*
 * Binds the item_view_give_photo_filter_state_recycler layout, whose root is itself an
 * AppCompatTextView, so there are no children to search. inflate creates the view and bind wraps
 * it, storing the same object both as the root and as stateTv.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewGivePhotoFilterStateRecyclerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView stateTv;

  private ItemViewGivePhotoFilterStateRecyclerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView stateTv) {
    this.rootView = rootView;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGivePhotoFilterStateRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGivePhotoFilterStateRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_give_photo_filter_state_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGivePhotoFilterStateRecyclerBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of per-child lookups; a non-null root that is not
    // an AppCompatTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // stateTv and rootView refer to one object, so changing stateTv changes what getRoot returns.
    AppCompatTextView stateTv = (AppCompatTextView) rootView;

    return new ItemViewGivePhotoFilterStateRecyclerBinding((AppCompatTextView) rootView, stateTv);
  }
}
