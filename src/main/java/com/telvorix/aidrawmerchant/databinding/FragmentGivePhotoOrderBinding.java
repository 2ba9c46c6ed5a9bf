/*
 * Wraps the four views of the fragment_give_photo_order layout, whose root is a ConstraintLayout,
 * in final typed fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if all are present;
 * any missing view ends in a NullPointerException naming the first missing id.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentGivePhotoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final LoadMoreRecycleView orderRv;

  @NonNull
  public final SwipeRefreshLayout orderSrl;

  @NonNull
  public final RecyclerView orderTabRv;

  private FragmentGivePhotoOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultTv, @NonNull LoadMoreRecycleView orderRv,
      @NonNull SwipeRefreshLayout orderSrl, @NonNull RecyclerView orderTabRv) {
    this.rootView = rootView;
    this.defaultTv = defaultTv;
    this.orderRv = orderRv;
    this.orderSrl = orderSrl;
    this.orderTabRv = orderTabRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivePhotoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivePhotoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from its layout
    // attributes without adding it; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_give_photo_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivePhotoOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are resolved only inside this root, so the default_tv id also used by the voucher
      // layout does not interfere here.
      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.order_rv;
      // The result is cast to LoadMoreRecycleView, so a view of another class under order_rv
      // throws ClassCastException instead of taking the missing-id path.
      LoadMoreRecycleView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.order_srl;
      SwipeRefreshLayout orderSrl = ViewBindings.findChildViewById(rootView, id);
      if (orderSrl == null) {
        break missingId;
      }

      id = R.id.order_tab_rv;
      RecyclerView orderTabRv = ViewBindings.findChildViewById(rootView, id);
      if (orderTabRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a missing
      // child is reported before a wrong root type.
      return new FragmentGivePhotoOrderBinding((ConstraintLayout) rootView, defaultTv, orderRv,
          orderSrl, orderTabRv);
    }
    // Only the break above reaches here, with id still holding the failing resource, for example
    // order_srl when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
