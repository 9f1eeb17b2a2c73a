/*
 * Shows a countdown made of a title, the day count to a target date and a progress bar, all read
 * again from the stored feature and style on each onInitView. Every child tap, bind or incoming
 * intent asks FrameWorkWidget to refresh. The count is therefore recomputed from the current time
 * on each render instead of being kept in a field. CardTimeView reuses this class with another
 * layout.
 */
package com.example.raccoon.dialogwidget.widget.blocktime;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.UsageStatsUtil;
import unnamed.WidgetType;

/**
 * 倒数日Display控件
 */

public class BlockTimeView extends BaseCollectionWidget {

    public BlockTimeView(Context c, int layoutId, AppWidget a) {
        super(c, layoutId, a);
    }

    public BlockTimeView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout_time, a);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.text_container_layout, new Intent());
    }

    @Override
    public void onInitAdapter() {
        //不需要
    }

    @Override
    public void onInitView() {
        WidgetFeature feature = widget.getWidgetFeature();
        WidgetStyle self = widget.getWidgetStyle();
        showSelectedSlot(self.getBubbleColor(), self.getRoundRadius());
        // The day count is derived from the target date by UsageStatsUtil.toDayCount on every
        // render, and it is printed as a long using the default locale.
        long remain = UsageStatsUtil.toDayCount(feature.getTimeTargetDate());
        // The placeholder is used when firstNonEmpty finds no content.
        setTextViewText(R.id.title, firstNonEmpty(feature.getChatContent(), "(未定义)"));
        setTextViewText(R.id.day_count, String.format(Locale.getDefault(), "%d", remain));
        setTextColorSafe(R.id.title, self.getFontColor());
        setTextColorSafe(R.id.day_count, self.getFontColor());
        setTextColorSafe(R.id.day_count_unit, self.getFontColor());

        // Passes the stored day total and that total minus the remaining days; for example, a
        // total of 30 with 10 days remaining gives 20. The cast is needed because remain is a
        // long. The last flag is true once the current time is past the target date.
        setProgressBar(AppUtils.showSelectedTab(this, self.getProgressBarColor()),
                feature.getTimeDayNum(),
                (int) (feature.getTimeDayNum() - remain),
                AppUtils.currentTimeMillis() > feature.getTimeTargetDate()
        );
    }

    @Override
    public void onItemClickEvent(int dataRowId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int idRes, Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onConfigure() {
        //nothing
    }


    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

}
