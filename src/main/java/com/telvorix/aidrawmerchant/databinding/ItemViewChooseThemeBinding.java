/*
 * Wraps the item_view_choose_theme layout so callers get its cover image and two text views as
 * typed fields instead of repeated ID lookups. Both inflate overloads build the layout and pass
 * its root to bind, which finds each child by ID and then calls the private constructor; bind can
 * also be used on a view that was inflated elsewhere. The root must be a RelativeLayout, because
 * bind casts it before storing it as the value getRoot returns.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewChooseThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AImageView coverIv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewChooseThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AImageView coverIv, @NonNull TextView deleteTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.deleteTv = deleteTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself, which bind needs, whereas true
    // would return the parent instead; the parent still supplies layout params, and the view is
    // added below when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID, so
    // the lines after the block run just for that failure.
    missingId: {
      id = R.id.cover_iv;
      AImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemViewChooseThemeBinding((RelativeLayout) rootView, coverIv, deleteTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
