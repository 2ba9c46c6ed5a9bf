/*
 * Binds the dialog_give_digital_photo layout: a FrameLayout root with cancel and confirm texts, a
 * mobile text, a digital man count LinearLayout and its count text, and a photo LinearLayout with
 * a photo count text and a photo title text. inflate creates the tree and passes its root to bind,
 * which finds the eight children in alphabetical id order and returns a binding only if all are
 * present, otherwise throwing with the first id not found. The constructor is private, so an
 * instance always holds all eight views.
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

public final class DialogGiveDigitalPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Container bound separately from digitalManCountTv, so the container and its text are distinct
   * references.
   */
  @NonNull
  public final LinearLayout digitalManCountLayout;

  @NonNull
  public final TextView digitalManCountTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView photoCountTv;

  /**
   * A LinearLayout bound apart from photoCountTv and photoTitleTv, which are looked up on their
   * own ids.
   */
  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final TextView photoTitleTv;

  /**
   * Parameter order is alphabetical and must match the arguments in bind; several neighbouring
   * parameters are TextViews, so a swap would compile and bind the wrong view.
   */
  private DialogGiveDigitalPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull LinearLayout digitalManCountLayout, @NonNull TextView digitalManCountTv,
      @NonNull TextView mobileTv, @NonNull TextView photoCountTv,
      @NonNull LinearLayout photoLayout, @NonNull TextView photoTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.digitalManCountLayout = digitalManCountLayout;
    this.digitalManCountTv = digitalManCountTv;
    this.mobileTv = mobileTv;
    this.photoCountTv = photoCountTv;
    this.photoLayout = photoLayout;
    this.photoTitleTv = photoTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveDigitalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveDigitalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root rather than the parent; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_give_digital_photo, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveDigitalPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // Lookups start here and follow alphabetical id order, so cancel_btn is reported first when
      // several views are absent.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.digital_man_count_layout;
      LinearLayout digitalManCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalManCountLayout == null) {
        break missingId;
      }

      id = R.id.digital_man_count_tv;
      // findChildViewById is generic, so the found view is cast to TextView at this assignment and
      // a view of another type throws ClassCastException.
      TextView digitalManCountTv = ViewBindings.findChildViewById(rootView, id);
      if (digitalManCountTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      // photo_count_tv is checked before photo_layout and photo_title_tv, so with all three absent
      // the message names photo_count_tv.
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_title_tv;
      TextView photoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogGiveDigitalPhotoBinding((FrameLayout) rootView, cancelBtn, confirmBtn,
          digitalManCountLayout, digitalManCountTv, mobileTv, photoCountTv, photoLayout,
          photoTitleTv);
    }
    // Example: if photo_title_tv alone is absent, the seven earlier lookups pass, id holds
    // R.id.photo_title_tv, and the message ends in id/photo_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
