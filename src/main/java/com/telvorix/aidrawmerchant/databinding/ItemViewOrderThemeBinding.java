/*
 * Binds the item_view_order_theme layout to typed fields: a RelativeLayout root holding an
 * AImageView, a LinearLayout and two TextViews. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child by id, throws a NullPointerException naming the first
 * one it cannot find, and otherwise builds a holder whose fields never change.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewOrderThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor to the child that bind found under the
   * matching id, so callers read it instead of calling findViewById.
   */
  @NonNull
  public final AImageView coverIv;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewOrderThemeBinding(@NonNull RelativeLayout rootView, @NonNull AImageView coverIv,
      @NonNull LinearLayout summaryLayout, @NonNull TextView summaryTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.summaryLayout = summaryLayout;
    this.summaryTv = summaryTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here; the attach happens by hand below, and bind still receives the same root.
    View root = inflater.inflate(R.layout.item_view_order_theme, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so a parent
    // is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, cover_iv, summary_layout, summary_tv and then title_tv, so
      // if both summary_tv and title_tv are absent the error names summary_tv. A child of the
      // wrong class fails with a ClassCastException when its result is assigned, not with a null.
      id = R.id.cover_iv;
      AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ItemViewOrderThemeBinding((RelativeLayout) rootView, coverIv, summaryLayout,
          summaryTv, titleTv);
    }
    // Maps the numeric id back to its full resource name, which ends in something like
    // id/cover_iv, so the exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
