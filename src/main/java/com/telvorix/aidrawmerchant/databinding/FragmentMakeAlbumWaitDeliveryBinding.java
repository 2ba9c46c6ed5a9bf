/*
 * Gives typed access to the two child views of the fragment_make_album_wait_delivery layout, a
 * text view and a GifImageView. Either inflate overload inflates the layout and passes its root to
 * bind, which looks up both views by id and builds the instance only when both are found.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMakeAlbumWaitDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as GifImageView, so the lookup in bind throws ClassCastException if photo_iv holds a
   * different view class.
   */
  @NonNull
  public final GifImageView photoIv;

  private FragmentMakeAlbumWaitDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull GifImageView photoIv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is not asked to attach. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_album_wait_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeAlbumWaitDeliveryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // When desc_tv is found but photo_iv is not, id now holds photo_iv, so the error names
      // photo_iv.
      id = R.id.photo_iv;
      GifImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new FragmentMakeAlbumWaitDeliveryBinding((ConstraintLayout) rootView, descTv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
