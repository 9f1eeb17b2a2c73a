/*
 * Service that renders a web page offscreen for each web widget and saves a bitmap of it for the
 * widget to show. The static webViews map holds one WebView per app-widget id and is shared with
 * WebVView. On the first start for a widget, a new WebView loads the configured URL and is
 * captured when the page finishes. Later starts re-lay out the same view at the current widget
 * size and capture it again. Removing a map entry forces a fresh load on the next start.
 */
package com.example.raccoon.dialogwidget.widget.web.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.BitmapFileLoader;

public class WebDataSource extends Service {

    public boolean showUpdateToast;
    public static ConcurrentMap<Integer, WebView> webViews = new ConcurrentHashMap<>();

    public WebDataSource() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is null when the system restarts a sticky service, and there is no widget to
        // work on then.
        if (intent == null) {
            return START_STICKY;
        }

        showUpdateToast = intent.getBooleanExtra("INTENT_SHOE_UPDATE_TOAST", false);

        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");

        if (appWidget == null) {
            return START_STICKY;
        }
        WidgetFeature wf = appWidget.getWidgetFeature();
        // With no URL configured nothing is loaded. The toast appears only when the caller asked
        // for it.
        if (TextUtils.isEmpty(wf.getWebViewUrl())) {
            if (showUpdateToast) {
                FrameWorkWidget.showToast(this, "\u8bf7\u5148\u914d\u7f6eurl\u5730\u5740");
            }
            return START_STICKY;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        // Converts the widget's current option bundle into a width and height used to lay out the
        // offscreen view.
        Point point = FrameWorkWidget.getWidgetSize(FrameWorkWidget.getWidgetSizeOptions(
                appWidgetManager.getAppWidgetOptions(appWidget.getAppWidgetId())));

        if (webViews.containsKey(appWidget.getAppWidgetId())) {
            // Zero dimensions are raised to 1 because Bitmap.createBitmap rejects a width or
            // height of 0. A size of (0, 200) lays out as 1x200.
            int w = point.x == 0 ? 1 : point.x;
            int h = point.y == 0 ? 1 : point.y;
            WebView wv = webViews.get(appWidget.getAppWidgetId());
            // The view is never attached to a window, so this layout call alone sets the width and
            // height that captureView reads.
            wv.layout(0, 0, w, h);
            BitmapFileLoader.save(appWidget.getAppWidgetId() + "_web_widget_img_key", captureView(wv));
            FrameWorkWidget.updateWidget(this, appWidget);
        } else {
            // The WebView is created on the thread that runs onStartCommand, which for a Service
            // is the main thread. WebVView destroys dropped views there too.
            WebView webView = new WebView(this);
            WebSettings settings = webView.getSettings();
            //自适应
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setVerticalScrollBarEnabled(false);
            webView.loadUrl(wf.getWebViewUrl());
            // Lays out before the page finishes so the capture in onPageFinished has a non-zero
            // size.
            webView.layout(0, 0, Math.max(point.x, 1), Math.max(point.y, 1));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Captures the local webView rather than the callback's view argument, and
                    // saves under the key WebVView reads.
                    BitmapFileLoader.save(appWidget.getAppWidgetId() + "_web_widget_img_key", captureView(webView));
                    FrameWorkWidget.updateWidget(WebDataSource.this, appWidget);
                }
            });
            // Stored at once, so a start arriving before the page finishes takes the recapture
            // branch instead of creating a second view.
            webViews.put(appWidget.getAppWidgetId(), webView);
        }

        return START_STICKY;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap the size of its current layout, at 4 bytes per
     * pixel. A 400x300 view needs 480,000 bytes. The view must already be laid out with a non-zero
     * size.
     */
    public final Bitmap captureView(WebView webView) {
        int w = webView.getWidth();
        int h = webView.getHeight();


        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);

        return bitmap;
    }


}
