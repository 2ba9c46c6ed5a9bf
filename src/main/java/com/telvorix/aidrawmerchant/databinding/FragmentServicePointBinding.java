/*
 * Gives typed access to the fragment_service_point layout, whose RelativeLayout root holds three
 * text views, two nested layouts and a LoadMoreRecycleView. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up six children by id and stops at the first
 * missing one with a NullPointerException naming it; otherwise it builds the instance.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentServicePointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView floatAddBtn;

  @NonNull
  public final RelativeLayout pageTitleLayout;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LoadMoreRecycleView servicePointsRv;

  @NonNull
  public final TextView sortBtn;

  private FragmentServicePointBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull LinearLayout defaultLayout, @NonNull TextView floatAddBtn,
      @NonNull RelativeLayout pageTitleLayout, @NonNull RelativeLayout root,
      @NonNull LoadMoreRecycleView servicePointsRv, @NonNull TextView sortBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.defaultLayout = defaultLayout;
    this.floatAddBtn = floatAddBtn;
    this.pageTitleLayout = pageTitleLayout;
    this.root = root;
    this.servicePointsRv = servicePointsRv;
    this.sortBtn = sortBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root for bind. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePointBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.float_add_btn;
      TextView floatAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatAddBtn == null) {
        break missingId;
      }

      id = R.id.page_title_layout;
      RelativeLayout pageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLayout == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself, so id is not updated and this step
      // cannot reach the break. The cast does run before the last two lookups, so a root that is
      // not a RelativeLayout throws ClassCastException even if service_points_rv is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.service_points_rv;
      LoadMoreRecycleView servicePointsRv = ViewBindings.findChildViewById(rootView, id);
      if (servicePointsRv == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      TextView sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      // Casts rootView again for the private field, so rootView and the public root field both
      // reference the view that bind was given.
      return new FragmentServicePointBinding((RelativeLayout) rootView, addBtn, defaultLayout,
          floatAddBtn, pageTitleLayout, root, servicePointsRv, sortBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
