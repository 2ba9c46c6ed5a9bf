/*
 * Binds the fragment_give_photo_voucher layout, rooted in a FrameLayout, to three final fields.
 * inflate passes the inflated root to bind. bind checks default_tv, voucher_rv and voucher_srl in
 * that order, and either builds the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentGivePhotoVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final LoadMoreRecycleView voucherRv;

  @NonNull
  public final SwipeRefreshLayout voucherSrl;

  private FragmentGivePhotoVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView defaultTv, @NonNull LoadMoreRecycleView voucherRv,
      @NonNull SwipeRefreshLayout voucherSrl) {
    this.rootView = rootView;
    this.defaultTv = defaultTv;
    this.voucherRv = voucherRv;
    this.voucherSrl = voucherSrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivePhotoVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached, and its layout attributes yield no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivePhotoVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_give_photo_voucher, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivePhotoVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.default_tv;
      // default_tv is searched only under this root, so the same id in another layout does not
      // affect this lookup.
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.voucher_rv;
      LoadMoreRecycleView voucherRv = ViewBindings.findChildViewById(rootView, id);
      if (voucherRv == null) {
        break missingId;
      }

      id = R.id.voucher_srl;
      SwipeRefreshLayout voucherSrl = ViewBindings.findChildViewById(rootView, id);
      if (voucherSrl == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the three
      // lookups have passed.
      return new FragmentGivePhotoVoucherBinding((FrameLayout) rootView, defaultTv, voucherRv,
          voucherSrl);
    }
    // For example, a layout lacking voucher_srl gives a message ending in id/voucher_srl, since
    // the two earlier lookups succeeded and id was set just before the failing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
