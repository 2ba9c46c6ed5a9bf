/*
 * Gives typed access to the four child views of the fragment_pick_photo_detail layout: three text
 * views and a BigImageView. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each view by id in order and stops at the first one missing with a
 * NullPointerException naming it; otherwise it casts the root to ConstraintLayout and builds the
 * instance.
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

import com.github.piasy.biv.view.BigImageView;
import com.telvorix.aidrawmerchant.R;

public final class FragmentPickPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkedTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView originalPhotoTv;

  /**
   * Held as the library's BigImageView type, so a view of another class at photo_biv makes the
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final BigImageView photoBiv;

  private FragmentPickPhotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedTv, @NonNull TextView deleteTv, @NonNull TextView originalPhotoTv,
      @NonNull BigImageView photoBiv) {
    this.rootView = rootView;
    this.checkedTv = checkedTv;
    this.deleteTv = deleteTv;
    this.originalPhotoTv = originalPhotoTv;
    this.photoBiv = photoBiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind expects.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickPhotoDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.checked_tv;
      TextView checkedTv = ViewBindings.findChildViewById(rootView, id);
      if (checkedTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.original_photo_tv;
      TextView originalPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPhotoTv == null) {
        break missingId;
      }

      id = R.id.photo_biv;
      BigImageView photoBiv = ViewBindings.findChildViewById(rootView, id);
      if (photoBiv == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPickPhotoDetailBinding((ConstraintLayout) rootView, checkedTv, deleteTv,
          originalPhotoTv, photoBiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
