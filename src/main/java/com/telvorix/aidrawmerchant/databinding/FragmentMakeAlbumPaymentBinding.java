/*
 * Gives typed access to the fifteen child views of the fragment_make_album_payment layout, which
 * include an AlbumTimeTextView, two plain View backgrounds and a RecyclerView. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up each view by id, stops at
 * the first one missing and reports it by resource name. Only when all fifteen are found does it
 * cast the root to ConstraintLayout and build the instance through the private constructor.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AlbumTimeTextView;

public final class FragmentMakeAlbumPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and not reachable through any public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView countdownPriceTv;

  @NonNull
  public final AlbumTimeTextView countdownTimeTv;

  @NonNull
  public final TextView orderDetailTv;

  @NonNull
  public final ImageView packageContainExpandIv;

  @NonNull
  public final TextView packageContainTitleTv;

  @NonNull
  public final TextView packageContainTv;

  @NonNull
  public final TextView packageTitleTv;

  @NonNull
  public final TextView packageTv;

  /**
   * Held as a plain View, so any view class at payment_bg_view satisfies the lookup; bind checks
   * only that it is present.
   */
  @NonNull
  public final View paymentBgView;

  @NonNull
  public final TextView paymentTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Also a plain View, checked in bind for presence only.
   */
  @NonNull
  public final View protocolBgView;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final RecyclerView themeRv;

  private FragmentMakeAlbumPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTv, @NonNull TextView countdownPriceTv,
      @NonNull AlbumTimeTextView countdownTimeTv, @NonNull TextView orderDetailTv,
      @NonNull ImageView packageContainExpandIv, @NonNull TextView packageContainTitleTv,
      @NonNull TextView packageContainTv, @NonNull TextView packageTitleTv,
      @NonNull TextView packageTv, @NonNull View paymentBgView, @NonNull TextView paymentTv,
      @NonNull TextView priceTv, @NonNull View protocolBgView, @NonNull TextView protocolTv,
      @NonNull RecyclerView themeRv) {
    // Stores the views found by bind as given; the constructor is private, so bind is the only
    // path that calls it.
    this.rootView = rootView;
    this.acceptTv = acceptTv;
    this.countdownPriceTv = countdownPriceTv;
    this.countdownTimeTv = countdownTimeTv;
    this.orderDetailTv = orderDetailTv;
    this.packageContainExpandIv = packageContainExpandIv;
    this.packageContainTitleTv = packageContainTitleTv;
    this.packageContainTv = packageContainTv;
    this.packageTitleTv = packageTitleTv;
    this.packageTv = packageTv;
    this.paymentBgView = paymentBgView;
    this.paymentTv = paymentTv;
    this.priceTv = priceTv;
    this.protocolBgView = protocolBgView;
    this.protocolTv = protocolTv;
    this.themeRv = themeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAlbumPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root rather than the
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_album_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeAlbumPaymentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in the order written, from accept_tv to theme_rv, and only the first failure is
    // reported. With both price_tv and theme_rv absent, id holds price_tv when the break runs, and
    // theme_rv is never looked up.
    missingId: {
      id = R.id.accept_tv;
      TextView acceptTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTv == null) {
        break missingId;
      }

      id = R.id.countdown_price_tv;
      TextView countdownPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownPriceTv == null) {
        break missingId;
      }

      id = R.id.countdown_time_tv;
      // The result is assigned to an AlbumTimeTextView variable, so a view of another class at
      // this id throws ClassCastException here, before the null check.
      AlbumTimeTextView countdownTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimeTv == null) {
        break missingId;
      }

      id = R.id.order_detail_tv;
      TextView orderDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTv == null) {
        break missingId;
      }

      id = R.id.package_contain_expand_iv;
      ImageView packageContainExpandIv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainExpandIv == null) {
        break missingId;
      }

      id = R.id.package_contain_title_tv;
      TextView packageContainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainTitleTv == null) {
        break missingId;
      }

      id = R.id.package_contain_tv;
      TextView packageContainTv = ViewBindings.findChildViewById(rootView, id);
      if (packageContainTv == null) {
        break missingId;
      }

      id = R.id.package_title_tv;
      TextView packageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleTv == null) {
        break missingId;
      }

      id = R.id.package_tv;
      TextView packageTv = ViewBindings.findChildViewById(rootView, id);
      if (packageTv == null) {
        break missingId;
      }

      id = R.id.payment_bg_view;
      View paymentBgView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBgView == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      TextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.protocol_bg_view;
      View protocolBgView = ViewBindings.findChildViewById(rootView, id);
      if (protocolBgView == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.theme_rv;
      // themeRv is the last lookup; reaching the return means all fifteen ids resolved to views.
      RecyclerView themeRv = ViewBindings.findChildViewById(rootView, id);
      if (themeRv == null) {
        break missingId;
      }

      // The root cast comes only after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all children exist.
      return new FragmentMakeAlbumPaymentBinding((ConstraintLayout) rootView, acceptTv,
          countdownPriceTv, countdownTimeTv, orderDetailTv, packageContainExpandIv,
          packageContainTitleTv, packageContainTv, packageTitleTv, packageTv, paymentBgView,
          paymentTv, priceTv, protocolBgView, protocolTv, themeRv);
    }
    // getResourceName turns the stored int back into its package:type/name form, giving a message
    // such as one ending in id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
