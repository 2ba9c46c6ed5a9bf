/*
 * Binds the item_view_buy_records layout: a ConstraintLayout root with eight required children of
 * mixed types, namely five text views, one LinearLayout and two plain views. inflate builds the
 * tree and passes it to bind, which finds each child under the root. bind builds the holder only
 * when all are present, otherwise it throws with the first missing id.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewBuyRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiWriterTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as a plain View, so whatever widget class sits at the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loraCountTv;

  @NonNull
  public final TextView photoTv;

  /**
   * Also a plain View, so red_point binds regardless of its widget class.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView servicePointTv;

  @NonNull
  public final TextView timeTv;

  private ItemViewBuyRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiWriterTv,
      @NonNull LinearLayout contentLayout, @NonNull View line, @NonNull TextView loraCountTv,
      @NonNull TextView photoTv, @NonNull View redPoint, @NonNull TextView servicePointTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.aiWriterTv = aiWriterTv;
    this.contentLayout = contentLayout;
    this.line = line;
    this.loraCountTv = loraCountTv;
    this.photoTv = photoTv;
    this.redPoint = redPoint;
    this.servicePointTv = servicePointTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBuyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBuyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; false makes inflate return the layout root, and the
    // attach, if asked, follows as an explicit addView.
    View root = inflater.inflate(R.layout.item_view_buy_records, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBuyRecordsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // There are eight lookups, each setting id before searching, so the break path always knows
    // which view was absent.
    missingId: {
      id = R.id.ai_writer_tv;
      TextView aiWriterTv = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The assignment checks the type, so a view at content_layout that is not a LinearLayout
      // throws ClassCastException rather than breaking to the missing-view path.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lora_count_tv;
      TextView loraCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loraCountTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.service_point_tv;
      TextView servicePointTv = ViewBindings.findChildViewById(rootView, id);
      if (servicePointTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root cast then fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewBuyRecordsBinding((ConstraintLayout) rootView, aiWriterTv, contentLayout,
          line, loraCountTv, photoTv, redPoint, servicePointTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
