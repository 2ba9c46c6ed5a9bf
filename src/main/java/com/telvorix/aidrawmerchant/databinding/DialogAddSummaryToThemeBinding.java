/*
 * Holds typed references to the views of the dialog_add_summary_to_theme layout: a FrameLayout
 * root plus a close image, a confirm text, an input field, a length text, an inner RelativeLayout
 * and a title text. Both inflate overloads end in bind, which looks each child up once and stores
 * it in a final field, so callers read views directly afterwards. A binding is created only when
 * all six views are found; if any is absent, bind throws rather than returning a partial object.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogAddSummaryToThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView lengthTv;

  /**
   * A descendant of the root found by id, not the root itself; the root is the FrameLayout held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  private DialogAddSummaryToThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView confirmBtn, @NonNull EditText inputEt, @NonNull TextView lengthTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.inputEt = inputEt;
    this.lengthTv = lengthTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the view is added by hand so that root is always the inflated
    // layout; with true, LayoutInflater would return the parent and bind would cast the wrong
    // view. Passing parent still lets it build LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_add_summary_to_theme, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSummaryToThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent, the one
      // reported is the first in that order.
      id = R.id.close_iv;
      // findChildViewById searches below rootView and yields null when no view there has this id,
      // which triggers the break.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.length_tv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new DialogAddSummaryToThemeBinding((FrameLayout) rootView, closeIv, confirmBtn,
          inputEt, lengthTv, rootLayout, titleTv);
    }
    // Turns the int id back into its resource name, of the form package:id/close_iv, so the
    // exception names the absent view; for example, if only title_tv is absent, the first five
    // lookups pass and the message ends in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
