/*
 * Binds the dialog_pick_photo_delete layout: a FrameLayout root with three required TextViews.
 * inflate creates the tree and calls bind. bind finds cancel_tv, confirm_tv and title_tv in that
 * order, then returns a binding whose fields are final. If any is absent, it throws an exception
 * naming the first one not found.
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

public final class DialogPickPhotoDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances exist only after bind has found all three views.
   */
  private DialogPickPhotoDeleteBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickPhotoDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. Attaching is done by addView
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pick_photo_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with cancel_tv present but confirm_tv absent, id is R.id.confirm_tv at the break. The
   * message names confirm_tv, and title_tv is not searched for.
   */
  @NonNull
  public static DialogPickPhotoDeleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new DialogPickPhotoDeleteBinding((FrameLayout) rootView, cancelTv, confirmTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
