/*
 * Gives typed access to the views of the fragment_login layout. Either inflate overload inflates
 * that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and binds the included privacy layout through ViewCheckPrivacyLayoutBinding. The private
 * constructor runs only after every lookup has returned a view; otherwise the first view found
 * missing ends bind with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout found at check_privacy_ll, so its inner views are reached
   * through that object rather than through this one.
   */
  @NonNull
  public final ViewCheckPrivacyLayoutBinding checkPrivacyLl;

  @NonNull
  public final TextView forgetPwBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView loginTypeTv;

  @NonNull
  public final LinearLayout pageContentLayout;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ConstraintLayout privacyTextLayout;

  @NonNull
  public final ImageView privacyTipsIv;

  @NonNull
  public final TextView switchLoginTypeBtn;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCheckPrivacyLayoutBinding checkPrivacyLl, @NonNull TextView forgetPwBtn,
      @NonNull TextView loginBtn, @NonNull TextView loginTypeTv,
      @NonNull LinearLayout pageContentLayout, @NonNull EditText passwordEt,
      @NonNull EditText phoneEt, @NonNull ConstraintLayout privacyTextLayout,
      @NonNull ImageView privacyTipsIv, @NonNull TextView switchLoginTypeBtn) {
    this.rootView = rootView;
    this.checkPrivacyLl = checkPrivacyLl;
    this.forgetPwBtn = forgetPwBtn;
    this.loginBtn = loginBtn;
    this.loginTypeTv = loginTypeTv;
    this.pageContentLayout = pageContentLayout;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.privacyTextLayout = privacyTextLayout;
    this.privacyTipsIv = privacyTipsIv;
    this.switchLoginTypeBtn = switchLoginTypeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, while a non-null
    // parent still supplies the root's layout params. The manual addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The include is checked first; when it is absent the if body is skipped, so control leaves
      // the block with id still holding check_privacy_ll.
      id = R.id.check_privacy_ll;
      View checkPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyLl != null) {
        ViewCheckPrivacyLayoutBinding binding_checkPrivacyLl = ViewCheckPrivacyLayoutBinding.bind(checkPrivacyLl);
        id = R.id.forget_pw_btn;
        // Setting id before each lookup makes a break report the view that failed: a layout
        // lacking both forget_pw_btn and phone_et throws naming forget_pw_btn, the first in this
        // order.
        TextView forgetPwBtn = ViewBindings.findChildViewById(rootView, id);
        if (forgetPwBtn == null) {
          break missingId;
        }

        id = R.id.login_btn;
        TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
        if (loginBtn == null) {
          break missingId;
        }

        id = R.id.login_type_tv;
        TextView loginTypeTv = ViewBindings.findChildViewById(rootView, id);
        if (loginTypeTv == null) {
          break missingId;
        }

        id = R.id.page_content_layout;
        LinearLayout pageContentLayout = ViewBindings.findChildViewById(rootView, id);
        if (pageContentLayout == null) {
          break missingId;
        }

        id = R.id.password_et;
        EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
        if (passwordEt == null) {
          break missingId;
        }

        id = R.id.phone_et;
        EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
        if (phoneEt == null) {
          break missingId;
        }

        id = R.id.privacy_text_layout;
        ConstraintLayout privacyTextLayout = ViewBindings.findChildViewById(rootView, id);
        if (privacyTextLayout == null) {
          break missingId;
        }

        id = R.id.privacy_tips_iv;
        ImageView privacyTipsIv = ViewBindings.findChildViewById(rootView, id);
        if (privacyTipsIv == null) {
          break missingId;
        }

        id = R.id.switch_login_type_btn;
        TextView switchLoginTypeBtn = ViewBindings.findChildViewById(rootView, id);
        if (switchLoginTypeBtn == null) {
          break missingId;
        }

        // The root is cast only after every child is found, so a root that is not a
        // ConstraintLayout fails here with a ClassCastException rather than the missing-view
        // error.
        return new FragmentLoginBinding((ConstraintLayout) rootView, binding_checkPrivacyLl,
            forgetPwBtn, loginBtn, loginTypeTv, pageContentLayout, passwordEt, phoneEt,
            privacyTextLayout, privacyTipsIv, switchLoginTypeBtn);
      }
    }
    // getResourceName gives the id's full package:type/name form, so the message ends with a name
    // such as id/login_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
