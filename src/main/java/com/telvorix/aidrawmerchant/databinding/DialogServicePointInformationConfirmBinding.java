/*
 * Holds typed references to the six text views of the dialog_service_point_information_confirm
 * layout. The inflate overloads build that layout and pass its root to bind. bind looks up the
 * address, cancel, confirm, district, mobile and name views in that order and returns them with
 * the FrameLayout root. If any lookup fails, no binding is returned, and an exception names the
 * missing ID instead.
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

public final class DialogServicePointInformationConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so instances come only from bind, after every child has been found to be non-null.
   */
  private DialogServicePointInformationConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull TextView districtTv, @NonNull TextView mobileTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.districtTv = districtTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicePointInformationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation. With no parent, the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicePointInformationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is left to the explicit addView, so the parent's
    // layout params are still applied to the root.
    View root = inflater.inflate(R.layout.dialog_service_point_information_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicePointInformationConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id on the failing ID. A
    // layout missing both mobile_tv and name_tv therefore reports only mobile_tv.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogServicePointInformationConfirmBinding((FrameLayout) rootView, addressTv,
          cancelBtn, confirmBtn, districtTv, mobileTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
