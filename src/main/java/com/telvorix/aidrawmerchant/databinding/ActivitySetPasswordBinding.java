/*
 * Binds the set password layout. inflate loads R.layout.activity_set_password, and bind collects
 * the close icon, the confirm control, the two EditText fields under first_input_et and
 * confirm_input_et, and the title, all under the ConstraintLayout root. Every one of the five
 * views must be present; a missing one makes bind throw a NullPointerException whose message
 * carries the full resource name of that id.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass under confirm_btn. A view
   * that is not a TextView fails when the lookup result is assigned in bind.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText confirmInputEt;

  @NonNull
  public final EditText firstInputEt;

  @NonNull
  public final TextView titleText;

  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView confirmBtn, @NonNull EditText confirmInputEt,
      @NonNull EditText firstInputEt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.confirmInputEt = confirmInputEt;
    this.firstInputEt = firstInputEt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow alphabetical id order, so the reported id is the alphabetically first missing
    // one. For example, without both title_text and close_iv, the message names close_iv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_input_et;
      EditText confirmInputEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmInputEt == null) {
        break missingId;
      }

      id = R.id.first_input_et;
      EditText firstInputEt = ViewBindings.findChildViewById(rootView, id);
      if (firstInputEt == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, closeIv, confirmBtn,
          confirmInputEt, firstInputEt, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
