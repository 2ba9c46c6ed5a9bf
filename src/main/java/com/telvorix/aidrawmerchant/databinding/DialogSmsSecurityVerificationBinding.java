/*
 * Binds the dialog_sms_security_verification layout, which has a ConstraintLayout root and one
 * BaseWebView child. inflate creates the tree, and bind finds the web view by ID. bind returns
 * both views in one holder, or throws when the web view is absent.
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
import com.telvorix.aidrawmerchant.view.webview.BaseWebView;

public final class DialogSmsSecurityVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseWebView verificationWv;

  private DialogSmsSecurityVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseWebView verificationWv) {
    this.rootView = rootView;
    this.verificationWv = verificationWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below does. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sms_security_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmsSecurityVerificationBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check takes the place of a labeled block.
    int id = R.id.verification_wv;
    BaseWebView verificationWv = ViewBindings.findChildViewById(rootView, id);
    if (verificationWv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout.
    return new DialogSmsSecurityVerificationBinding((ConstraintLayout) rootView, verificationWv);
  }
}
