/*
 * Builds the notification box widget around a list that is backed by NotificationBoxService.
 * onInitView loads the allowed-app list for widget type 28 into
 * NotificationBoxListenerService.allowedPackages and applies the background and slot styling.
 * onInitAdapter fills the empty-list placeholder with a row-styled prompt to send a test
 * notification. onLoadData wires the clicks and binds the list. Tapping the placeholder posts a
 * test notification, tapping the background redraws the widget, and onConfigure tells
 * AppWidgetManager that the list data changed.
 */
package com.example.raccoon.dialogwidget.widget.notificationbox;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.PickApps;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.NotificationBoxListenerService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.litepal.LitePal;

import unnamed.BaseCollectionWidget;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.WidgetColors;
import unnamed.WidgetType;

public class NotificationBoxView extends BaseCollectionWidget {

    public NotificationBoxView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_layout_notification_box, appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onInitAdapter() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // The placeholder copies the row layout's views (icon, time, title, content, tint) so the
        // empty state looks like a real notification row.
        setImageViewResource(R.id.icon, R.drawable.icon_dialogwidgets);
        // 时间处理
        Date date = new Date();
        // Both timestamps are the current time, so the relative part always reads "Today", giving
        // text such as "Today\n14:30".
        long currentTime = new Date().getTime();
        long itemTime = date.getTime();
        // 使用DateUtils.getRelativeTimeSpanString方法获取相对时间戳
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(itemTime, currentTime, DateUtils.DAY_IN_MILLIS);
        String dateTime = DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR);
        setTextViewText(R.id.time, relativeTime + "\n" + dateTime);
        setTextViewText(R.id.title, "点击此处，发送测试通知");
        setTextViewText(R.id.content, "如果无法接收到通知，尝试重新开启「通知使用权限」或者重启手机");

        setTextColorSafe(R.id.time, widgetStyle.getFontColor());
        setTextColorSafe(R.id.title, widgetStyle.getFontColor());
        setTextColorSafe(R.id.content, widgetStyle.getFontColor());
        // 染色
        String color = firstNonEmpty(widgetStyle.getNotificationIconColor(), WidgetColors.fallbackColor);
        setColorAndAlpha(R.id.diss_icon, color);
        setColorAndAlpha(R.id.divider, color);

        // RemoteViews shows the empty view in place of the list whenever the adapter reports no
        // items.
        setEmptyView(R.id.list, R.id.empty);
    }

    @Override
    public void onLoadData() {

        // 给子组件加载点击事件
        setClickIntent(context, R.id.empty, new Intent());
        setClickIntent(context, R.id.background, new Intent());
        // 适配器
        setItemClickTemplate(R.id.list, new Intent());
        // The list's rows come from NotificationBoxService, which creates a NotificationBoxFactory
        // for this adapter.
        setRemoteAdapter(R.id.list, new Intent(context, NotificationBoxService.class));
    }

    @Override
    public void onInitView() {
        // 取出通知App列表数据，28 为通知盒子小部件的类型值
        PickApps pickApps = LitePal.where("widgetType = ?", "28").findFirst(PickApps.class);
        if (pickApps != null) {
            if (!TextUtils.isEmpty(pickApps.getAppList())) {
                // The stored list is split on "&", so "a&b" gives the two packages a and b. The
                // set is replaced, not merged into.
                NotificationBoxListenerService.allowedPackages = new HashSet<>(Arrays.asList(pickApps.getAppList().split("&")));
            } else {
                // An empty stored list clears the current set. When no PickApps row exists, the
                // set is left unchanged.
                NotificationBoxListenerService.allowedPackages.clear();
            }

        }
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        // 设置背景图片和圆角
        setPhotoBackground(widgetStyle.getImgBgPath(), widgetStyle.getRoundRadius());
        showSelectedSlot(widgetStyle.getBubbleColor(), widgetStyle.getRoundRadius());

    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        // 在这里进行子视图的点击事件处理
        if (viewId == R.id.empty) {
            NotificationHelper helper = new NotificationHelper(context);
            int version = Build.VERSION.SDK_INT;
            NotificationChannel channel = null;
            // Channels exist only from Android O on, so the channel is built and registered only
            // there. Its id matches the one passed to NotificationBuilder below.
            if (version >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel("notificationTestServer", "会话微件·通知盒子小部件测试通知", NotificationManager.IMPORTANCE_DEFAULT);
            }
            if (version >= Build.VERSION_CODES.O) {
                helper.notificationManager.createNotificationChannel(channel);
            }
            NotificationBuilder notificationBuilder = new NotificationBuilder(this.context, "notificationTestServer");
            notificationBuilder.setTitle("会话微件 - 测试通知");
            notificationBuilder.setText("通知盒子小部件正常运作中...");
            notificationBuilder.notification.icon = R.drawable.ic_notification;
            Notification notification = notificationBuilder.build();
            // A fixed id makes repeated taps replace a single test notification instead of
            // stacking new ones, and the same id is used for the cancel in the side-channel path.
            int NOTIFY_ID = 119;
            Bundle extras = notification.extras;
            // When the built notification's extras set the support side-channel flag, the
            // notification goes through the helper's side channel and the regular one with the
            // same id is cancelled. Otherwise it is posted normally.
            boolean isSupportSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
            if (isSupportSideChannel) {
                helper.sendSideChannel(new NotificationHelper.NotifyTask(context.getPackageName(), NOTIFY_ID, null, notification));
                helper.notificationManager.cancel(null, NOTIFY_ID);
            } else {
                helper.notificationManager.notify(null, NOTIFY_ID, notification);
            }
        }

        if (viewId == R.id.background) {
            // 点击背景刷新窗口小部件
            FrameWorkWidget.updateWidget(this.context, widget);
        }


    }

    @Override
    public void onConfigure() {
        // Marks the list's data as changed for this widget id, so the host asks the list's factory
        // for fresh rows.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.list);

    }


}
