/*
 * Shows a random integer drawn between two configured bounds and draws a new one each time the
 * widget is rendered. onLoadData registers the start button and the text area as click targets.
 * The framework passes taps back to onChildClickEvent. A tap on the start button asks
 * FrameWorkWidget to refresh, which runs onInitView again and draws a new number.
 */
package com.example.raccoon.dialogwidget.widget.blockrandom;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

public class BlockRandomView extends BaseCollectionWidget {

    /**
     * Lets subclasses such as CardRandomView reuse this logic with their own layout.
     */
    public BlockRandomView(Context c, int layoutId, AppWidget a) {
        super(c, layoutId, a);
    }

    public BlockRandomView(Context c, AppWidget a) {
        super(c, R.layout.dialog_list_layout_random, a);
    }

    @Override
    public void onLoadData() {
        setClickIntent(context, R.id.rando_start_random, new Intent());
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
        int end;
        int start;
        // The two bounds may be stored in either order, and either branch leaves start as the
        // larger and end as the smaller. For example, randomStart 3 and randomEnd 9 give start 9
        // and end 3.
        if (feature.getRandomStart() > feature.getRandomEnd()) {
            end = feature.getRandomEnd();
            start = feature.getRandomStart();
        } else {
            start = feature.getRandomEnd();
            end = feature.getRandomStart();
        }
        
        // 起止都为0时默认上限为20
        if (start == end && start == 0)
        	start=20;

        // Math.random() lies in [0,1), so with non-negative bounds the result covers end to start
        // inclusive. With end 3 and start 9 the value is random*7+3, which falls in [3,10) and
        // truncates to 3–9; when both bounds are zero the range is 0–20.
        setTextViewText(R.id.random_result, "" + ((int) (Math.random() * (start - end + 1) + end)));
    }

    @Override
    public void onItemClickEvent(int dataRowId, Intent intent) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int idRes, Intent intent) {
        // Only the start button id triggers a redraw here, and every other id is ignored.
        if (idRes == R.id.rando_start_random) {
            FrameWorkWidget.refreshWidget(context, widget);
        }
    }

    @Override
    public void onConfigure() {
        //nothing
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // Binding a new value or receiving an intent re-renders the widget, which also draws a new
        // random number.
        FrameWorkWidget.refreshWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.refreshWidget(context, widget);
    }

}
