/*
 * Shows a sentence chip that reuses the parent text chip's constructor, view setup and item-click
 * refresh, but fills its content through SentenceDataService. Binding starts that data source
 * unless the update type is 2, while incoming intents and layout clicks always start it. Clicking
 * the title copies the sentence to the clipboard.
 */
package com.example.raccoon.dialogwidget.widget.chipsentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidget.widget.chiptext.ChipTextView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ClipboardUtil;
import unnamed.WidgetType;

public class ChipSentenceView extends ChipTextView {

    public ChipSentenceView(Context context, AppWidget appWidget) {
        super(context, appWidget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // Update type 2 skips the fetch at bind time. Every other value, zero included, starts the
        // data source.
        if (widget.getWidgetFeature().getUpdateType() == 2) {
            //该更新类型下不自动刷新
        } else {
            DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
    }

    @Override
    public void onLoadData() {
        // The parent registers the img, layout and root intents. Adding title afterwards makes
        // four registered views.
        super.onLoadData();
        setClickIntent(context, R.id.title, new Intent());//设置标题点击事件
    }

    @Override
    public void onChildClickEvent(int childViewId, Intent intent) {
        switch (childViewId) {
            // Layout clicks fetch even under update type 2, which keeps a manual refresh
            // available.
            case R.id.layout:
                DataSourceService.startDataSource(context, SentenceDataService.class, widget, false);
                break;
            case R.id.img:
                String pkg = intent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            case R.id.title:
                // Joins the two fields with a newline, so "A" and "B" become "A\nB". A null field
                // is printed as "null" by String.format.
                String copyText = String.format("%s\n%s", widget.getWidgetFeature().getChatContent(), widget.getWidgetFeature().getHitokotoAnother());
                ClipboardUtil.copyText(context, copyText);
                // No default case exists, so root clicks do nothing here, unlike the parent chip,
                // which opens its edit dialog.
                FrameWorkWidget.showToast(context, "已复制句子集内容");
                break;

        }
    }
}
