/*
 * Shows a web page or an HTML fragment in a WebView borrowed from WebViewPool and handed back to
 * it in onDestroy. The string fields are filled from Intent extras by the injector before doInit
 * reads them. When content is non-empty it is wrapped in a mobile-friendly HTML page and loaded
 * directly, ignoring url; otherwise url is loaded, with a Referer header when referer is set.
 */
package com.model.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.model.common.BaseAppActivity;
import com.model.mine.databinding.ActivityWebBinding;
import com.model.mine.utils.WebViewPool;
import com.model.mine.weiget.web.BrowserView;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseAppActivity<ActivityWebBinding> {

    /**
     * These fields are public and non-final because the injector assigns them directly.
     */
    public String title;

    public String url;

    public String content;

    public String referer;

    public String orderNo;

    private WebView mWebView;


    @Override
    protected void doInit() {
        // The pooled view is added to flContent before anything is loaded into it.
        mWebView = WebViewPool.get().getWebView(this);
        binding.flContent.addView(mWebView);

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        binding.flContent.setVisibility(View.VISIBLE);
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (!TextUtils.isEmpty(referer)) {
            extraHeaders.put("Referer", referer);
        }
        if (!TextUtils.isEmpty(content)) {
            // A null base URL leaves relative links in content with no origin to resolve against.
            mWebView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        } else {
            if (!extraHeaders.isEmpty()) {
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.loadUrl(url, extraHeaders);
            } else {
                mWebView.setWebViewClient(new WebViewClient());
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    protected void doListener() {
        // The cast requires the pooled view to be a BrowserView, and mWebView must already have
        // been assigned by doInit.
        mWebView.setWebChromeClient(new BrowserView.BrowserChromeClient((BrowserView) mWebView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //进度改变
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(orderNo)) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling after super.onDestroy returns the view to the pool for later screens.
        WebViewPool.get().recycle(mWebView);
    }

    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        // For example bodyHTML "<p>Hi</p>" yields the fixed head followed by
        // <body><p>Hi</p></body></html>; the viewport meta and img rule keep images within the
        // screen width.
        return head + "<body>" + bodyHTML + "</body></html>";
    }

}
