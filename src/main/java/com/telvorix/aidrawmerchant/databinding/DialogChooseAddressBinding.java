/*
 * Binds the dialog_choose_address layout: a FrameLayout root with cancel and confirm texts and
 * three LoopWheelView pickers for province, city and district. inflate produces the view tree and
 * always passes its root to bind, which finds each of the five children by id and builds the
 * binding only when all are present. The pickers are public final fields, so callers reach the
 * same picker instances for the life of the binding.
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
import com.telvorix.aidrawmerchant.widget.loopwheelview.LoopWheelView;

public final class DialogChooseAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LoopWheelView cityPicker;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LoopWheelView districtPicker;

  @NonNull
  public final LoopWheelView provincePicker;

  private DialogChooseAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull LoopWheelView cityPicker, @NonNull TextView confirmBtn,
      @NonNull LoopWheelView districtPicker, @NonNull LoopWheelView provincePicker) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityPicker = cityPicker;
    this.confirmBtn = confirmBtn;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the value handed to bind is the inflated root, not the parent; a parent,
    // if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_choose_address, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // Lookups go in alphabetical order of id name: cancel_btn, city_picker, confirm_btn,
      // district_picker, province_picker; the first absent view in that order is the one reported.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.city_picker;
      // findChildViewById is generic, so the view found under city_picker is cast to LoopWheelView
      // at this assignment and a view of another type throws ClassCastException here.
      LoopWheelView cityPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityPicker == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.district_picker;
      LoopWheelView districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.province_picker;
      LoopWheelView provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException for any other root type.
      return new DialogChooseAddressBinding((FrameLayout) rootView, cancelBtn, cityPicker,
          confirmBtn, districtPicker, provincePicker);
    }
    // Example: if province_picker is the only absent view, the four earlier lookups pass and the
    // message ends in id/province_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
