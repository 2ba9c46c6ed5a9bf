/*
 * Binds the item_view_pick_photo_recycler layout: a LinearLayout root holding a RecyclerView,
 * photoRv, and a TextView, themeTv. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks both children up by id, throws a NullPointerException naming the first absent
 * one, and otherwise wraps all three views in a holder with final fields.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewPickPhotoRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView themeTv;

  private ItemViewPickPhotoRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoRv, @NonNull TextView themeTv) {
    this.rootView = rootView;
    this.photoRv = photoRv;
    this.themeTv = themeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root comes back detached and without
    // parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done afterwards by hand,
    // so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.item_view_pick_photo_recycler, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickPhotoRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // photo_rv is searched before theme_tv, so the exception names photo_rv when both are
      // absent; a child whose class is not RecyclerView or TextView respectively fails with a
      // ClassCastException.
      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.theme_tv;
      TextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the layout root is a LinearLayout.
      return new ItemViewPickPhotoRecyclerBinding((LinearLayout) rootView, photoRv, themeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
