/*
 * Holds typed references to the views of the dialog_append_voucher layout, whose
 * MaxHeightLinearLayout root also fills the rootLayout field, alongside a close image, a default
 * text, a title text and a voucher RecyclerView. inflate creates the view tree and hands its root
 * to bind, which collects the four child views and builds a binding only when every one is found.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout;

public final class DialogAppendVoucherBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView defaultTv;

  /**
   * Refers to the same object as rootView, because root_layout is the id of the root itself.
   */
  @NonNull
  public final MaxHeightLinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView voucherRv;

  private DialogAppendVoucherBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView defaultTv,
      @NonNull MaxHeightLinearLayout rootLayout, @NonNull TextView titleTv,
      @NonNull RecyclerView voucherRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.defaultTv = defaultTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.voucherRv = voucherRv;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppendVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppendVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the inflated layout even when a parent is given; attaching, if
    // requested, happens through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_append_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppendVoucherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.close_iv;
      // Each lookup searches only below rootView and gives null on a miss, which jumps to the
      // error report.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is cast instead of looked up;
      // id is left unchanged and no null check is needed because rootView is non-null.
      MaxHeightLinearLayout rootLayout = (MaxHeightLinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.voucher_rv;
      RecyclerView voucherRv = ViewBindings.findChildViewById(rootView, id);
      if (voucherRv == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as rootLayout; the cast throws
      // ClassCastException if the root is another view type.
      return new DialogAppendVoucherBinding((MaxHeightLinearLayout) rootView, closeIv, defaultTv,
          rootLayout, titleTv, voucherRv);
    }
    // Example: with default_tv absent, id still holds R.id.default_tv when the break lands here,
    // so the message ends in id/default_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
