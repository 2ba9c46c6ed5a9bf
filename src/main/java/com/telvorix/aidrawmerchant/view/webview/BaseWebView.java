package com.telvorix.aidrawmerchant.view.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 项目中WebView的基类
 * Works around the WebView resource crash of Android 5.0/5.1 (it is given a context with a fresh
 * configuration there) and removes the JavaScript bridges the system itself injects, so a page can
 * reach no native object but those the screens add.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(getFixedContext(context));
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init();
    }

    private void init() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * On API 21 and 22 a WebView inflated with an AppCompat context can fail to find its own
     * resources; a configuration context avoids that. Other versions keep the given context.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
