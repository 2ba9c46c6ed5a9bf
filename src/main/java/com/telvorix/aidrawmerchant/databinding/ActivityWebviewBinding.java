/*
 * Binds the web page layout, whose root is a RelativeLayout. inflate loads
 * R.layout.activity_webview, and bind resolves eleven child views. These are the
 * ListenScrollWebView under content_wv, the FrameLayout under webView_container, a ProgressBar,
 * and the RelativeLayouts under toolbar_layout and trans_toolbar_layout. They also include two
 * parallel sets of back icon, title text and share icon, one set with the trans_toolbar prefix and
 * one without. All eleven are required: bind stops at the first id it cannot find and throws
 * naming it, so no binding ever holds a partial set of views.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.webview.ListenScrollWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backIv, pageTitleTv and shareIv match transToolbarBackIv, transToolbarPageTitleTv and
   * transToolbarShareIv by type. bind requires both sets, so removing either set's ids from the
   * layout breaks binding.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ListenScrollWebView contentWv;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView transToolbarBackIv;

  @NonNull
  public final RelativeLayout transToolbarLayout;

  @NonNull
  public final TextView transToolbarPageTitleTv;

  @NonNull
  public final ImageView transToolbarShareIv;

  @NonNull
  public final ProgressBar webProgressBar;

  /**
   * Comes from the id webView_container; its mixed case is why the lookup refers to
   * R.id.webView_container while the field is named webViewContainer.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ListenScrollWebView contentWv, @NonNull TextView pageTitleTv,
      @NonNull ImageView shareIv, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView transToolbarBackIv, @NonNull RelativeLayout transToolbarLayout,
      @NonNull TextView transToolbarPageTitleTv, @NonNull ImageView transToolbarShareIv,
      @NonNull ProgressBar webProgressBar, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentWv = contentWv;
    this.pageTitleTv = pageTitleTv;
    this.shareIv = shareIv;
    this.toolbarLayout = toolbarLayout;
    this.transToolbarBackIv = transToolbarBackIv;
    this.transToolbarLayout = transToolbarLayout;
    this.transToolbarPageTitleTv = transToolbarPageTitleTv;
    this.transToolbarShareIv = transToolbarShareIv;
    this.webProgressBar = webProgressBar;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root that bind casts;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven sequential lookups share one id variable. The order here decides which id is reported
    // when several are missing: without both share_iv and web_progress_bar, the message names
    // share_iv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.content_wv;
      // Typed as ListenScrollWebView, so a view of any other class under content_wv fails with
      // ClassCastException at this assignment.
      ListenScrollWebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_back_iv;
      ImageView transToolbarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarBackIv == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_layout;
      RelativeLayout transToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarLayout == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_page_title_tv;
      TextView transToolbarPageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarPageTitleTv == null) {
        break missingId;
      }

      id = R.id.trans_toolbar_share_iv;
      ImageView transToolbarShareIv = ViewBindings.findChildViewById(rootView, id);
      if (transToolbarShareIv == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webView_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Twelve references reach the constructor in the same order as its parameters. The root cast
      // requires the layout's root element to be a RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, backIv, contentWv, pageTitleTv,
          shareIv, toolbarLayout, transToolbarBackIv, transToolbarLayout, transToolbarPageTitleTv,
          transToolbarShareIv, webProgressBar, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
