/*
 * Keeps typed references to seven views of one layout rooted in a ConstraintLayout: two EditTexts,
 * three LinearLayouts, a TextView and an appcompat Toolbar. inflate creates the tree and passes it
 * to bind, while bind alone serves an existing tree. bind resolves the IDs one by one, stopping at
 * the first one absent, and constructs the binding only when all seven resolve, so its fields are
 * never null.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ActivityGiveWritingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout giveInputLayout;

  @NonNull
  public final TextView giveNowTv;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final LinearLayout mobileLayout;

  /**
   * The appcompat Toolbar class, so the layout element with this ID must be that class or extend
   * it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText writingCountInput;

  @NonNull
  public final LinearLayout writingCountLayout;

  /**
   * Private; bind is the single caller and passes views already checked for null, in field order.
   */
  private ActivityGiveWritingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout giveInputLayout, @NonNull TextView giveNowTv,
      @NonNull EditText mobileInput, @NonNull LinearLayout mobileLayout,
      @NonNull Toolbar toolbar, @NonNull EditText writingCountInput,
      @NonNull LinearLayout writingCountLayout) {
    this.rootView = rootView;
    this.giveInputLayout = giveInputLayout;
    this.giveNowTv = giveNowTv;
    this.mobileInput = mobileInput;
    this.mobileLayout = mobileLayout;
    this.toolbar = toolbar;
    this.writingCountInput = writingCountInput;
    this.writingCountLayout = writingCountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the returned root is not yet part
    // of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout's own root, which bind needs;
    // attaching, if asked, is done in the next step.
    View root = inflater.inflate(R.layout.activity_give_writing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveWritingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress; if give_input_layout and give_now_tv resolve but
      // mobile_input does not, the break leaves id at mobile_input and the error names it.
      id = R.id.give_input_layout;
      LinearLayout giveInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveInputLayout == null) {
        break missingId;
      }

      id = R.id.give_now_tv;
      TextView giveNowTv = ViewBindings.findChildViewById(rootView, id);
      if (giveNowTv == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.writing_count_input;
      EditText writingCountInput = ViewBindings.findChildViewById(rootView, id);
      if (writingCountInput == null) {
        break missingId;
      }

      id = R.id.writing_count_layout;
      LinearLayout writingCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (writingCountLayout == null) {
        break missingId;
      }

      // Casting requires the layout's outermost element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of a binding.
      return new ActivityGiveWritingBinding((ConstraintLayout) rootView, giveInputLayout,
          giveNowTv, mobileInput, mobileLayout, toolbar, writingCountInput, writingCountLayout);
    }
    // Reached only after a break; the numeric ID is turned into its package:id/entry resource name
    // so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
