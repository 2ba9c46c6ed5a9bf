/*
 * Gives the image browser typed references to its back icon, save control, title bar, title text
 * and the ViewPager2 that pages through the images. Either inflate overload creates the layout and
 * passes the root to bind. bind looks up all five required ids before it builds the binding. If
 * one is absent, it throws a NullPointerException that names the first id it could not find. The
 * private constructor means instances come only from inflate or bind.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;

/**
 * Typed handles to activity_browse_images. title_layout is a direct child of the RelativeLayout
 * root, so its layout params are RelativeLayout.LayoutParams. save_btn is typed only as View.
 */
public final class ActivityBrowseImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Declared as plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View saveBtn;

  /**
   * Exposed so the screen can reach the title bar and its RelativeLayout params directly, for
   * example to adjust its margins or height.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityBrowseImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull View saveBtn, @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.saveBtn = saveBtn;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.activity_browse_images, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseImagesBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.back_iv;
      // Lookups run in a fixed order: back_iv, save_btn, title_layout, title_tv, viewpager. With
      // several ids absent, only the first in this order is reported.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      View saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBrowseImagesBinding((RelativeLayout) rootView, backIv, saveBtn,
          titleLayout, titleTv, viewpager);
    }
    // getResourceName gives the full "package:type/entry" name for the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
