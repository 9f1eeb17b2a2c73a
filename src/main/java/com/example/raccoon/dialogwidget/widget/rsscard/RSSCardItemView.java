/*
 * Renders one RSS article as a card row and handles taps on it. onItemSet fills in the source, the
 * title and the publish time, colours them from the widget style, attaches the article link to the
 * trigger view, and shows a cached preview image when one loads. onItemChildClick reads that link
 * back and opens it in one of two screens, chosen by the feature's saved cache setting.
 * onItemClick opens the widget's design screen.
 */
package com.example.raccoon.dialogwidget.widget.rsscard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.RSSItem;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.rss.activity.RssWebActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.ActivityRegistry;
import unnamed.BaseItemWidget;
import unnamed.BitmapFileLoader;
import unnamed.PictureConfigs;

public class RSSCardItemView extends BaseItemWidget<RSSItem> {

    public RSSCardItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_rss_card_item);
    }

    @Override
    public void onItemSet() {
        WidgetFeature feature = widget.getWidgetFeature();
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.card_item_src,item.getTitle());
        setTextViewText(R.id.card_item_title,item.getRssTitle());

        // getPubDateTime is treated as epoch milliseconds and formatted with both date and time in
        // the device locale.
        setTextViewText(R.id.card_item_time, DateUtils.formatDateTime(context,item.getPubDateTime(),DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_TIME));
        setTextColorSafe(R.id.card_item_src, style.getFontColor());
        setTextColorSafe(R.id.card_item_title, style.getFontColor());
        setTextColorSafe(R.id.card_item_time, style.getFontColor());

        showSelectedSlot(style.getBubbleColor(),style.getRoundRadius());

        Intent triggerIntent = new Intent();
        // The link travels under this key so that onItemChildClick can read it back from the
        // intent when the card is tapped.
        triggerIntent.putExtra("URL_INTENT_KEY",item.getLink());
        setItemClickIntent(R.id.trigger_view,triggerIntent);

        // The image is looked up by the item's preview name inside the picture directory; a null
        // bitmap, or an RssLoadImg value other than 0, hides the image view.
        Bitmap bitmap = BitmapFileLoader.loadBitmap(PictureConfigs.thirdDir,item.getPreviewImg());
        if (bitmap != null && feature.getRssLoadImg() == 0){
            setImageViewBitmap(R.id.card_item_image, bitmap);
            setViewVisibility(R.id.card_item_image, View.VISIBLE);
        }else {
            setViewVisibility(R.id.card_item_image, View.GONE);
        }

    }

    @Override
    public void onItemClick(int id, Intent intent) {
        if(null != intent){
            try {
                // The activity class is registered before it is started, and
                // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
                ActivityRegistry.registerActivity(WidgetDesignActivity.class.getName());
                Intent rssIntent = new Intent().setClassName(context, WidgetDesignActivity.class.getName());
                rssIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rssIntent.putExtra("AW_PROVIDER_WIDGET_DATA",widget);
                context.startActivity(rssIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onItemChildClick(int id, Intent intent) {
        if(intent!=null){
            String url = intent.getStringExtra("URL_INTENT_KEY");
            if (!TextUtils.isEmpty(url)){
                // The feature is read again from the database by id, so a cache setting saved
                // after the widget was built still applies; 0 opens the link through
                // DrawboardActivity, and any other value opens RssWebActivity with the URL and the
                // widget.
                WidgetFeature feature = LitePal.find(WidgetFeature.class, widget.getWidgetFeature().getId());
                if(feature.getRssLoadCache() == 0){
                    DrawboardActivity.startWithUrl(context,url);
                }else {
                    ActivityRegistry.registerActivity(RssWebActivity.class.getName());
                    Intent webIntent = new Intent(context, RssWebActivity.class);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webIntent.putExtra("URL_INTENT_KEY", url);
                    webIntent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
                    context.startActivity(webIntent);
                }

            }else {
                // An empty or missing link only shows a message and opens nothing.
                FrameWorkWidget.showMessage(context,"不存在链接");
            }
        }else {
            FrameWorkWidget.showMessage(context,"数据传递失败");
        }
    }
}
