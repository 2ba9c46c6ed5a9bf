/*
 * Gives the add-service-point screen typed references to its name, mobile and address inputs,
 * region text, confirm button and toolbar, so it needs no id lookups of its own. Either inflate
 * overload builds the view tree and passes the root to bind. bind looks up each of the six
 * required ids under the root and builds the binding only when all are found. Otherwise it throws
 * for the first id it could not find. The private constructor leaves these static methods as the
 * only way to get an instance.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;

/**
 * Typed handles to activity_add_service_point: the name, mobile and address inputs, the region
 * picker text, the confirm button and the common toolbar.
 */
public final class ActivityAddServicePointBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityAddServicePointBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull TextView confirmBtn, @NonNull TextView districtTv,
      @NonNull EditText mobileEt, @NonNull EditText nameEt, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.confirmBtn = confirmBtn;
    this.districtTv = districtTv;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.activity_add_service_point, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddServicePointBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.address_et;
      // Lookups run in a fixed order: address, confirm, district, mobile, name, toolbar. Example:
      // if district_tv and name_et are both absent, the break at district_tv means only that id is
      // reported.
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.district_tv;
      TextView districtTv = ViewBindings.findChildViewById(rootView, id);
      if (districtTv == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddServicePointBinding((LinearLayout) rootView, addressEt, confirmBtn,
          districtTv, mobileEt, nameEt, toolbar);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // layout id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException when binding, not later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
