/*
 * Binds the item_view_make_album_tab_recycler layout, a LinearLayout root holding an ImageView and
 * two TextViews. The inflate overloads turn the layout into views and pass the root to bind. bind
 * finds each id once and builds the instance only when all three exist.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewMakeAlbumTabRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView seqTv;

  @NonNull
  public final TextView stepTv;

  private ItemViewMakeAlbumTabRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView seqTv, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.seqTv = seqTv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, while false keeps the return value the LinearLayout root that
    // bind expects.
    View root = inflater.inflate(R.layout.item_view_make_album_tab_recycler, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMakeAlbumTabRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If arrow_iv is missing, seq_tv and step_tv are not looked up and the message names
      // arrow_iv.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.seq_tv;
      TextView seqTv = ViewBindings.findChildViewById(rootView, id);
      if (seqTv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemViewMakeAlbumTabRecyclerBinding((LinearLayout) rootView, arrowIv, seqTv,
          stepTv);
    }
    // The name is taken from the root's Resources and gives the id's package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
