/*
 * Wraps the item_view_make_album_payment_theme_recycler layout, a ConstraintLayout root with three
 * TextViews and an AImageView. bind finds each of these once and keeps them in final public
 * fields. inflate creates the tree, adds it to a parent if asked, and hands the root to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewMakeAlbumPaymentThemeRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView photoCountTv;

  /**
   * Typed as AImageView, so the view with id photo_iv must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AImageView photoIv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView titleTv;

  private ItemViewMakeAlbumPaymentThemeRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView photoCountTv, @NonNull AImageView photoIv, @NonNull TextView remarkTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.photoCountTv = photoCountTv;
    this.photoIv = photoIv;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself; parent is still used to
    // give that root its layout params.
    View root = inflater.inflate(R.layout.item_view_make_album_payment_theme_recycler, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMakeAlbumPaymentThemeRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is photo_count_tv, photo_iv, remark_tv, title_tv; the first miss stops the search,
      // so later ids are never looked up.
      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemViewMakeAlbumPaymentThemeRecyclerBinding((ConstraintLayout) rootView,
          photoCountTv, photoIv, remarkTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
