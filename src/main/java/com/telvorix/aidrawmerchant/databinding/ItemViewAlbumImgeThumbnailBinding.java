/*
 * Binds the item_view_album_imge_thumbnail layout: a FrameLayout root with one required child,
 * image_iv, exposed as an AImageView. inflate passes the inflated root to bind, which either
 * builds the holder or throws with the resource name of image_iv.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewAlbumImgeThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AImageView imageIv;

  private ItemViewAlbumImgeThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull AImageView imageIv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be created for it, while attachToRoot false
    // keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.item_view_album_imge_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAlbumImgeThumbnailBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_iv;
      // The inferred AImageView type means a view of another class at image_iv throws
      // ClassCastException on this assignment instead of a missing-view error.
      AImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      return new ItemViewAlbumImgeThumbnailBinding((FrameLayout) rootView, imageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
