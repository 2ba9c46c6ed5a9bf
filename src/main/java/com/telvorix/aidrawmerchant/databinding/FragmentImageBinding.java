/*
 * Binds the fragment_image layout, a ConstraintLayout root holding one PhotoView under photo_biv,
 * to a final field. inflate creates the root and passes it to bind, which builds the binding or
 * throws if that view is absent.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoBiv;

  private FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoBiv) {
    this.rootView = rootView;
    this.photoBiv = photoBiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the root's layout params; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if photo_biv is missing, the code after the block reports
    // that id by name through getResourceName.
    int id;
    missingId: {
      id = R.id.photo_biv;
      PhotoView photoBiv = ViewBindings.findChildViewById(rootView, id);
      if (photoBiv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentImageBinding((ConstraintLayout) rootView, photoBiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
