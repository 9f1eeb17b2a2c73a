/*
 * Shows a two-part text logo on the home screen and opens a stored app package when tapped.
 * onInitView fills both texts, with fallbacks, and applies the style: font colour on the left
 * text, one font size for both, and the bubble colour box. onLoadData puts the package name into
 * the layout's click intent. onChildClickEvent reads that name back from the returned intent and
 * starts DrawboardActivity with it. The other hooks only redraw the widget or refresh its
 * collection.
 */
package com.example.raccoon.dialogwidget.widget.psitelogo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.WidgetType;

/**
 * 自定某站Logo: a two-part text logo. The left part is feature.pSiteLeftText in the font colour,
 * the right part feature.chatContent on a box of the bubble colour. A tap opens
 * feature.appPkgName.
 */
public class PrSiteLogoView extends BaseCollectionWidget {

    public PrSiteLogoView(Context context, AppWidget widget) {
        super(context, R.layout.widget_p_site_logo, widget);
    }

    @Override
    public void onInitView() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        // Falls back to "Dialog" on the left and "Widget" on the right when the stored text is
        // empty.
        setTextViewText(R.id.site_left_text, firstNonEmpty(feature.getpSiteLeftText(), "Dialog"));
        setTextViewText(R.id.site_right_text, firstNonEmpty(feature.getChatContent(), "Widget"));
        // Only the left text takes the font colour; the right text keeps the layout's colour.
        setTextColorSafe(R.id.site_left_text, style.getFontColor());
        // A size of 0 keeps the layout's size.
        if (style.getFontSize() != 0) {
            setTextViewTextSize(R.id.site_left_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
            setTextViewTextSize(R.id.site_right_text, TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        }
        // Draws the right part's box in the bubble colour, with the style's corner radius.
        showSelectedSlot(style.getBubbleColor(), style.getRoundRadius());
    }

    @Override
    public void onLoadData() {
        // The intent carries the package under "pkg", the key onChildClickEvent reads back.
        setClickIntent(context, R.id.site_logo_layout, new Intent().putExtra("pkg", widget.getWidgetFeature().getAppPkgName()));
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
        // Redraws the whole widget from the current stored style and feature.
        FrameWorkWidget.updateWidget(context, widget);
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
        // With no package stored, the extra is null or empty and the tap does nothing.
        String pkg = intent.getStringExtra("pkg");
        if (!TextUtils.isEmpty(pkg)) {
            DrawboardActivity.startWithPackage(context, pkg);
        }
    }
}
