/*
 * Shows one RSS entry's page in a WebView that prefers cached copies. initView sets up the WebView
 * and its progress and title callbacks. initData then loads the URL from the intent, or closes
 * with a toast when it is missing. Back steps through the page history before leaving, and
 * onDestroy releases the WebView.
 */
package com.example.raccoon.dialogwidget.widget.rss.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.AppBaseActivity;

/**
 * The in-app reader of an RSS entry (URL_INTENT_KEY), opened when the widget's "load cache"
 * setting is on: pages are read from the WebView cache before the network.
 */
public class RssWebActivity extends AppBaseActivity {

    public static int requestCode = 1001;

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rss_web;
    }

    @Override
    public int getToolbarId() {
        // 0 means this screen has no toolbar.
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.rss_web_view);
        progressBar = findViewById(R.id.rss_web_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Serves a cached copy whenever one exists, even a stale one, and goes to the network only
        // when none is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100, at 40 for example, and hides once loading
                // reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title becomes the activity title.
                setTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("URL_INTENT_KEY");
        // Without a URL nothing is loaded and the screen closes right after the toast.
        if (TextUtils.isEmpty(url)) {
            showToast("不存在链接");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBtnClick(View v) {
    }

    /** Back goes back in the page history first. */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history; otherwise it reaches the activity as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        webView.destroy();
        super.onDestroy();
    }
}
