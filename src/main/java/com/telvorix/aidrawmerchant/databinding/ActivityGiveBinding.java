/*
 * Keeps typed references to twenty views of one layout rooted in a ConstraintLayout, among them
 * three inner ConstraintLayouts each paired with a title and summary TextView, three EditText and
 * LinearLayout pairs, an ImageView and an appcompat Toolbar. Callers create it through inflate,
 * which builds the tree and hands it to bind, or call bind on a tree they already have. bind
 * resolves each ID in turn against the root and stops at the first one not found, then throws with
 * that ID's resource name. Only when all twenty are found is the binding constructed, so none of
 * its public fields can be null.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ActivityGiveBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as ConstraintLayout so callers can use its API
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText digitalCountInput;

  @NonNull
  public final LinearLayout digitalCountLayout;

  /**
   * One of three inner ConstraintLayouts; giveBothLayout, giveDigitalLayout and givePhotoLayout
   * each have their own title and summary TextView, all found from the same root search rather
   * than from inside the inner layout.
   */
  @NonNull
  public final ConstraintLayout giveBothLayout;

  @NonNull
  public final TextView giveBothSummaryTv;

  @NonNull
  public final TextView giveBothTitleTv;

  @NonNull
  public final TextView giveDescTv;

  @NonNull
  public final ConstraintLayout giveDigitalLayout;

  @NonNull
  public final TextView giveDigitalSummaryTv;

  @NonNull
  public final TextView giveDigitalTitleTv;

  @NonNull
  public final LinearLayout giveInputLayout;

  /**
   * An ImageView; a layout element of another View type under this ID fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView giveLayoutTriangleView;

  @NonNull
  public final TextView giveNowTv;

  @NonNull
  public final ConstraintLayout givePhotoLayout;

  @NonNull
  public final TextView givePhotoSummaryTv;

  @NonNull
  public final TextView givePhotoTitleTv;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final EditText photoCountInput;

  @NonNull
  public final LinearLayout photoCountLayout;

  /**
   * This is the appcompat Toolbar, not the platform android.widget.Toolbar, so the layout's
   * toolbar element must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order matches the field order, which matches the lookup order in bind; a view
   * added to the layout needs a field, a parameter here and a lookup there.
   */
  private ActivityGiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText digitalCountInput, @NonNull LinearLayout digitalCountLayout,
      @NonNull ConstraintLayout giveBothLayout, @NonNull TextView giveBothSummaryTv,
      @NonNull TextView giveBothTitleTv, @NonNull TextView giveDescTv,
      @NonNull ConstraintLayout giveDigitalLayout, @NonNull TextView giveDigitalSummaryTv,
      @NonNull TextView giveDigitalTitleTv, @NonNull LinearLayout giveInputLayout,
      @NonNull ImageView giveLayoutTriangleView, @NonNull TextView giveNowTv,
      @NonNull ConstraintLayout givePhotoLayout, @NonNull TextView givePhotoSummaryTv,
      @NonNull TextView givePhotoTitleTv, @NonNull EditText mobileInput,
      @NonNull LinearLayout mobileLayout, @NonNull EditText photoCountInput,
      @NonNull LinearLayout photoCountLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.digitalCountInput = digitalCountInput;
    this.digitalCountLayout = digitalCountLayout;
    this.giveBothLayout = giveBothLayout;
    this.giveBothSummaryTv = giveBothSummaryTv;
    this.giveBothTitleTv = giveBothTitleTv;
    this.giveDescTv = giveDescTv;
    this.giveDigitalLayout = giveDigitalLayout;
    this.giveDigitalSummaryTv = giveDigitalSummaryTv;
    this.giveDigitalTitleTv = giveDigitalTitleTv;
    this.giveInputLayout = giveInputLayout;
    this.giveLayoutTriangleView = giveLayoutTriangleView;
    this.giveNowTv = giveNowTv;
    this.givePhotoLayout = givePhotoLayout;
    this.givePhotoSummaryTv = givePhotoSummaryTv;
    this.givePhotoTitleTv = givePhotoTitleTv;
    this.mobileInput = mobileInput;
    this.mobileLayout = mobileLayout;
    this.photoCountInput = photoCountInput;
    this.photoCountLayout = photoCountLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: with true it would return parent, and bind would
    // then search and cast the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_give, parent, false);
    if (attachToParent) {
      // Runs only when asked; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this labelled block, so the constructor below
    // runs only if all twenty lookups succeed.
    missingId: {
      // id is overwritten before each lookup and is read only after a break, so it always holds
      // the ID of the lookup that failed; if digital_count_input is present but
      // digital_count_layout is not, the message names digital_count_layout.
      id = R.id.digital_count_input;
      EditText digitalCountInput = ViewBindings.findChildViewById(rootView, id);
      if (digitalCountInput == null) {
        break missingId;
      }

      id = R.id.digital_count_layout;
      LinearLayout digitalCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalCountLayout == null) {
        break missingId;
      }

      // The lookup searches the tree below rootView; when an ID occurs more than once there, only
      // the first match found is bound.
      id = R.id.give_both_layout;
      ConstraintLayout giveBothLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveBothLayout == null) {
        break missingId;
      }

      id = R.id.give_both_summary_tv;
      TextView giveBothSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (giveBothSummaryTv == null) {
        break missingId;
      }

      id = R.id.give_both_title_tv;
      TextView giveBothTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giveBothTitleTv == null) {
        break missingId;
      }

      id = R.id.give_desc_tv;
      TextView giveDescTv = ViewBindings.findChildViewById(rootView, id);
      if (giveDescTv == null) {
        break missingId;
      }

      id = R.id.give_digital_layout;
      ConstraintLayout giveDigitalLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveDigitalLayout == null) {
        break missingId;
      }

      id = R.id.give_digital_summary_tv;
      TextView giveDigitalSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (giveDigitalSummaryTv == null) {
        break missingId;
      }

      id = R.id.give_digital_title_tv;
      TextView giveDigitalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (giveDigitalTitleTv == null) {
        break missingId;
      }

      id = R.id.give_input_layout;
      LinearLayout giveInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveInputLayout == null) {
        break missingId;
      }

      id = R.id.give_layout_triangle_view;
      ImageView giveLayoutTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (giveLayoutTriangleView == null) {
        break missingId;
      }

      id = R.id.give_now_tv;
      TextView giveNowTv = ViewBindings.findChildViewById(rootView, id);
      if (giveNowTv == null) {
        break missingId;
      }

      id = R.id.give_photo_layout;
      ConstraintLayout givePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (givePhotoLayout == null) {
        break missingId;
      }

      id = R.id.give_photo_summary_tv;
      TextView givePhotoSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (givePhotoSummaryTv == null) {
        break missingId;
      }

      id = R.id.give_photo_title_tv;
      TextView givePhotoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (givePhotoTitleTv == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.photo_count_input;
      EditText photoCountInput = ViewBindings.findChildViewById(rootView, id);
      if (photoCountInput == null) {
        break missingId;
      }

      id = R.id.photo_count_layout;
      LinearLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The outermost layout element must be a ConstraintLayout; any other root type makes this
      // cast throw ClassCastException before the binding exists.
      return new ActivityGiveBinding((ConstraintLayout) rootView, digitalCountInput,
          digitalCountLayout, giveBothLayout, giveBothSummaryTv, giveBothTitleTv, giveDescTv,
          giveDigitalLayout, giveDigitalSummaryTv, giveDigitalTitleTv, giveInputLayout,
          giveLayoutTriangleView, giveNowTv, givePhotoLayout, givePhotoSummaryTv, givePhotoTitleTv,
          mobileInput, mobileLayout, photoCountInput, photoCountLayout, toolbar);
    }
    // Runs only on the failure path; getResourceName converts the stored ID into its readable
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
