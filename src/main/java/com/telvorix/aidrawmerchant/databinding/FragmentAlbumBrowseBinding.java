/*
 * Binds the fragment_album_browse layout, a RelativeLayout root with a check image, an
 * ImageViewPager for pictures and a Toolbar. inflate builds the tree, and bind looks up the three
 * children by ID. bind returns them with the root in one holder, or throws when any one is absent.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.ImageViewPager;

public final class FragmentAlbumBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final ImageViewPager pictureVp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every field is set to a view that was actually found.
   */
  private FragmentAlbumBrowseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIv,
      @NonNull ImageViewPager pictureVp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.pictureVp = pictureVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, but the parent passed here still supplies its layout
    // params. The optional addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_album_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBrowseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it still names the view that was not found.
    // With check_iv and picture_vp present but no toolbar, the message ends in id/toolbar.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.picture_vp;
      ImageViewPager pictureVp = ViewBindings.findChildViewById(rootView, id);
      if (pictureVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new FragmentAlbumBrowseBinding((RelativeLayout) rootView, checkIv, pictureVp, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
