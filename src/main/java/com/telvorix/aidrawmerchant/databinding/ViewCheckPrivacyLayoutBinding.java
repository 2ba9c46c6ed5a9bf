/*
 * Gives typed handles to the privacy-agreement row: its text and the read-privacy check icon. Both
 * inflate overloads end in bind, which requires privacy_text_tv and read_privacy_iv somewhere
 * under a LinearLayout root and throws, naming the first id it cannot find. The binding only holds
 * these views; the text, the icon state and any click handling are set by the code that uses it.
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

/**
 * Binds view_check_privacy_layout, included in fragment_login as check_privacy_ll: the
 * agreement text and the read-privacy check icon.
 */
public final class ViewCheckPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyTextTv;

  @NonNull
  public final ImageView readPrivacyIv;

  private ViewCheckPrivacyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyTextTv, @NonNull ImageView readPrivacyIv) {
    this.rootView = rootView;
    this.privacyTextTv = privacyTextTv;
    this.readPrivacyIv = readPrivacyIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned row is standalone until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.view_check_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckPrivacyLayoutBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      // Checked before the icon, so a layout missing both views reports privacy_text_tv.
      id = R.id.privacy_text_tv;
      TextView privacyTextTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextTv == null) {
        break missingId;
      }

      id = R.id.read_privacy_iv;
      ImageView readPrivacyIv = ViewBindings.findChildViewById(rootView, id);
      if (readPrivacyIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException here.
      return new ViewCheckPrivacyLayoutBinding((LinearLayout) rootView, privacyTextTv,
          readPrivacyIv);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
