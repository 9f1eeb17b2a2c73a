/*
 * Renders a clock block whose time, date and weekday views are coloured with the stored style and
 * bound to the time zone held in the widget's feature settings. Tapping the time or the date
 * launches the app stored for that area. Its package name travels in the click Intent's "pkg"
 * extra and is read back in onChildClickEvent, while the container tap carries no extra. The other
 * callbacks redraw the widget or refresh the collection.
 */
package com.example.raccoon.dialogwidget.widget.blockclock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class BlockClockView extends BaseCollectionWidget {

    public BlockClockView(Context context, int layoutId, AppWidget appWidget) {
        super(context, layoutId, appWidget);
    }
    public BlockClockView(Context context, AppWidget appWidget) {
        super(context, R.layout.block_clock, appWidget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }


    @Override
    public void onConfigure() {

    }

    @Override
    public void onLoadData() {
        WidgetFeature feature = widget.getWidgetFeature();
        // Package names are placed in the click Intents here so onChildClickEvent can recover them
        // under the same extra key; renaming the key requires changing both places.
        setClickIntent(context, R.id.tvTime, new Intent().putExtra("pkg", feature.getTimeAppPkgName()));
        setClickIntent(context, R.id.llDate, new Intent().putExtra("pkg", feature.getDateAppPkgName()));
        setClickIntent(context, R.id.llContainer, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());

        setTextColorSafe(R.id.tvTime, style.getFontColor());
        setTextColorSafe(R.id.tvDate, style.getFontColor());
        setTextColorSafe(R.id.tvWeek, style.getFontColor());

        setTimeZoneText(R.id.tvTime, feature.getTimeZone());
        setTimeZoneText(R.id.tvDate, feature.getTimeZone());
        setTimeZoneText(R.id.tvWeek, feature.getTimeZone());
    }

    @Override
    public void onItemClickEvent(int viewId, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent data) {
        // Only the time and date ids are handled; a container click matches no case and does
        // nothing here.
        switch (viewId) {
            case R.id.tvTime:
            case R.id.llDate:
                String pkg = data.getStringExtra("pkg");
                // TextUtils.isEmpty covers both a missing extra and an empty name; in that case a
                // toast points the user to the edit screen instead of starting an activity.
                if (TextUtils.isEmpty(pkg)) {
                    FrameWorkWidget.showToast(context, "未指定跳转APP，可双击进入编辑界面设置");
                } else {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
        }
    }
}
