/*
 * Gives typed access to the header_view_service_point_data layout, a LinearLayout root with six
 * required text views. inflate produces the view tree and forwards it to bind, which finds each
 * child by id beneath the root and hands them all, with the root, to the private constructor. A
 * missing child stops binding with an exception, so every field of a returned instance is
 * non-null.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class HeaderViewServicePointDataBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout; bind casts the root to that type only
   * after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cumulativeLoraNumTv;

  @NonNull
  public final TextView cumulativePhotoNumTv;

  @NonNull
  public final TextView remainingLoraNumTv;

  @NonNull
  public final TextView remainingPhotoNumTv;

  @NonNull
  public final TextView usedLoraNumTv;

  @NonNull
  public final TextView usedPhotoNumTv;

  private HeaderViewServicePointDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cumulativeLoraNumTv, @NonNull TextView cumulativePhotoNumTv,
      @NonNull TextView remainingLoraNumTv, @NonNull TextView remainingPhotoNumTv,
      @NonNull TextView usedLoraNumTv, @NonNull TextView usedPhotoNumTv) {
    this.rootView = rootView;
    this.cumulativeLoraNumTv = cumulativeLoraNumTv;
    this.cumulativePhotoNumTv = cumulativePhotoNumTv;
    this.remainingLoraNumTv = remainingLoraNumTv;
    this.remainingPhotoNumTv = remainingPhotoNumTv;
    this.usedLoraNumTv = usedLoraNumTv;
    this.usedPhotoNumTv = usedPhotoNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewServicePointDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewServicePointDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. That way inflate returns the
    // layout root itself, which bind needs, instead of returning the parent.
    View root = inflater.inflate(R.layout.header_view_service_point_data, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewServicePointDataBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup stores its id first, so when a view is null the break leaves id set to the one
    // that failed. For example, a layout lacking remaining_photo_num_tv stops at the third lookup
    // and reports that name.
    missingId: {
      id = R.id.cumulative_lora_num_tv;
      TextView cumulativeLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeLoraNumTv == null) {
        break missingId;
      }

      id = R.id.cumulative_photo_num_tv;
      TextView cumulativePhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePhotoNumTv == null) {
        break missingId;
      }

      id = R.id.remaining_lora_num_tv;
      TextView remainingLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingLoraNumTv == null) {
        break missingId;
      }

      id = R.id.remaining_photo_num_tv;
      TextView remainingPhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPhotoNumTv == null) {
        break missingId;
      }

      id = R.id.used_lora_num_tv;
      TextView usedLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedLoraNumTv == null) {
        break missingId;
      }

      id = R.id.used_photo_num_tv;
      TextView usedPhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedPhotoNumTv == null) {
        break missingId;
      }

      return new HeaderViewServicePointDataBinding((LinearLayout) rootView, cumulativeLoraNumTv,
          cumulativePhotoNumTv, remainingLoraNumTv, remainingPhotoNumTv, usedLoraNumTv,
          usedPhotoNumTv);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
