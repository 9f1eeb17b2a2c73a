package com.example.raccoon.dialogwidget.widget.time;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.UsageStatsUtil;

/*
时间
 */
public class TimeView extends TextView {
    public TimeView(Context context, AppWidget appWidget) {
        super(context, appWidget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {
        WidgetFeature feature = widget.getWidgetFeature();
        long dayCount = UsageStatsUtil.parseTimeMillis(feature.getTimeTargetDate());
        String content;
        // The format text is entered by the user and receives the day count as one long
        // argument. A bad pattern, or a conversion that rejects a long (such as %f), throws here,
        // and the widget then shows the error text instead.
        try {
            content = String.format(feature.getTimeFormatText(), dayCount);
        } catch (Exception exception) {
            exception.printStackTrace();
            content = "(表达式有误,请重新填写)";
        }
        // This is stored and written before super.onInitView() on every init, even when formatting
        // failed.
        feature.setChatContent(content);//保存计时数据
        feature.update(feature.getId());//更新
        super.onInitView();
    }

    @Override
    public void onItemClickEvent(int id, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int itemId, Intent intent) {
        switch (itemId) {
            case R.id.launchApp:
                String pkgName = intent.getStringExtra("pkg");
                // A missing or empty package does nothing.
                if (!TextUtils.isEmpty(pkgName)) {
                    DrawboardActivity.startWithPackage(context, pkgName);
                }
                break;
            // Any other child tap forces a full refresh and shows a confirmation message.
            default:
                FrameWorkWidget.refreshWidget(context, widget);
                FrameWorkWidget.showMessage(context, "计时数据已刷新");
                break;
        }
    }
}
