/*
 * Draws one RSS entry and opens its link. onItemSet fills title, feed title and time in the font
 * colour and attaches the link to the fill-in intent. onItemChildClick reads the link back. It
 * then opens the link either with DrawboardActivity or in RssWebActivity, chosen by the feature's
 * cache setting as stored in the database.
 */
package com.example.raccoon.dialogwidget.widget.rss;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.rss.activity.RssWebActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.ActivityRegistry;
import unnamed.BaseItemWidget;

/**
 * One entry of the RSS list: its title, feed title and time. A tap opens the link as
 * RSSCardItemView does.
 */
public class RSSItemView extends BaseItemWidget<RSSItem> {

    public RSSItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_rss_item);
    }

    @Override
    public void onItemSet() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.rss_item_title, item.getTitle());
        setTextViewText(R.id.rss_item_src, item.getRssTitle());
        // pubDateTime is in milliseconds; the flags show both the date and the time of day.
        setTextViewText(R.id.rss_item_time, DateUtils.formatDateTime(context, item.getPubDateTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        setTextColorSafe(R.id.rss_item_title, style.getFontColor());
        setTextColorSafe(R.id.rss_item_src, style.getFontColor());
        setTextColorSafe(R.id.rss_item_time, style.getFontColor());
        // The link travels under "URL_INTENT_KEY", the key read back in onItemChildClick.
        setItemChildClickIntent(R.id.rss_item, new Intent().putExtra("URL_INTENT_KEY", item.getLink()));
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent intent) {
        // A null intent or a missing link shows a message and opens nothing.
        String url = intent == null ? null : intent.getStringExtra("URL_INTENT_KEY");
        if (TextUtils.isEmpty(url)) {
            FrameWorkWidget.showMessage(context, "不存在链接");
            return;
        }
        // the cache setting is read from the database, as the card list does
        WidgetFeature feature = LitePal.find(WidgetFeature.class, widget.getWidgetFeature().getId());
        // A missing row or rssLoadCache of 0 opens the link through DrawboardActivity; any other
        // value opens RssWebActivity.
        if (feature == null || feature.getRssLoadCache() == 0) {
            DrawboardActivity.startWithUrl(context, url);
        } else {
            ActivityRegistry.registerActivity(RssWebActivity.class.getName());
            Intent webIntent = new Intent(context, RssWebActivity.class);
            // The flag is required because the activity is started from a Context that need not be
            // an Activity.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.putExtra("URL_INTENT_KEY", url);
            // Passes the widget along with the URL under "AW_PROVIDER_WIDGET_DATA".
            webIntent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
            context.startActivity(webIntent);
        }
    }
}
