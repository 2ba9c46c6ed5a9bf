/*
 * Binds the dialog_show_order_themes_detail layout, whose FrameLayout root contains a close image,
 * a RelativeLayout and a themes list. inflate builds the tree and calls bind. bind resolves the
 * three children by ID in order and either returns them in one holder or throws naming the first
 * one missing.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogShowOrderThemesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A child found by ID inside the root. It is not the view returned by getRoot(), which is the
   * outer FrameLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView themesRv;

  private DialogShowOrderThemesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView themesRv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.rootLayout = rootLayout;
    this.themesRv = themesRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets its layout params shape the root. The addView below
    // attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_order_themes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowOrderThemesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path, where id still
    // holds the lookup that came back null.
    missingId: {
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

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      return new DialogShowOrderThemesDetailBinding((FrameLayout) rootView, closeIv, rootLayout,
          themesRv);
    }
    // getResourceName gives a package-qualified name ending in a form such as id/themes_rv, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
