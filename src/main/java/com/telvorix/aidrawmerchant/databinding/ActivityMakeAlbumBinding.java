/*
 * Binds the make-album layout to typed fields for its toolbar, the process tab list and the
 * process pager. inflate builds the tree and hands it to bind, which checks the three children in
 * order and either returns the holder or throws with the first missing ID.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;

public final class ActivityMakeAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView processTabRv;

  @NonNull
  public final ViewPager2 processVp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMakeAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView processTabRv, @NonNull ViewPager2 processVp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.processTabRv = processTabRv;
    this.processVp = processVp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params; attaching, if asked, is done by the next
    // step.
    View root = inflater.inflate(R.layout.activity_make_album, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path, with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.process_tab_rv;
      RecyclerView processTabRv = ViewBindings.findChildViewById(rootView, id);
      if (processTabRv == null) {
        break missingId;
      }

      id = R.id.process_vp;
      ViewPager2 processVp = ViewBindings.findChildViewById(rootView, id);
      if (processVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. The root cast fails with ClassCastException
      // if the view is not a ConstraintLayout.
      return new ActivityMakeAlbumBinding((ConstraintLayout) rootView, processTabRv, processVp,
          toolbar);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
