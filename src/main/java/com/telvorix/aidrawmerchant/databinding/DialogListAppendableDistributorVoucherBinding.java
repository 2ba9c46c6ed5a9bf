/*
 * Binds the dialog_list_appendable_distributor_voucher layout: a FrameLayout root holding an
 * ImageView, a TextView, a RelativeLayout and a RecyclerView. inflate builds the tree and calls
 * bind, which requires all four IDs. bind either returns the binding, whose fields are final, or
 * throws, naming the first ID it could not find. The RecyclerView is only referenced here, so the
 * caller must set its adapter and layout manager.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogListAppendableDistributorVoucherBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is a different view from the rootLayout field below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView defaultTv;

  /**
   * The child with ID root_layout, a RelativeLayout inside the FrameLayout root. It is not the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView vouchersRv;

  private DialogListAppendableDistributorVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView defaultTv,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView vouchersRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.defaultTv = defaultTv;
    this.rootLayout = rootLayout;
    this.vouchersRv = vouchersRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListAppendableDistributorVoucherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListAppendableDistributorVoucherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. Attaching happens below, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_appendable_distributor_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_iv, default_tv, root_layout and vouchers_rv in that order. If a layout has none
   * of them, the first lookup fails and the exception names close_iv.
   */
  @NonNull
  public static DialogListAppendableDistributorVoucherBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that the break carries the ID of the view that was
      // not found.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.vouchers_rv;
      RecyclerView vouchersRv = ViewBindings.findChildViewById(rootView, id);
      if (vouchersRv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new DialogListAppendableDistributorVoucherBinding((FrameLayout) rootView, closeIv,
          defaultTv, rootLayout, vouchersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
