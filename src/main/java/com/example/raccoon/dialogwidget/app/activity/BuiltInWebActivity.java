/*
 * In-app browser. start() launches it with the target as the "url" extra, and initView reads that
 * extra, enables zoom, loads the page with a Referer header, keeps link navigation inside the
 * WebView and drives a progress bar. The back key walks the WebView history before leaving the
 * screen.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.Map;

public class BuiltInWebActivity extends AppBaseActivity {
	public WebView mWebView;
	public String mUrl;
	/**
	 * A static map shared by every instance. Only the first loadUrl in initView passes it, so
	 * pages opened through shouldOverrideUrlLoading are requested without the Referer header.
	 */
	public static Map<String, String> extraHeaders = new HashMap<>(1);
	static {
		extraHeaders.put("Referer", "https://widget.example");
	}
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, BuiltInWebActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets callers whose Context is not an activity start this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	public void initView() {
		mUrl = getIntent().getStringExtra("url");

		ProgressBar progressBar = findViewById(R.id.progress_bar);
		mWebView = findViewById(R.id.web_view);

		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);

		mWebView.loadUrl(mUrl, extraHeaders);

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// Loading the URL here and returning true keeps every link inside this WebView
				// instead of handing it to another app.
				view.loadUrl(request.getUrl().toString());
				return true;
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is hidden only at exactly 100. Any other value shows it with that
				// progress.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	@Override
	public void onBtnClick(View v) {

	}

	@Override
	public void initData() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_built_in_web;
	}

	@Override
	public boolean isLightStatusBar() {
		return false;
	}

	@Override
	public int getToolbarId() {
		return 0;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// While history exists, back steps to the previous page. Once there is none,
		// AppBaseActivity's handling finishes the activity and removes its task.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

}
