/*
 * A WebView that reports each scroll change's new vertical offset to one optional listener; the
 * listener is replaced on each set call, and with none set scrolling behaves as in BaseWebView.
 */
package com.telvorix.aidrawmerchant.view.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用于监听滚动的WebView
 *
 */
public class ListenScrollWebView extends BaseWebView {

    private OnScrollListener mOnScrollListener;

    public ListenScrollWebView(Context context) {
        super(context);
    }

    public ListenScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call runs first, then only the new top offset t is forwarded; horizontal
        // and old offsets are dropped.
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollListener) {
            mOnScrollListener.onScroll(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mOnScrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int vertical);
    }
}
