/*
 * Binds the dialog_privacy layout, which has a ConstraintLayout root and five required children.
 * The inflate overloads build the tree and call bind. bind resolves agree_tv, content_layout,
 * header_title_iv, privacy_text_tv and quit_tv in that order. It returns an instance holding final
 * references to them, or throws on the first missing ID. Unlike most dialog bindings here, the
 * root type is ConstraintLayout, so getRoot and the cast in bind both use that type.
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

public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeTv;

  /**
   * A LinearLayout child held alongside the TextViews and ImageView so callers can reach it
   * directly.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerTitleIv;

  @NonNull
  public final TextView privacyTextTv;

  @NonNull
  public final TextView quitTv;

  /**
   * Private so that bind is the only way to obtain an instance, and only once all five children
   * are found.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView headerTitleIv,
      @NonNull TextView privacyTextTv, @NonNull TextView quitTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentLayout = contentLayout;
    this.headerTitleIv = headerTitleIv;
    this.privacyTextTv = privacyTextTv;
    this.quitTv = quitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ConstraintLayout root is returned, not parent. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing ID. For example, if agree_tv and content_layout exist but
   * header_title_iv does not, id holds R.id.header_title_iv when the block exits, so the exception
   * names it and the last two IDs are never checked.
   */
  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break carry the missing view's ID out of
      // the block.
      id = R.id.agree_tv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_title_iv;
      ImageView headerTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleIv == null) {
        break missingId;
      }

      id = R.id.privacy_text_tv;
      TextView privacyTextTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextTv == null) {
        break missingId;
      }

      id = R.id.quit_tv;
      TextView quitTv = ViewBindings.findChildViewById(rootView, id);
      if (quitTv == null) {
        break missingId;
      }

      // Casts to ConstraintLayout only after every lookup succeeds. A root of another type throws
      // ClassCastException.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, agreeTv, contentLayout,
          headerTitleIv, privacyTextTv, quitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
