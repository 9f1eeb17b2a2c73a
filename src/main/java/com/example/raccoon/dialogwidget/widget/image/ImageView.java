/*
 * Renders one picture into the widget. onInitView asks imagePath for a file and loads it with
 * Glide as a centre-cropped bitmap with rounded corners, scaled to the widget's size. imagePath is
 * the hook subclasses override to pick another file. The frame's click intent carries the
 * feature's package name, which onChildClickEvent reads back to open the drawboard.
 */
package com.example.raccoon.dialogwidget.widget.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.concurrent.ExecutionException;

import unnamed.BaseCollectionWidget;
import unnamed.DensityUtils;
import unnamed.RoundedCornersTransformation;
import unnamed.WidgetType;

/**
 * 桌面图片（弃用）: GIFImageView without the GIF: style.imgPath as a rounded picture sized to the
 * widget. A tap opens feature.appPkgName.
 */
public class ImageView extends BaseCollectionWidget {

    public ImageView(Context context, AppWidget widget) {
        super(context, R.layout.widget_image_frame, widget);
    }

    /** The picture to show; null when none is set. */
    public String imagePath() {
        return widget.getWidgetStyle().getImgPath();
    }

    @Override
    public void onInitView() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        String path = imagePath();
        // with no picture the view is left empty, as GIFImageView does without its GIF
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // The style's dp radius is converted to pixels for the transformation.
        int roundRadius = DensityUtils.dpToPx(context, widgetStyle.getRoundRadius());
        // The widget's size from its options; a zero on either axis means the host gave none.
        Point p = FrameWorkWidget.getWidgetSize(widgetOptions);
        try {
            // Cropping runs before rounding, so the corners are cut on the already cropped
            // picture.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap()
                    .load(path)
                    .transform(new CenterCrop(), new RoundedCornersTransformation(roundRadius));
            // a host that reported no size gets the picture at its own size
            if (p.x > 0 && p.y > 0) {
                request = request.override(p.x, p.y);
            }
            // submit().get() blocks the calling thread until Glide has decoded the file.
            setImageViewBitmap(R.id.image_view, request.submit().get());
        } catch (ExecutionException | InterruptedException e) {
            // A failed load leaves the image view without a bitmap.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData() {
        // The package travels in the click intent, so the click handler needs no database read.
        setClickIntent(context, R.id.image_frame, new Intent().putExtra("pkg", widget.getWidgetFeature().getAppPkgName()));
    }

    @Override
    public void onInitAdapter() {
    }

    @Override
    public void onConfigure() {
    }

    @Override
    public void onBindItem(Intent intent, WidgetType widgetType) {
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
        // An empty package opens nothing.
        String pkgName = intent.getStringExtra("pkg");
        if (!TextUtils.isEmpty(pkgName)) {
            DrawboardActivity.startWithPackage(context, pkgName);
        }
    }
}
