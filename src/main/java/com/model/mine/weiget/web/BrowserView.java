package com.model.mine.weiget.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for the agreement and notice pages, set up once here so pooled instances behave alike.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 自适应屏幕宽度
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // 网页不允许访问本地文件
        settings.setAllowFileAccess(false);
    }

    /**
     * Chrome client bound to one BrowserView; pages subclass it for title and progress.
     */
    public static class BrowserChromeClient extends WebChromeClient {
        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView webView) {
            mWebView = webView;
        }
    }
}
