/*
 * Wraps the item_view_choose_theme_stagger_grid layout, exposing its add button, count, cover
 * image, description and title views as typed fields. inflate builds the layout and hands its root
 * to bind, which resolves the five children by ID, in the order they are declared, before the
 * private constructor stores them; getRoot then returns the same FrameLayout that bind received.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewChooseThemeStaggerGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addChooseBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final AImageView coverIv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the one path that creates instances and every field is set from a
   * successful lookup.
   */
  private ItemViewChooseThemeStaggerGridBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addChooseBtn, @NonNull TextView countTv, @NonNull AImageView coverIv,
      @NonNull TextView descriptionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addChooseBtn = addChooseBtn;
    this.countTv = countTv;
    this.coverIv = coverIv;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseThemeStaggerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseThemeStaggerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent generate layout params for the root
    // while keeping the return value the inflated view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_view_choose_theme_stagger_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseThemeStaggerGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so if both count_tv and title_tv
    // were absent, the exception would name count_tv and title_tv would not be searched.
    missingId: {
      id = R.id.add_choose_btn;
      TextView addChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addChooseBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemViewChooseThemeStaggerGridBinding((FrameLayout) rootView, addChooseBtn,
          countTv, coverIv, descriptionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the bare integer
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
