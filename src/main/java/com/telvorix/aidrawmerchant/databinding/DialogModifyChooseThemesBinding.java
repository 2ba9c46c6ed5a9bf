/*
 * Binds the dialog_modify_choose_themes layout: a FrameLayout root with six required children,
 * among them two RelativeLayouts, two TextViews and a RecyclerView. The inflate overloads create
 * the tree and pass its root to bind. bind resolves each child by ID in field order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first missing ID. References are set once and never reassigned.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogModifyChooseThemesBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. It is distinct from the rootLayout child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A RelativeLayout child with ID root_layout, found by lookup inside the FrameLayout root rather
   * than being the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView selectedThemeNumTv;

  /**
   * A container that is looked up and held separately from the TextViews, so callers can change it
   * as a whole.
   */
  @NonNull
  public final RelativeLayout themeNumLayout;

  @NonNull
  public final TextView themeRangeTv;

  @NonNull
  public final RecyclerView themesRv;

  /**
   * Private so that every instance comes from bind with all six children resolved.
   */
  private DialogModifyChooseThemesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout rootLayout,
      @NonNull TextView selectedThemeNumTv, @NonNull RelativeLayout themeNumLayout,
      @NonNull TextView themeRangeTv, @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.selectedThemeNumTv = selectedThemeNumTv;
    this.themeNumLayout = themeNumLayout;
    this.themeRangeTv = themeRangeTv;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyChooseThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyChooseThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned. If attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_choose_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close_iv, root_layout, selected_theme_num_tv, theme_num_layout,
   * theme_range_tv, themes_rv. For example, if only themes_rv is absent, the five earlier lookups
   * succeed, id ends as R.id.themes_rv, and the exception names it.
   */
  @NonNull
  public static DialogModifyChooseThemesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      // id is updated before each lookup because the code after the block reads it to build the
      // error message.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.selected_theme_num_tv;
      TextView selectedThemeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeNumTv == null) {
        break missingId;
      }

      id = R.id.theme_num_layout;
      RelativeLayout themeNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeNumLayout == null) {
        break missingId;
      }

      id = R.id.theme_range_tv;
      TextView themeRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeRangeTv == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found. A root of another type
      // throws ClassCastException here.
      return new DialogModifyChooseThemesBinding((FrameLayout) rootView, closeIv, rootLayout,
          selectedThemeNumTv, themeNumLayout, themeRangeTv, themesRv);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
