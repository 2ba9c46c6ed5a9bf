/*
 * Binds the item_view_service_point layout: a LinearLayout root with seven TextView children, two
 * of which are used as buttons. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every child by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. If all are found, it returns a holder whose fields never change.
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

public final class ItemViewServicePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedDateTv;

  @NonNull
  public final TextView addressTv;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it, such as
   * android.widget.Button.
   */
  @NonNull
  public final TextView checkDetailBtn;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Like checkDetailBtn, this only has to be a TextView or a subclass of it to pass the lookup.
   */
  @NonNull
  public final TextView sendBatchBtn;

  private ItemViewServicePointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedDateTv, @NonNull TextView addressTv, @NonNull TextView checkDetailBtn,
      @NonNull TextView districtTv, @NonNull TextView mobileTv, @NonNull TextView nameTv,
      @NonNull TextView sendBatchBtn) {
    this.rootView = rootView;
    this.addedDateTv = addedDateTv;
    this.addressTv = addressTv;
    this.checkDetailBtn = checkDetailBtn;
    this.districtTv = districtTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.sendBatchBtn = sendBatchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only provides layout params, and the
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_view_service_point, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewServicePointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order is added_date_tv, address_tv, check_detail_btn, district_tv, mobile_tv, name_tv,
      // send_batch_btn; if only name_tv is missing, five lookups succeed first and the error names
      // name_tv.
      id = R.id.added_date_tv;
      TextView addedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (addedDateTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.check_detail_btn;
      // A child under this id that is not a TextView throws a ClassCastException on assignment
      // rather than being reported as missing.
      TextView checkDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailBtn == null) {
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

      id = R.id.send_batch_btn;
      TextView sendBatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBatchBtn == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast still throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ItemViewServicePointBinding((LinearLayout) rootView, addedDateTv, addressTv,
          checkDetailBtn, districtTv, mobileTv, nameTv, sendBatchBtn);
    }
    // Turns the failing id into its full resource name so the message names the absent view, for
    // example one ending in id/send_batch_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
