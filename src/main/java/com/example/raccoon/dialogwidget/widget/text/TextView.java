/*
 * Draws the bubble widget from the stored style and feature rows and routes its clicks. The
 * constructor picks a layout by the style's direction, onInitView fills the bubble, text and
 * avatar image, and onLoadData attaches the click intents that come back through
 * onChildClickEvent. The update hooks onBindItem and onIntent only ask FrameWorkWidget for a
 * redraw, so this type fetches no data of its own. Subclasses call super.onInitView first and then
 * replace the text, which keeps the bubble colour, radius, image and click targets.
 */
package com.example.raccoon.dialogwidget.widget.text;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppUtils;
import unnamed.BaseCollectionWidget;
import unnamed.ChipTextEditDialog;
import unnamed.WidgetType;

/**
 * 气泡·文字: the bubble base. The layout follows the style's direction; the avatar (launchApp)
 * opens feature.appPkgName, the bubble opens the text editor. BubbleSentenceView and TimeView
 * reuse the drawing.
 */
public class TextView extends BaseCollectionWidget {

    public TextView(Context context, AppWidget widget) {
        // layoutFor is static because it must produce the layout id before the super constructor
        // runs, when no instance state is usable yet.
        super(context, layoutFor(widget), widget);
    }

    /*按气泡方向匹配布局，未匹配时取第一种*/
    private static int layoutFor(AppWidget widget) {
        // Appending "" turns the direction into a string, so it can be compared with each tab id's
        // digit string; a direction of 2 matches the tab whose toDigitStringA gives "2".
        String direction = widget.getWidgetStyle().getDirection() + "";
        for (int tabId : AppUtils.tabIds()) {
            if (AppUtils.toDigitStringA(tabId).equals(direction)) {
                return AppUtils.getLayoutRes(tabId);
            }
        }
        // A direction that matches no tab falls back to the layout of tab id 1.
        return AppUtils.getLayoutRes(1);
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();

        // A radius of 0 counts as unset and becomes 4, as in the other bubbles.
        int radius = widgetStyle.getBubbleRadius();
        if (radius == 0) {
            radius = 4;
        }
        // The bubble colour goes to both the selected slot and the widget background, so they
        // always match; a stored radius of 7 passes through unchanged, while 0 arrives here as 4.
        showSelectedSlot(widgetStyle.getBubbleColor(), radius);
        setWidgetBackgroundColor(widgetStyle.getBubbleColor());

        setHtmlTextWithFormat(R.id.tvText, widgetFeature.getChatContent(), widgetStyle.getFontType());
        setTextColorSafe(R.id.tvText, widgetStyle.getFontColor());
        setTextViewTextSize(R.id.tvText, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        setColorValue(R.id.vBgPadding, widgetStyle.getGravity());

        setImageFromPath(context, R.id.ivIcon, widgetStyle.getImgPath());
        setPaddingDip(R.id.ivIcon, widgetStyle.getImgPadding());
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        /*点击事件*/
        setClickIntent(context, R.id.launchApp, new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
        setClickIntent(context, R.id.vBgPadding, new Intent());
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        // A system update has no data to fetch for plain text, so it only queues a redraw from the
        // stored row.
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onItemClickEvent(int viewId, Intent intent) {
        // An item click only refreshes the collection and opens nothing.
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.launchApp:
                String pkgName = intent.getStringExtra("pkg");
                // A null or empty package, as when no app was chosen, makes the avatar tap do
                // nothing.
                if (!TextUtils.isEmpty(pkgName)) {
                    DrawboardActivity.startWithPackage(context, pkgName);
                }
                break;
            default:
                // the bubble text is edited like the chip's
                DialogActivity.startDialogWithWidget(context, ChipTextEditDialog.class, widget);
                break;
        }
    }
}
