/*
 * WebView subclass with no behaviour of its own. Its three constructors pass their arguments
 * straight to the matching WebView ones, so it can be created in code or inflated from XML.
 */
package com.telvorix.aidrawmerchant.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 项目中WebView的基类
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
