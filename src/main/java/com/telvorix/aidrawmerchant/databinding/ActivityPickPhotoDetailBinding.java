/*
 * Binds the pick-photo detail layout to typed fields for a ViewPager2 and a toolbar. inflate
 * builds the views and calls bind, which checks that both children exist and returns the holder,
 * or throws with the first missing ID's name.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;

public final class ActivityPickPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pickPhotoVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPickPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pickPhotoVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pickPhotoVp = pickPhotoVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Any parent only supplies layout params, and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_pick_photo_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPhotoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // pick_photo_vp is checked before toolbar. If the pager is missing, toolbar is never looked up
    // and the pager's ID is reported.
    missingId: {
      id = R.id.pick_photo_vp;
      ViewPager2 pickPhotoVp = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ActivityPickPhotoDetailBinding((ConstraintLayout) rootView, pickPhotoVp, toolbar);
    }
    // Converts the last assigned id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
