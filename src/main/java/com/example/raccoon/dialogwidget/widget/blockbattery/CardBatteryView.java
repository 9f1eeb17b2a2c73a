/*
 * Extends the battery block with a card layout that adds a photo background, shape-dependent
 * padding, a charging icon and a ring drawn from the battery level. Each ring is drawn once per
 * combination of level, size and colours and kept in BitmapFileLoader.cache under an MD5 of those
 * inputs, so later redraws at the same level reuse that Bitmap.
 */
package com.example.raccoon.dialogwidget.widget.blockbattery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.utils.MD5Utils;

import java.util.Locale;

import unnamed.BitmapFileLoader;

public class CardBatteryView extends BlockBatteryView {
    public CardBatteryView(Context context, AppWidget appWidget) {
        super(context, R.layout.card_battery, appWidget);
    }

    /**
     * The bitmap is a third of the screen width; for example, 1080 px gives a 360 px square, a 36
     * px stroke and an 18 px end-dot radius.
     */
    public static Bitmap getBatteryRingBitmap(Context context, int batteryLevel) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        //屏幕宽度
        int width = displayMetrics.widthPixels;

        // 图片尺寸
        int size = width / 3;

        // 进度条宽度 10%
        float strokeWidth = size * 0.1f;

        // 进度条宽度的一半，用作内缩距离和端点半径
        float radius = strokeWidth / 2.0f;

        // 进度条颜色
        int progressColor;

        // Colour thresholds are 0–20 red, 21–39 amber, and 40 and up green.
        if (batteryLevel <= 20) {
            progressColor = context.getResources().getColor(R.color.md_red_500);
        } else if (batteryLevel < 40) {
            progressColor = context.getResources().getColor(R.color.md_amber_500);
        } else {
            progressColor = context.getResources().getColor(R.color.md_green_500);
        }

        // 背景颜色
        int bgColor = context.getResources().getColor(R.color.md_grey_500) & 0x2fffffff;

        // The key must cover every input that changes the drawing; padding appears here as the
        // literal 2, so changing the padding below also means changing it here, or old bitmaps
        // come back from the cache.
        String key = String.format(Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d", batteryLevel, size, strokeWidth, 2, progressColor, bgColor);
        String md5Key = MD5Utils.encryptionMD5(key.getBytes());
        Bitmap cacheBitmap = BitmapFileLoader.cache.get(md5Key);
        if (null != cacheBitmap) return cacheBitmap;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);

        // 绘制底色
        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        int padding = 2;
        // Insetting by half the stroke plus the padding keeps the stroke inside the bitmap; at
        // size 360 the oval spans 20 to 340.
        RectF oval = new RectF(radius + padding, radius + padding, size - radius - padding, size - radius - padding);
        paint.setColor(bgColor);
        canvas.drawArc(oval, -90, 360, false, paint);

        // 绘制进度
        paint.setColor(progressColor);
        float progress = (float) batteryLevel / 100f;
        // The start at -90 degrees puts zero at 12 o'clock and the sweep runs clockwise; level 75
        // gives 270 degrees, ending at 9 o'clock.
        float angle = 360 * progress;
        canvas.drawArc(oval, -90, angle, false, paint);

        // 绘制端点
        paint.setStyle(Paint.Style.FILL);
        float centerX = size / 2f;
        float centerY = radius + padding;
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 换算绘制点的位置
        canvas.save();
        // The rotation pivots on (centerX, centerX), the centre of the square bitmap, and moves
        // the top dot to the arc's end; restore undoes the rotation.
        canvas.rotate(angle, centerX, centerX);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.restore();
        BitmapFileLoader.cache.put(md5Key, bitmap);
        return bitmap;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        WidgetStyle style = widget.getWidgetStyle();
        setPhotoBackground(style.getImgBgPath(), style.getRoundRadius());
        if (style.getShape() != 0) {
            setSquarePadding(R.id.llContainer, style.getShapeGravity());
        } else {
            setViewPadding(R.id.llContainer, 0, 0, 0, 0);
        }
        // Falls back to 5 when the capacity text is not an integer, so the ring still draws.
        int level = 5;
        try {
            level = Integer.parseInt(CommonService.batteryInfo.getBatCapacity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = getBatteryRingBitmap(context, level);
        setImageViewBitmap(R.id.ivBattery, bitmap);
        // The lightning icon is shown and tinted with the font colour only while charging; any
        // other status hides it with GONE so it takes no space.
        if (CommonService.batteryInfo.getStatus() == BatteryManager.BATTERY_STATUS_CHARGING) {
            setViewVisibility(R.id.ivLightning, View.VISIBLE);
            setDrawableBitmap(context, R.id.ivLightning, R.drawable.ic_lightning, style.getFontColor());
        } else {
            setViewVisibility(R.id.ivLightning, View.GONE);
        }

    }
}
