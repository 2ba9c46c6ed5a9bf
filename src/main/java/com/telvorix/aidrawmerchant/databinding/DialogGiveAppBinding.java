/*
 * Binds the dialog_give_app layout, whose LinearLayout root holds a cancel text and two
 * FrameLayouts for the photo and writing options. The inflate overloads build the tree and pass
 * its root to bind, which looks up all three children and returns a binding only when each one is
 * found.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogGiveAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout givePhotoLayout;

  @NonNull
  public final FrameLayout giveWritingLayout;

  private DialogGiveAppBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull FrameLayout givePhotoLayout, @NonNull FrameLayout giveWritingLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.givePhotoLayout = givePhotoLayout;
    this.giveWritingLayout = giveWritingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_give_app, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which then needs a non-null parent to avoid a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      // findChildViewById returns null if no descendant has this id, ending the block early.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.give_photo_layout;
      FrameLayout givePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (givePhotoLayout == null) {
        break missingId;
      }

      id = R.id.give_writing_layout;
      FrameLayout giveWritingLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveWritingLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another view type.
      return new DialogGiveAppBinding((LinearLayout) rootView, cancelTv, givePhotoLayout,
          giveWritingLayout);
    }
    // Example: if give_writing_layout alone is absent, the first two lookups pass and the message
    // ends in id/give_writing_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
