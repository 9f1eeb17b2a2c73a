/*
 * Widget view that shows the page snapshot saved by WebDataSource, or a progress bar until one
 * exists. Its button clicks, item binds and intents all restart WebDataSource for this widget. The
 * refresh button first removes the widget's cached WebView from WebDataSource.webViews, so the
 * service builds and loads a new one instead of recapturing the old one.
 */
package com.example.raccoon.dialogwidget.widget.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.web.service.WebDataSource;

import unnamed.BaseCollectionWidget;
import unnamed.BitmapFileLoader;
import unnamed.WidgetType;

public class WebVView extends BaseCollectionWidget {

    public WebVView(Context context, AppWidget widget) {
        super(context, R.layout.widget_web, widget);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        // The key must match the one WebDataSource saves under: the app-widget id followed by
        // "_web_widget_img_key". For example, widget 42 reads "42_web_widget_img_key".
        Bitmap bitmap = BitmapFileLoader.load(widget.getAppWidgetId() + "_web_widget_img_key");
        // A null bitmap means no capture has been saved yet, so the progress bar is shown in place
        // of the image.
        if (bitmap != null) {
            setViewVisibility(R.id.widget_web_image, View.VISIBLE);
            setViewVisibility(R.id.widget_web_pb, View.GONE);
            setImageViewBitmap(R.id.widget_web_image, bitmap);
        } else {
            setViewVisibility(R.id.widget_web_image, View.GONE);
            setViewVisibility(R.id.widget_web_pb, View.VISIBLE);
        }

        // Both buttons carry the same extras. onChildClickEvent tells them apart only by resource
        // id.
        setClickIntent(context, R.id.web_btn_refresh, new Intent().putExtras(widgetOptions));
        setClickIntent(context, R.id.tv_web_edit, new Intent().putExtras(widgetOptions));
    }

    @Override
    public void onChildClickEvent(int resId, Intent intent) {
        switch (resId) {
            case R.id.web_btn_refresh:
                // Refresh drops the cached WebView so the data source builds a new one and reloads
                // the URL. Other clicks only recapture the existing view. The dropped view is
                // destroyed on the main thread, where the data source made it.
                final WebView dropped = WebDataSource.webViews.remove(widget.getAppWidgetId());
                if (dropped != null) {
                    new Handler(Looper.getMainLooper()).post(dropped::destroy);
                }
                break;
            default:
                break;
        }
        // Runs for every child click, including edit, after any refresh-specific work above.
        DataSourceService.startDataSource(context, WebDataSource.class, widget, true);
    }

    @Override
    public void onItemClickEvent(int resId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onBindItem(Intent fillInIntent, WidgetType widgetType) {
        // Binding an item also starts the data source, but with false, unlike the click and intent
        // paths.
        DataSourceService.startDataSource(context, WebDataSource.class, widget, false);
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, WebDataSource.class, widget, true);
    }

    @Override
    public void onConfigure() {
    }
}
