/*
 * Binds the item_view_give_photo_order_tab_recycler layout, whose root is a single TextView
 * exposed both through getRoot and as tabTv. inflate creates it and bind wraps it without any
 * child lookups.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewGivePhotoOrderTabRecyclerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTv;

  private ItemViewGivePhotoOrderTabRecyclerBinding(@NonNull TextView rootView,
      @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGivePhotoOrderTabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGivePhotoOrderTabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_give_photo_order_tab_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGivePhotoOrderTabRecyclerBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the one failure path besides the cast below,
    // which throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tabTv = (TextView) rootView;

    // Both constructor arguments are the same object, so tabTv == getRoot() holds for every
    // instance.
    return new ItemViewGivePhotoOrderTabRecyclerBinding((TextView) rootView, tabTv);
  }
}
