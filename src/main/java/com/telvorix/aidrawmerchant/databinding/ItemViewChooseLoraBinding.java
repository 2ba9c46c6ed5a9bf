/*
 * Binds the item_view_choose_lora layout, giving typed handles to its ConstraintLayout root and
 * eight required children: six text views, a LinearLayout and an AImageView. inflate creates the
 * tree and forwards it to bind. bind resolves the children in order below the root, then either
 * builds an immutable holder or throws, naming the first id it could not find.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.AImageView;

public final class ItemViewChooseLoraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final LinearLayout babyInfoLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AImageView photoIv;

  /**
   * Bound as a TextView, so the view at selected_btn must be a TextView or a subclass of it,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView selectedBtn;

  @NonNull
  public final TextView weightTv;

  private ItemViewChooseLoraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTv,
      @NonNull LinearLayout babyInfoLayout, @NonNull TextView genderTv, @NonNull TextView heightTv,
      @NonNull TextView nameTv, @NonNull AImageView photoIv, @NonNull TextView selectedBtn,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.babyInfoLayout = babyInfoLayout;
    this.genderTv = genderTv;
    this.heightTv = heightTv;
    this.nameTv = nameTv;
    this.photoIv = photoIv;
    this.selectedBtn = selectedBtn;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChooseLoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChooseLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent
    // is passed just to build the root's layout params.
    View root = inflater.inflate(R.layout.item_view_choose_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChooseLoraBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup writes id before searching, so a break always carries the id of the view that
    // was null, and later lookups are skipped.
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.baby_info_layout;
      LinearLayout babyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoLayout == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      // The typed assignment means a view at photo_iv that is not an AImageView throws
      // ClassCastException instead of taking the missing-view path.
      AImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      TextView selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      return new ItemViewChooseLoraBinding((ConstraintLayout) rootView, ageTv, babyInfoLayout,
          genderTv, heightTv, nameTv, photoIv, selectedBtn, weightTv);
    }
    // Only the break path reaches here; the resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
