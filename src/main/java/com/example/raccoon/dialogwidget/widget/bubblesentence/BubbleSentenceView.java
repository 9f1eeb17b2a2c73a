/*
 * Extends the text bubble widget with sentence behaviour and inherits its rendering from TextView.
 * Tapping the bubble background fetches a new sentence through SentenceDataService. Tapping the
 * text copies the current sentence and its second part to the clipboard. Tapping the icon opens
 * the chosen app. Refreshes also run on bind, unless the update type is 2, and on every onIntent
 * call.
 */
package com.example.raccoon.dialogwidget.widget.bubblesentence;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardsentence.datasource.SentenceDataService;
import com.example.raccoon.dialogwidget.widget.text.TextView;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ClipboardUtil;
import unnamed.WidgetType;

public class BubbleSentenceView extends TextView {

    public BubbleSentenceView(Context context, AppWidget widget) {
        super(context, widget);
    }


    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        /*点击事件*/
        setClickIntent(context, R.id.ivIcon, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
        // The text tap needs no extras, because the copied text is read from the widget feature at
        // tap time.
        setClickIntent(context, R.id.tvText, new Intent());
        /*更换一言*/
        setClickIntent(context, R.id.vBgPadding, new Intent());
    }

    @Override
    public void onChildClickEvent(int childId, Intent itemIntent) {
        switch (childId) {
            case R.id.vBgPadding: {
                /*刷新数据源*/
                DataSourceService.startDataSource(context,
                        SentenceDataService.class, widget, false);
                break;
            }
            case R.id.tvText: {
                // The clipboard gets the chat content and the hitokoto second part joined by a
                // newline, for example "A\nB".
                String hiKotoText = String.format("%s\n%s",
                        widget.getWidgetFeature().getChatContent(),
                        widget.getWidgetFeature().getHitokotoAnother());
                ClipboardUtil.copyText(context, hiKotoText);
                FrameWorkWidget.showToast(context, "已复制句子集内容");
                break;
            }
            case R.id.ivIcon: {
                String pkg = itemIntent.getStringExtra("pkg");
                if (!TextUtils.isEmpty(pkg)) {
                    DrawboardActivity.startWithPackage(context, pkg);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onBindItem(Intent newIntent, WidgetType type) {
        // When the update type is 2, binding leaves the sentence unchanged. A new sentence then
        // comes only from a background tap or onIntent.
        if (widget.getWidgetFeature().getUpdateType() == 2) {
            return;
        }
        /*刷新数据源*/
        DataSourceService.startDataSource(context,
                SentenceDataService.class, widget, false);
    }

    /**
     * Unlike onBindItem, this refresh ignores the update type.
     */
    @Override
    public void onIntent(Intent intent) {
        /*刷新数据源*/
        DataSourceService.startDataSource(context,
                SentenceDataService.class, widget, false);
    }


}
