/*
 * Keeps one process-wide stack of reusable BrowserView web views, created through a holder-class
 * singleton. getWebView pops a pooled view, or builds a new full-size one, detaches it from any
 * old parent and points its MutableContextWrapper at the caller's context. recycle blanks the
 * page, detaches the view and resets its base context to the application context. It then pushes
 * the view back if the pool is below maxSize, and otherwise destroys it. Both methods cast
 * getContext() to MutableContextWrapper, so every view handled here must be built with one.
 */
package com.model.mine.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.model.mine.weiget.web.BrowserView;

import java.util.Stack;

public class WebViewPool {
    private Stack<WebView> sPool = new Stack<>();
    /**
     * Zero-length array used only as the monitor guarding the stack and maxSize.
     */
    private byte[] lock = new byte[0];
    private int maxSize = 1;

    public static WebViewPool get() {
        return WebViewHolder.INSTANCE;
    }

    public void setMaxPoolSize(int maxSize) {
        synchronized (lock) {
            this.maxSize = maxSize;
        }
    }

    /**
     * init pushes straight onto the stack without checking maxSize, so size 3 with maxSize 1
     * leaves three pooled views; these get no layout params, unlike views made in getWebView.
     */
    void init(Context c, int size) {
        for (int i = 0; i < size; i++) {
            BrowserView webView = new BrowserView(new MutableContextWrapper
                    (c));
            sPool.push(webView);
        }
    }

    public WebView getWebView(Context c) {
        synchronized (lock) {
            WebView webView;
            if (sPool.size() > 0) {
                webView = sPool.pop();
                // A pooled view may still be attached to an old layout, and it must be detached
                // before the caller can add it elsewhere.
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
            } else {
                webView = new BrowserView(new MutableContextWrapper(c));
                webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // 切换为调用方传入的 Context
            ((MutableContextWrapper) webView.getContext()).setBaseContext(c);
            // Whether the view came from the pool or was new, its context is now the caller's
            // until recycle swaps it back.
            return webView;
        }
    }

    public void recycle(WebView webView) {
        if (null == webView) {
            return;
        }
        // 清空内容、从父布局移除，并切回 Application Context 后再放回池中
        webView.loadData("", "text/html", "utf-8");
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext
                (webView.getContext().getApplicationContext());
        synchronized (lock) {
            // With maxSize 1 and one view already pooled, a second recycled view is destroyed
            // rather than stored.
            if (sPool.size() < maxSize) {
                sPool.push(webView);
            } else {
                webView.destroy();
            }
        }
    }

    private static class WebViewHolder {
        private static final WebViewPool INSTANCE = new WebViewPool();
    }

    private WebViewPool() {
    }
}
