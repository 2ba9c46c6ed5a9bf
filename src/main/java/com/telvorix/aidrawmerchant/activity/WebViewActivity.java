/*
 * Shows a web page in a WebView, under either a plain toolbar or a transparent overlay toolbar.
 * The static launchers pack the URL, a suffix, a title and style flags into a Bundle, and
 * getExtras reads them back into fields. onCreate then uses those fields to set the status bar,
 * configure the toolbars and WebView settings, and load the URL joined with its suffix. The nested
 * WebViewClient hands non-web links to other apps and hides the page until it finishes loading.
 * The chrome client tracks the title, the progress bar and full-screen custom views, and back
 * navigation walks WebView history before closing the activity.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityWebviewBinding;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

/**
 * 用于打开普通网页
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * Chooses which toolbar init shows, and which toolbar showFullScreen, onPageFinished and
     * onReceivedTitle later act on.
     */
    private boolean isTransToolbarStyle;
    private boolean isDarkStatusBarText;
    private boolean isShareEnable;
    private String pageUrl;
    private String pageTitle;
    /**
     * Appended verbatim to pageUrl before loading. getExtras defaults it to an empty string when
     * the value is absent or null, so the join never adds the text "null".
     */
    private String attachment;


    /**
     * These keys are shared by both launchers and getExtras, so a key renamed on one side silently
     * falls back to the defaults in getExtras.
     */
    private static final String EXTRA_TRANS_TOOL_BAR = "extra_trans_tool_bar";
    private static final String EXTRA_DARK_STATUS_BAR_TEXT = "extra_dark_status_bar_text";
    private static final String EXTRA_SHARE_ENABLE = "extra_share_enable";
    private static final String EXTRA_PAGE_URL = "extra_page_url";
    private static final String EXTRA_ATTACHMENT = "extra_attachment";
    private static final String EXTRA_PAGE_TITLE = "extra_page_title";

    /**
     * 打开普通样式的打开WebView
     *
     * @param context          context
     * @param pageUrl          页面链接
     * @param attachment       需要单独拼接到url后的内容
     * @param pageTitle        标题
     * @param isShareEnable    是否可以分享
     */
    public static void launchNormalStyle(Context context, String pageUrl, String attachment, String pageTitle, boolean isShareEnable) {
        // The normal style always turns the transparent toolbar off and always uses dark status
        // bar text; only the caller's share flag varies.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PAGE_URL, pageUrl);
        bundle.putString(EXTRA_ATTACHMENT, attachment);
        bundle.putString(EXTRA_PAGE_TITLE, pageTitle);
        bundle.putBoolean(EXTRA_TRANS_TOOL_BAR, false);
        bundle.putBoolean(EXTRA_DARK_STATUS_BAR_TEXT, true);
        bundle.putBoolean(EXTRA_SHARE_ENABLE, isShareEnable);
        goToActivity(context, WebViewActivity.class, bundle);
    }

    /**
     * 打开透明沉浸式样式的WebView
     *
     * @param context           context
     * @param pageUrl           页面链接
     * @param attachment        需要单独拼接到url后的内容
     * @param pageTitle         标题
     * @param isDarkStatusBar   状态栏文字是否是黑色的
     * @param isShareEnable     是否可以分享
     */
    public static void launchTransStyle(Context context, String pageUrl, String attachment, String pageTitle, boolean isDarkStatusBar,  boolean isShareEnable) {
        // This is the only launcher that lets the caller choose the status bar text colour.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PAGE_URL, pageUrl);
        bundle.putString(EXTRA_ATTACHMENT, attachment);
        bundle.putString(EXTRA_PAGE_TITLE, pageTitle);
        bundle.putBoolean(EXTRA_TRANS_TOOL_BAR, true);
        bundle.putBoolean(EXTRA_DARK_STATUS_BAR_TEXT, isDarkStatusBar);
        bundle.putBoolean(EXTRA_SHARE_ENABLE, isShareEnable);
        goToActivity(context, WebViewActivity.class, bundle);
    }

    @Override
    protected ActivityWebviewBinding getViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTransparentStatusBar and init read the extras fields, so those fields must already be
        // filled when super.onCreate returns. init must run before initWebView so the settings and
        // JS interface exist before the load.
        super.onCreate(savedInstanceState);
        // 通过 WebView 打开的页面，状态栏背景一定为透明的
        setTransparentStatusBar(isDarkStatusBarText);
        init();
        initWebView(pageUrl);
    }

    @Override
    protected void getExtras(Bundle extras) {
        // If a key is absent, the page gets the opaque toolbar, dark status bar text and sharing
        // enabled.
        isTransToolbarStyle = extras.getBoolean(EXTRA_TRANS_TOOL_BAR, false);
        isDarkStatusBarText = extras.getBoolean(EXTRA_DARK_STATUS_BAR_TEXT, true);
        isShareEnable = extras.getBoolean(EXTRA_SHARE_ENABLE, true);
        pageUrl = extras.getString(EXTRA_PAGE_URL);
        attachment = extras.getString(EXTRA_ATTACHMENT, "");
        pageTitle = extras.getString(EXTRA_PAGE_TITLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached and hidden at once, but its teardown is deferred. Inside the
        // teardown, stopLoading, disabling JavaScript, clearing history and removing children all
        // come before destroy, because the WebView must not be used after destroy.
        binding.webViewContainer.removeView(binding.contentWv);
        binding.contentWv.getSettings().setBuiltInZoomControls(true);
        binding.contentWv.setVisibility(View.GONE);
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        // 等缩放控件超时后再销毁 WebView
        new Handler().postDelayed(() -> {
            binding.contentWv.stopLoading();
            binding.contentWv.getSettings().setJavaScriptEnabled(false);
            binding.contentWv.clearHistory();
            binding.contentWv.removeAllViews();
            binding.contentWv.destroy();
        }, timeout);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Shared by the hardware back key and both toolbar back icons. It steps back through page
     * history and finishes the activity only when no history remains.
     */
    private void goBack() {
        if (binding.contentWv.canGoBack()) {
            binding.contentWv.goBack();
        } else {
            finish();
        }
    }

    /**
     * A single listener serves both toolbars by view ID, so back behaves the same in either style.
     */
    private final View.OnClickListener onClickListener = v -> {
          int clickId = v.getId();
        if (clickId == R.id.back_iv ||  clickId == R.id.trans_toolbar_back_iv) {
            // 返回
            goBack();
        } else if (clickId == R.id.share_iv ||  clickId == R.id.trans_toolbar_share_iv) {
            // 分享

        }
    };

    private void init() {
        // The status bar is transparent and the content is drawn under it, so both toolbars are
        // padded down by the status bar height.
        binding.toolbarLayout.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        binding.transToolbarLayout.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        // The icons and title colour follow the status bar text colour: dark text gives black
        // icons and a C_333333 title, otherwise they are white.
        binding.transToolbarBackIv.setImageResource(isDarkStatusBarText ? R.drawable.common_back_black_16 :  R.drawable.common_back_white_16);
        binding.transToolbarShareIv.setImageResource(isDarkStatusBarText ? R.drawable.common_icon_share_black_60x60 :  R.drawable.common_icon_share_white_60x60);
        binding.transToolbarPageTitleTv.setTextColor(ContextCompat.getColor(this, isDarkStatusBarText ? R.color.C_333333 : R.color.white));

        WebSettings webSettings = binding.contentWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages reach this object as window.telvorixNative; it is only available while JavaScript
        // is enabled.
        binding.contentWv.addJavascriptInterface(new JSInterface(), "telvorixNative");

        // The app marker is appended to the engine's default user agent rather than replacing it,
        // so pages can detect the app and still see the usual browser tokens.
        String userAgent = webSettings.getUserAgentString();
        String extraUserAgent =  " TelvoRix/android_1.3.0";
        webSettings.setUserAgentString(userAgent + extraUserAgent);
        // 使用 localStorage 则必须打开
        webSettings.setDomStorageEnabled(true);
        // 根据 cache-control 决定是否从网络上取数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        // for android 5.0以上
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(false);  // 是否支持缩放
        webSettings.setBuiltInZoomControls(false);  // 是否显示缩放按钮
        // 支持 viewport，并以概览模式缩放页面以适应 WebView 宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Only one toolbar is shown. The hidden share icon is INVISIBLE rather than GONE, so it
        // keeps its space and the title layout does not shift. Share clicks are not wired here but
        // in onPageFinished.
        if (isTransToolbarStyle) {
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.transToolbarLayout.setVisibility(View.VISIBLE);
            binding.transToolbarPageTitleTv.setText(pageTitle);
            binding.transToolbarBackIv.setOnClickListener(onClickListener);
            if (isShareEnable) {
                binding.transToolbarShareIv.setVisibility(View.VISIBLE);
            } else {
                binding.transToolbarShareIv.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.transToolbarLayout.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.pageTitleTv.setText(pageTitle);
            binding.backIv.setOnClickListener(onClickListener);
            if (isShareEnable) {
                binding.shareIv.setVisibility(View.VISIBLE);
            } else {
                binding.shareIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initWebView(String targetUrl) {
        binding.contentWv.setWebViewClient(new CustomClient());
        binding.contentWv.setWebChromeClient(new CustomChromeClient());
        // For example, a pageUrl of X and an attachment of "?id=7" load "X?id=7". The load is
        // posted to the view's queue instead of being run at once.
        String url = targetUrl + attachment;
        binding.contentWv.post(() -> binding.contentWv.loadUrl(url));
    }

    private boolean shouldOverrideUrlLoadingByApp(WebView webView, String url) {
        // Any URL starting with "http" (which includes "https") or "ftp" stays in the WebView. Any
        // other scheme is parsed as an intent URI. The component and selector are cleared and
        // BROWSABLE is added, so the intent resolves only through browsable intent filters and not
        // to a named class. The method returns true even if parsing or starting fails, so the
        // WebView never tries to load such a URL itself.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            // 表示不是网络页面链接，此时如果打开这个界面，就表示需要跳转到APP
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // 在新任务中打开目标页面
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        }
        return false;
    }

    // 全屏、退出全屏
    private void showFullScreen(boolean enable) {
        // Hides whichever toolbar the style uses and toggles the window's FLAG_FULLSCREEN. The
        // custom view show and hide callbacks call it as a pair.
        if (isTransToolbarStyle) {
            binding.transToolbarLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
        }
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private class JSInterface {
    }

    /** 用于处理网页链接的加载状态 */
    private class CustomClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Non-web links are handled first. A non-empty URL with a null hit test result is
            // loaded explicitly in this WebView; anything else falls to the default handling.
            if (shouldOverrideUrlLoadingByApp(view, url)) {
                return true;
            }

            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                // hitTestResult 为 null 时直接由 WebView 加载该链接
                view.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The page stays hidden from the start of each load until onPageFinished, so a partly
            // rendered page is not shown while the progress bar reports loading.
            super.onPageStarted(view, url, favicon);
            // 隐藏webView界面
            view.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 显示webView界面
            view.setVisibility(View.VISIBLE);
            // 开启分享
            if (isShareEnable) {
                // The share listener is attached only after a page finishes, so the share icon
                // ignores taps until the first load completes.
                if (isTransToolbarStyle) {
                    binding.transToolbarShareIv.setOnClickListener(onClickListener);
                } else {
                    binding.shareIv.setOnClickListener(onClickListener);
                }
            }

        }

    }

    // 实现WebChromeClient此类来辅助WebView处理JavaScript的对话框、网站图标、网站标题、加载进度等
    private class CustomChromeClient extends WebChromeClient {
        private View customView;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // 以h5的标题为title
            if (!isTransToolbarStyle) {
                // Only the plain toolbar follows the page title; the transparent toolbar keeps the
                // title passed by the launcher. A page title equal to the unfound_page string is
                // replaced with the app name.
                if (getString(R.string.unfound_page).equals(title)) {
                    binding.pageTitleTv.setText(R.string.app_name);
                } else {
                    binding.pageTitleTv.setText(title);
                }
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // 进入全屏显示网页提供的自定义视图（如视频）
            super.onShowCustomView(view, callback);
            // A non-null customView means full screen is already active. A second request is
            // rejected through its callback, so only one custom view is attached at a time.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            binding.webViewContainer.addView(customView);
            showFullScreen(true);
        }

        @Override
        public void onHideCustomView() {
            // 移除自定义视图并退出全屏
            super.onHideCustomView();
            // Clearing customView lets the next onShowCustomView be accepted.
            binding.webViewContainer.removeView(customView);
            customView = null;
            showFullScreen(false);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is made visible again on each new load. At 100 it is hidden after 500 ms, so
            // the full bar is briefly seen before it disappears.
            if (binding.webProgressBar.getVisibility() == View.GONE) {
                binding.webProgressBar.setVisibility(View.VISIBLE);
            }
            binding.webProgressBar.setProgress(progress);
            if (progress == 100) {
                new android.os.Handler().postDelayed(() -> binding.webProgressBar.setVisibility(View.GONE), 500);
            }
            super.onProgressChanged(view, progress);
        }
    }
}
