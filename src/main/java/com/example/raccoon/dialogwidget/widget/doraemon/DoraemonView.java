/*
 * Draws a decorative widget: a rounded background sized to the widget, a user photo, and a caption
 * with configurable size and padding. All of the visual work happens in onInitView, which reads
 * the widget's style and feature records. Glide decodes both bitmaps synchronously, and any
 * failure falls back to a plain resource. The click handlers either delegate to performItemClick
 * or redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.doraemon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.BaseCollectionWidget;
import unnamed.CenterCropTransformation;
import unnamed.DensityUtils;
import unnamed.RoundedCornersTransformation;
import unnamed.WidgetType;

public class DoraemonView extends BaseCollectionWidget {
    public DoraemonView(Context context, AppWidget widget) {
        super(context, R.layout.klwidget_doraemon, widget);
    }

    @Override
    public void onBindItem(Intent intent, WidgetType type) {
        FrameWorkWidget.updateWidget(context,widget);
    }

    @Override
    public void onIntent(Intent intent) {
        //刷新桌面小部件
        FrameWorkWidget.updateWidget(context,widget);
    }

    @Override
    public void onLoadData() {
        // The click panel is the only view given a click intent here, with an empty intent as its
        // payload.
        setClickIntent(context, R.id.click_panel, new Intent());
    }

    @Override
    public void onInitAdapter() {

    }

    @Override
    public void onInitView() {

        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        int bitmapWidth = 0;
        int bitmapHeight = 0;
        // The bitmap size comes from the widget's current options, so resizing the widget changes
        // the background resolution.
        final Point size = FrameWorkWidget.getWidgetSize(widgetOptions);
        bitmapWidth = size.x;
        bitmapHeight = size.y;

        // The corner radius is stored in dp and converted to pixels for the rounding
        // transformation.
        int cornerPx = DensityUtils.dp2px(context,style.getRoundRadius());
        // Any non-zero shape forces a square of the shorter side. For example, 400x300 becomes
        // width 300 and then height min(300,300)=300.
        if(style.getShape() != 0){
            bitmapWidth = Math.min(bitmapWidth, bitmapHeight);
            bitmapHeight = Math.min(bitmapWidth, bitmapHeight);
        }

        int defaultBgId = R.drawable.common_widget_background;
        try {
            // get() blocks until decoding finishes. Any failure, including a bad size, drops to
            // the unrounded default drawable.
            Bitmap bitmap = Glide.with(context).asBitmap().load(defaultBgId).override(bitmapWidth, bitmapHeight)
                    .transform(new CenterCropTransformation(), new RoundedCornersTransformation(cornerPx)).submit().get();
            setImageViewBitmap(R.id.bg, bitmap);
        } catch (Exception e) {
            setImageViewResource(R.id.bg, defaultBgId);
        }


        //图片处理
        try {
            // The photo is always cropped to a fixed 250x250, whatever the widget size. An
            // unloadable or empty path shows the error mipmap instead.
            Bitmap bitmap = Glide.with(context).asBitmap().load(style.getImgPath())
                    .override(250, 250).transform(new CenterCropTransformation()).submit().get();
            setImageViewBitmap(R.id.photo_preview, bitmap);
        } catch (Exception e) {
            setImageViewResource(R.id.photo_preview, R.mipmap.error);
        }

        setTextOrDefault(R.id.click_text, feature.getChatContent(), "会话微件");
        // The size unit is SP, so the caption scales with the system font setting.
        setTextViewTextSize(R.id.click_text, TypedValue.COMPLEX_UNIT_SP, style.getDoraemonFontSize());

        int padding = DensityUtils.dip2px(context, style.getDoraemonPadding());
        setViewPadding(R.id.photo_preview, padding, padding, padding, padding);
        // A square shape pads the container toward the chosen gravity. A rectangular shape uses
        // zero padding so the content fills the widget.
        if(style.getShape() != 0){
            int gravity = style.getShapeGravity();
            setSquarePadding(R.id.ll_include,gravity);
        }else{
            setViewPadding(R.id.ll_include,0, 0, 0, 0);
        }
    }

    @Override
    public void onItemClickEvent(int viewId, Intent fillIn) {
        performItemClick();
    }

    @Override
    public void onChildClickEvent(int viewId, Intent fillIn) {
        // Child clicks only trigger a redraw.
        FrameWorkWidget.updateWidget(context,widget);
    }

    @Override
    public void onConfigure() {
    }
}
