/*
 * Gives typed handles to three views of the activity_delivery_photo_detail layout: the copy-link
 * text, the photo list and the toolbar. Both inflate overloads end in bind, which looks each view
 * up by id under the root and builds the binding only when all three are found; otherwise it
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding always points into the one view tree it was built from.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

/**
 * Typed handles to activity_delivery_photo_detail. toolbar is the androidx Toolbar, whose
 * navigation icon closes the screen.
 */
public final class ActivityDeliveryPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeliveryPhotoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyLinkTv, @NonNull RecyclerView photoRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.copyLinkTv = copyLinkTv;
    this.photoRv = photoRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates the root without any layout params from a parent, so
    // it gets sizing only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.activity_delivery_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryPhotoDetailBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    // Lookups run in declaration order: if both copy_link_tv and toolbar are missing, only
    // copy_link_tv is reported.
    missingId: {
      id = R.id.copy_link_tv;
      TextView copyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      // findChildViewById searches the root's descendants, so the RecyclerView may sit at any
      // depth inside the layout.
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityDeliveryPhotoDetailBinding((LinearLayout) rootView, copyLinkTv, photoRv,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
