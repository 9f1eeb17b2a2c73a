package com.example.raccoon.dialogwidget.widget.notificationbox;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.NotificationBoxListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import unnamed.BaseItemWidget;
import unnamed.NotificationAccessHelper;
import unnamed.NotificationItem;
import unnamed.WidgetColors;

public class NotificationBoxItemView extends BaseItemWidget<NotificationItem> {

    public NotificationBoxItemView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.widget_item_layout_notification_box);
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {

        launchDesignActivity(context, widget);
    }

    @Override
    public void onItemChildClick(int viewId, Intent intent) {
        // The key is null when the intent lacks the extra, and both branches below skip that case
        // through isEmpty.
        String key = intent.getStringExtra("notificationKey");
        boolean enable = NotificationAccessHelper.isServiceEnabled(context, NotificationBoxListenerService.class);
        // Without notification listener access the method requests it and returns before either
        // branch, so neither opening nor dismissing a row works until access is granted.
        if (!enable) {
            NotificationAccessHelper.requestAccess(context);
            return;
        }

        if (viewId == R.id.item_layout) {
            if (!TextUtils.isEmpty(key)) {
                // The entry may already be gone, for example after a dismiss, so a missing entry
                // or a missing PendingIntent leaves the tap with no effect.
                NotificationItem notificationItem = NotificationBoxFactory.notificationCache.get(key);
                if (notificationItem != null) {
                    PendingIntent pendingIntent = notificationItem.pendingIntent;
                    if (pendingIntent != null) {
                        try {
                            // send throws PendingIntent.CanceledException if the sending app has
                            // cancelled the intent. It is caught here, so the tap then does
                            // nothing.
                            pendingIntent.send();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

            }

        }

        if (viewId == R.id.diss) {
            if (!TextUtils.isEmpty(key)) {
                // Removing the entry from the shared cache and then updating the widget lets the
                // row disappear once the factory's reloadItems copies the map again.
                NotificationBoxFactory.notificationCache.remove(key);
                FrameWorkWidget.updateWidget(context, widget);
            }
        }


    }

    @Override
    public void onItemSet() {
        // The icon is chosen in order: the item's bitmap, then its fallbackBitmap, then the app's
        // own drawable, so a row always shows an icon.
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        Bitmap bitmap = item.bitmap;
        if (bitmap != null) {
            setImageViewBitmap(R.id.icon, bitmap);
        } else {
            Bitmap fallbackBitmap = item.fallbackBitmap;
            if (fallbackBitmap != null) {
                setImageViewBitmap(R.id.icon, fallbackBitmap);
            } else {
                setImageViewResource(R.id.icon, R.drawable.icon_dialogwidgets);
            }

        }
        // 时间处理
        long currentTime = new Date().getTime();
        long itemTime = item.time;
        // 使用DateUtils.getRelativeTimeSpanString方法获取相对时间戳
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(itemTime, currentTime, DateUtils.DAY_IN_MILLIS);
        // Only the clock time is shown, in 24-hour form such as 18:05. It goes on a second line
        // under the relative day.
        String dateTime = DateUtils.formatDateTime(context, item.time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR);
        setTextViewText(R.id.time, relativeTime + "\n" + dateTime);
        setTextViewText(R.id.title, item.title);
        // The content shows the primary text, with the secondary text as the alternative passed to
        // firstNonEmpty.
        setTextViewText(R.id.content, firstNonEmpty(item.primaryText, item.secondaryText));

        setTextColorSafe(R.id.time, widgetStyle.getFontColor());
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());
        setTextColorSafe(R.id.content, widgetStyle.getFontColor());

        // 染色
        String color = firstNonEmpty(widgetStyle.getNotificationIconColor(), WidgetColors.fallbackColor);
        setColorAndAlpha(R.id.diss_icon, color);
        setColorAndAlpha(R.id.divider, color);

        // 设置点击
        setItemClickIntent(R.id.item_layout, new Intent().putExtra("notificationKey", item.key));
        // Both intents carry the same key, and onItemChildClick tells the two actions apart only
        // by the view id.
        setItemClickIntent(R.id.diss, new Intent().putExtra("notificationKey", item.key));

    }
}
