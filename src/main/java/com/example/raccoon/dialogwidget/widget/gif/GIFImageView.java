/*
 * Draws one frame of a GIF into a rounded bitmap sized to the widget, taking the frame from a
 * loader cached in CommonService. onLoadData attaches a click intent that carries the feature's
 * app package, and onChildClickEvent reads that package back to open DrawboardActivity. Type
 * changes are passed to CoreService. unregister removes this widget's entries from the shared
 * CommonService path and manifest collections.
 */
package com.example.raccoon.dialogwidget.widget.gif;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.WidgetManifestItem;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.concurrent.ExecutionException;

import pl.droidsonroids.gif.GifDrawable;

import unnamed.BaseCollectionWidget;
import unnamed.DensityUtils;
import unnamed.GifLoader;
import unnamed.RoundedCornersTransformation;
import unnamed.WidgetType;

/**
 * <p>
 * Widget that shows a GIF as a rounded bitmap sized to the widget.
 */

public class GIFImageView extends BaseCollectionWidget {


    public GIFImageView(Context context, AppWidget awData){
        super(context, R.layout.widget_gif_frame, awData);
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onTypeChanged(WidgetType newType) {
        // Sends the widget data to CoreService under ACTION_GIF_MESSAGE instead of redrawing here.
        CoreService.startCoreService(context, new Intent()
                .setAction("ACTION_GIF_MESSAGE")
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget));
    }

    @Override
    public void onBindItem(Intent pendingIntent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onIntent(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onLoadData() {
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // onChildClickEvent reads the same pkg extra that is set here.
        setClickIntent(context, R.id.gif_frame,
                new Intent().putExtra("pkg", widgetFeature.getAppPkgName()));
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();

        String gifPath = widgetStyle.getGifPath();
        // An empty style path falls back to the "gif_default_res" key, so the lookup below always
        // has a key.
        if (TextUtils.isEmpty(gifPath)) gifPath = "gif_default_res";

        // Loaders are keyed by path. If there is no loader or no drawable, the method returns and
        // the image view keeps what it showed before.
        GifLoader gifLoader = CommonService.gifLoaders.get(gifPath);
        if (gifLoader == null)
            return;

        GifDrawable gifDrawable = gifLoader.gifDrawable;
        if (gifDrawable == null)
            return;

        int roundRadius = DensityUtils.dpToPx(context, widgetStyle.getRoundRadius());
        // The override uses the size from the widget's options, so the bitmap matches the widget.
        Point p = FrameWorkWidget.getWidgetSize(widgetOptions);
        // Only the drawable's current frame is loaded, so the widget shows a still image. get()
        // blocks until Glide finishes. On failure or interruption the trace is printed and the
        // image view is not updated.
        try {
            // Render the GIF source into a rounded bitmap sized to the widget
            Bitmap bitmap = Glide.with(context).asBitmap()
                    .load(gifDrawable.getCurrentFrame())
                    .transform(new CenterCrop(), new RoundedCornersTransformation(roundRadius))
                    .override(p.x, p.y)
                    .submit()
                    .get();
            setImageViewBitmap(R.id.gif_image_view, bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClickEvent(int position, Intent data) {
        refreshCollection();
    }

    @Override
    public void onChildClickEvent(int position, Intent data) {

        String pkgName = data.getStringExtra("pkg");

        if (!TextUtils.isEmpty(pkgName)){
            // A missing or empty package does nothing.
            DrawboardActivity.startWithPackage(context, pkgName);
        }
    }

    @Override
    public void unregister() {
        // Both removals are keyed by this widget's id, so entries for other widgets stay in place.
        CommonService.gifPaths.remove(widget.getAppWidgetId());
        CommonService.manifestItems.remove(new WidgetManifestItem(widgetType, widget.getAppWidgetId()));
    }
}
