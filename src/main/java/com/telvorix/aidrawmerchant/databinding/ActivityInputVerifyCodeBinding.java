/*
 * Binds the verify-code screen's layout to typed fields. inflate builds the view tree, then bind
 * finds each required child by ID and either returns a filled holder or throws, naming the first
 * ID it could not find. Callers take getRoot for the screen content and then use the public fields
 * directly. Every field is final and is set once in the private constructor, so a binding always
 * reflects the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.LastInputEditText;

public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView resentVerificationCodeTv;

  /**
   * vcEt1 to vcEt4 are the four LastInputEditText boxes, kept as separate fields in the same
   * 1-to-4 order that bind looks them up.
   */
  @NonNull
  public final LastInputEditText vcEt1;

  @NonNull
  public final LastInputEditText vcEt2;

  @NonNull
  public final LastInputEditText vcEt3;

  @NonNull
  public final LastInputEditText vcEt4;

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityInputVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout container, @NonNull TextView countDownTv,
      @NonNull TextView phoneNumberTv, @NonNull TextView resentVerificationCodeTv,
      @NonNull LastInputEditText vcEt1, @NonNull LastInputEditText vcEt2,
      @NonNull LastInputEditText vcEt3, @NonNull LastInputEditText vcEt4) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.countDownTv = countDownTv;
    this.phoneNumberTv = phoneNumberTv;
    this.resentVerificationCodeTv = resentVerificationCodeTv;
    this.vcEt1 = vcEt1;
    this.vcEt2 = vcEt2;
    this.vcEt3 = vcEt3;
    this.vcEt4 = vcEt4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false for attaching, whatever the caller asked. The parent is still given
    // so the inflater can build layout params for the root from it, and any attaching happens in
    // the step below.
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if close_iv is found but container is not, id equals R.id.container when control
    // leaves the block.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resent_verification_code_tv;
      TextView resentVerificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (resentVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.vc_et_1;
      LastInputEditText vcEt1 = ViewBindings.findChildViewById(rootView, id);
      if (vcEt1 == null) {
        break missingId;
      }

      id = R.id.vc_et_2;
      LastInputEditText vcEt2 = ViewBindings.findChildViewById(rootView, id);
      if (vcEt2 == null) {
        break missingId;
      }

      id = R.id.vc_et_3;
      LastInputEditText vcEt3 = ViewBindings.findChildViewById(rootView, id);
      if (vcEt3 == null) {
        break missingId;
      }

      id = R.id.vc_et_4;
      LastInputEditText vcEt4 = ViewBindings.findChildViewById(rootView, id);
      if (vcEt4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // root taken from another layout.
      return new ActivityInputVerifyCodeBinding((ConstraintLayout) rootView, closeIv, container,
          countDownTv, phoneNumberTv, resentVerificationCodeTv, vcEt1, vcEt2, vcEt3, vcEt4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
