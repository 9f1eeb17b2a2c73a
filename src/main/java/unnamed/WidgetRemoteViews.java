/*
 * Base RemoteViews for the app's widgets, built from an AppWidget record, its WidgetType and the
 * options AppWidgetManager holds for its id. Subclasses use its helpers to color views, load
 * photos through Glide, render HTML text, attach list adapters, build click PendingIntents and
 * open the design screen. Most color helpers check the static styleMode first and, when it equals
 * UI_MODE_NIGHT_YES, use defaultColor or fallbackColor instead of the given color. Colors go
 * through setHsvColor, with alpha set separately. The Glide loads block the calling thread with
 * submit().get().
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetTypeActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidget.app.widgetbase.CommonRemoteViewsService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.File;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.litepal.LitePal;

public abstract class WidgetRemoteViews extends RemoteViews {
    /**
     * Used in place of any requested color by several helpers when styleMode is UI_MODE_NIGHT_YES.
     */
    public static String defaultColor;

    static {
        defaultColor = StringTable.get(-278074617767119L);
    }

    public AppWidget widget;
    public WidgetType widgetType;
    public Context context;
    public Bundle widgetOptions;
    // 样式模式，为 32 时统一使用默认颜色
    public static int styleMode;
    /**
     * Shared scratch array: every setHsvColor call overwrites all three entries before reading
     * them, so the parsed starting values never reach a view.
     */
    public static final float[] defaultHsv;

    static {
        defaultHsv = new float[]{Float.parseFloat(StringTable.get(-278139042276559L)), Float.parseFloat(StringTable.get(-278121862407375L)), Float.parseFloat(StringTable.get(-278091797636303L))};
    }

    /**
     * Used for text and icons when a given color is invalid or styleMode is UI_MODE_NIGHT_YES.
     */
    public static String fallbackColor = StringTable.get(-278040258028751L);

    public WidgetRemoteViews(Context context, AppWidget widget, int layoutId) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.widget = widget;
        this.widgetType = WidgetType.fromId(widget.getAppWidgetType());
        // The options are read once here, so the size-based helpers work from the size known when
        // this instance was built.
        widgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(widget.getAppWidgetId());
    }

    @Override
    public void setInt(int viewId, String methodName, int value) {
        super.setInt(viewId, methodName, value);
    }

    @Override
    public void setRemoteAdapter(int viewId, Intent intent) {
        // The list is scrolled back to position 0 before the adapter intent is attached.
        setScrollPosition(viewId, 0);
        intent.putExtra(StringTable.get(-278671618221263L), widget.getId());
        // Extras do not count in Intent equality, so the record id and widget type are also put
        // into the action. This keeps each widget's adapter intent distinct.
        intent.setAction(widget.getId() + StringTable.get(-278830532011215L) + widget.getAppWidgetType());
        super.setRemoteAdapter(viewId, intent);
    }

    /**
     * Request code unique per widget and click intent (action, view id, extras), so that
     * FLAG_UPDATE_CURRENT replaces only the same click and not every widget's.
     */
    public int requestCodeOf(Intent intent) {
        // toUri leaves Parcelable extras out, so the extras are hashed from their parcelled form.
        Parcel extras = Parcel.obtain();
        extras.writeBundle(intent.getExtras());
        // Hashing the marshalled bytes gives equal values for equal bundles written in the same
        // order.
        int extrasHash = Arrays.hashCode(extras.marshall());
        extras.recycle();
        // The same widget and the same click intent always give the same code, so
        // FLAG_UPDATE_CURRENT updates that one PendingIntent in place.
        return (widget.getAppWidgetId() + ":" + intent.toUri(0) + ":" + extrasHash).hashCode();
    }

    public PendingIntent getServicePendingIntent(Context context, Intent intent, int requestCode) {
        // From API 26 a background app may not start a plain service, so the foreground variant
        // is used there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? PendingIntent.getForegroundService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public String firstNonEmpty(String first, String second) {
        // Returns second when first is null or "".
        return TextUtils.isEmpty(first) ? second : first;
    }

    public String getColorString(String color, String fallback) {
        // Only color is validated; fallback is returned unchecked.
        return Utils.isValidColor(color) ? color : fallback;
    }

    /** Opens the design screen for this widget, as the editor taps do. */
    public void performItemClick() {
        launchDesignActivity(context, widget);
    }

    public Weather loadWeather() {

        String cityId = widget.getWidgetFeature().getCityId();
        widget.getWidgetFeature().getWeatherServer();
        // With no city chosen, an unsaved placeholder Weather filled from StringTable is returned
        // instead of a database row.
        if (TextUtils.isEmpty(cityId)) {
            Weather weatherData = new Weather();
            weatherData.setCity(StringTable.get(-277786854958287L));
            weatherData.setTem(StringTable.get(-277765380121807L));
            weatherData.setWea(StringTable.get(-278031668094159L));
            weatherData.setWin(StringTable.get(-278023078159567L));
            weatherData.setWea_img(StringTable.get(-278014488224975L));
            weatherData.setAir_level(StringTable.get(-278005898290383L));
            return weatherData;
        } else if (StringTable.get(-277997308355791L).equals(cityId)) {
            Weather weatherData = new Weather();
            weatherData.setCity(StringTable.get(-277962948617423L));
            weatherData.setTem(StringTable.get(-277958653650127L));
            weatherData.setWea(StringTable.get(-277950063715535L));
            weatherData.setWin(StringTable.get(-277941473780943L));
            weatherData.setWea_img(StringTable.get(-277919998944463L));
            weatherData.setAir_level(StringTable.get(-277911409009871L));
            return weatherData;
        }
        // Otherwise the first stored Weather for the city is loaded eagerly; LitePal returns null
        // when no row matches.
        return LitePal.where(StringTable.get(-277902819075279L), cityId).findFirst(Weather.class, true);
    }

    public void setColorOrFallback(int viewId, String color, String fallback) {
        // In night mode the given color is ignored and defaultColor is applied.
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            setInt(viewId, StringTable.get(-277211329340623L), Color.parseColor(defaultColor));
        } else if (Utils.isValidColor(color)) {
            setInt(viewId, StringTable.get(-277121135027407L), Color.parseColor(color));
        } else {
            setInt(viewId, StringTable.get(-277322998490319L), Color.parseColor(fallback));
        }
    }

    /**
     * 设置widget背景颜色
     *
     * @param color 带透明度的颜色
     */
    public void setWidgetBackgroundColor(String color) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            color = WidgetRemoteViews.defaultColor;
        }
        // The color is formatted first, so the alpha is read from the same string that is parsed.
        // The color and the alpha reach the view through separate calls.
        String formatted = Utils.formatColor(color);
        int val = Color.parseColor(formatted);
        int alpha = Utils.getAlpha(formatted);
        setHsvColor(R.id.backgroundBar, val);
        setAlpha(R.id.backgroundBar, alpha);
    }

    public void setPhotoBackground(String path, int corner) {
        Point size = FrameWorkWidget.getWidgetSize(widgetOptions);

        int width = size.x;
        int height = size.y;
        // A non-zero shape makes the target square. For example, 400×200 becomes width 200, then
        // height min(200, 200) = 200.
        if (widget.getWidgetStyle().getShape() != 0) {
            width = Math.min(width, height);
            height = Math.min(width, height);
        }
        try {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                CenterCropTransformation centerCrop = new CenterCropTransformation();
                RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(DensityUtils.dpToPx(context, corner));
                // Blocks until Glide has center-cropped the image, rounded its corners (corner dp
                // converted to px) and sized it to the widget.
                Bitmap bitmap = Glide.with(context).asBitmap().transform(centerCrop, roundedCorners).override(width, height).load(path).submit().get();
                setImageViewBitmap(R.id.backgroundPhoto, bitmap);
                setViewVisibility(R.id.backgroundPhoto, View.VISIBLE);
                return;
            }
            // An empty or missing path hides the photo view.
            setViewVisibility(R.id.backgroundPhoto, View.GONE);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();

            // A failed load also hides the view rather than leaving an earlier bitmap showing.
            setViewVisibility(R.id.backgroundPhoto, View.GONE);
        }
    }

    public void setBarColor(String color) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES)
        {
            setHsvColor(R.id.bar, Color.parseColor(defaultColor));
            // In night mode the bar is fully opaque, whatever alpha the color string held.
            setAlpha(R.id.bar, 255);
            return;
        }
        color = Utils.formatColor(color);
        int alpha = Utils.getAlpha(color);
        setHsvColor(R.id.bar, Color.parseColor(color));
        setAlpha(R.id.bar, alpha);
    }

    @SuppressWarnings("deprecation")
    public void setHtmlText(int viewId, String str) {
        Spanned htmlStr;
        // API 24 and up use FROM_HTML_MODE_LEGACY; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlStr = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlStr = Html.fromHtml(str);
        }
        // The same Spanned is passed to the view under two method names taken from StringTable.
        setCharSequence(viewId, StringTable.get(-278585718875343L), htmlStr);
        setCharSequence(viewId, StringTable.get(-278516999398607L), htmlStr);
    }

    /**
     * 设置视图的时区，为空时使用系统默认时区
     *
     * @param viewId
     * @param id
     */

    public void setTimeZoneText(int viewId, String id) {
        if (TextUtils.isEmpty(id)) {
            // An empty id falls back to the device's default time zone id.
            id = TimeZone.getDefault().getID();
        }
        setString(viewId, StringTable.get(-278723157828815L), id);
    }

    public void setHsvColor(int viewId, int value) {
        // HSVToColor returns an opaque color, so any alpha in value is dropped. For example,
        // 0x80FF0000 becomes hue 0, saturation 1, value 1, and then 0xFFFF0000. Callers set alpha
        // afterwards.
        Color.colorToHSV(value, defaultHsv);
        setInt(viewId, StringTable.get(-277610761299151L), Color.HSVToColor(defaultHsv));
    }

    /**
     * 设置颜色和透明度
     *
     * @param viewId
     * @param color
     */
    public void setColorAndAlpha(int viewId, String color) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES)
        {
            setHsvColor(viewId, Color.parseColor(defaultColor));
            setAlpha(viewId, 255);
            return;
        }
        color = Utils.formatColor(color);
        int alpha = Utils.getAlpha(color);
        setHsvColor(viewId, Color.parseColor(color));
        setAlpha(viewId, alpha);
    }

    public void setImageFromPath(Context context, int viewId, String path) {
        try {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                // Blocks while Glide center-crops the file to 250×250.
                Bitmap bitmap = Glide.with(context).asBitmap().load(path).centerCrop().override(250, 250).submit().get();
                setImageViewBitmap(viewId, bitmap);
            } else {
                // An empty or missing path shows R.drawable.black; a failed load does the same in
                // the catch below.
                setImageViewResource(viewId, R.drawable.black);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();

            setImageViewResource(viewId, R.drawable.black);
        }

    }

    public void setColorValue(int resId, int argb) {
        setInt(resId, StringTable.get(-277391717967055L), argb);
    }

    public void setAlpha(int viewId, int alpha) {
        setInt(viewId, StringTable.get(-277554926724303L), alpha);
    }

    public void showSelectedSlot(String color, int slotMask) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            color = WidgetRemoteViews.defaultColor;
        }
        int resId = R.id.top0;
        // All six slots are hidden first, so exactly one is visible afterwards.
        setViewVisibility(R.id.top0, View.GONE);
        setViewVisibility(R.id.top1, View.GONE);
        setViewVisibility(R.id.top2, View.GONE);
        setViewVisibility(R.id.right0, View.GONE);
        setViewVisibility(R.id.right1, View.GONE);
        setViewVisibility(R.id.right2, View.GONE);
        // Mask values: 1 keeps top0, 8 gives top2, 12 gives right0, 16 gives right1 and 20 gives
        // right2. The value 4 and any value not listed give top1.
        switch (slotMask) {
            case 1:
                break;
            case 8:
                resId = R.id.top2;
                break;
            case 12:
                resId = R.id.right0;
                break;
            case 16:
                resId = R.id.right1;
                break;
            case 20:
                resId = R.id.right2;
                break;
            case 4:
            default:
                resId = R.id.top1;
                break;
        }
        setViewVisibility(resId, View.VISIBLE);
        String formatted = Utils.formatColor(color);
        int alpha = Utils.getAlpha(formatted);
        setHsvColor(resId, Color.parseColor(formatted));
        setAlpha(resId, alpha);
    }

    public void setSquarePadding(int viewId, int paddingType) {
        Point size = FrameWorkWidget.getWidgetSize(widgetOptions);
        int width = size.x;
        int height = size.y;
        // Pads the longer side so the content is square. For example, at 300×200 the difference is
        // 100: type 0 puts 50 on the left and 50 on the right, type 1 puts 100 on the right and
        // type 2 puts 100 on the left. Equal sides or any other type add no padding.
        if (width > height) {
            int diff = width - height;
            if (paddingType == 0) {
                int half = diff / 2;
                setViewPadding(viewId, half, 0, half, 0);
            } else if (paddingType == 1) {
                setViewPadding(viewId, 0, 0, diff, 0);
            } else if (paddingType == 2) {
                setViewPadding(viewId, diff, 0, 0, 0);
            }
        } else if (width < height) {
            int diff = height - width;
            if (paddingType == 0) {
                int half = diff / 2;
                setViewPadding(viewId, 0, half, 0, half);
            } else if (paddingType == 1) {
                setViewPadding(viewId, 0, 0, 0, diff);
            } else if (paddingType == 2) {
                setViewPadding(viewId, 0, diff, 0, 0);
            }
        }
    }


    public void setTextColorSafe(int resId, String color) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            // Unlike setColorOrFallback, night mode uses fallbackColor here, not defaultColor.
            setTextColor(resId, Color.parseColor(fallbackColor));
        } else if (Utils.isValidColor(color)) {
            setTextColor(resId, Color.parseColor(color));
        } else {
            setTextColor(resId, Color.parseColor(fallbackColor));
        }
    }

    public void setTextOrDefault(int resId, String text, String defaultText) {
        if (TextUtils.isEmpty(text)) {
            setTextViewText(resId, defaultText);
        } else {
            setTextViewText(resId, text);
        }
    }

    @SuppressWarnings("deprecation")
    public void setHtmlTextWithFormat(int resId, String text, int formatType) {
        // Empty text is replaced by a StringTable string before the three regex replacements run.
        String rawText = TextUtils.isEmpty(text) ? StringTable.get(-279101114950863L) : text;
        rawText = rawText.replaceAll(StringTable.get(-279088230048975L), StringTable.get(-279079640114383L));
        rawText = rawText.replaceAll(StringTable.get(-279066755212495L), StringTable.get(-279058165277903L));
        rawText = rawText.replaceAll(StringTable.get(-279019510572239L), StringTable.get(-279242848871631L));
        String formatted = rawText;
        // Format types 1 and 2 wrap the text with String.format; any other type uses it as it is.
        if (formatType == 1 || formatType == 2) {
            String format = formatType == 1 ? StringTable.get(-279221374035151L) : StringTable.get(-279178424362191L);
            formatted = String.format(format, rawText);
        }
        Spanned html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml(formatted);
        }
        super.setTextViewText(resId, html);
    }

    @Deprecated
    public void setPaddingDip(int viewId, int paddingDp) {
        // All four sides get the same padding, converted with DensityUtils.dipToPixels.
        int padding = DensityUtils.dipToPixels(context, paddingDp);
        setViewPadding(viewId, padding, padding, padding, padding);
    }

    public void setPaddingPixels(int viewId, int paddingPx) {
        // The value is converted with DensityUtils.dpToPx before it is applied to all four sides.
        int padding = DensityUtils.dpToPx(context, paddingPx);
        setViewPadding(viewId, padding, padding, padding, padding);
    }

    public void launchDesignActivity(Context context, AppWidget widget) {
        try {
            // Three screens are finished by class name before the service is started and the
            // design screen is opened.
            ActivityRegistry.finishActivity(WidgetTypeActivity.class.getName());
            ActivityRegistry.finishActivity(MainActivity.class.getName());
            ActivityRegistry.finishActivity(WidgetDesignActivity.class.getName());
            context.startService(new Intent(context, CoreService.class).setAction(StringTable.get(-277494797182159L)));
            Intent intent = new Intent().setClassName(context, WidgetDesignActivity.class.getName());
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringTable.get(-277683775743183L), widget);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure along the way is only printed, so the tap may open nothing.
            e.printStackTrace();
        }
    }

    public void setRemoteAdapterFor(int viewId, Intent intent, Class<?> listAdapterClass) {
        setScrollPosition(viewId, 0);
        // Unlike setRemoteAdapter, this also sets the service class and passes the adapter class
        // name as an extra.
        intent.setClass(this.context, CommonRemoteViewsService.class);
        intent.putExtra(StringTable.get(-278821942076623L), this.widget.getId());
        intent.putExtra(StringTable.get(-278998035735759L), listAdapterClass.getName());
        intent.setAction(this.widget.getId() + StringTable.get(-279109704885455L) + this.widget.getAppWidgetType());
        super.setRemoteAdapter(viewId, intent);
    }

    public void setBitmapOrResource(Context context, int viewId, Bitmap bitmap, int fallbackResId) {
        if (bitmap != null) {
            super.setImageViewBitmap(viewId, bitmap);
            return;
        }
        // decodeResource gives null for resources that are not bitmaps. Those are drawn instead
        // into an ARGB_8888 bitmap of the drawable's intrinsic size.
        Bitmap decodedBitmap = BitmapFactory.decodeResource(context.getResources(), fallbackResId);
        if (decodedBitmap == null) {
            Drawable drawable = DrawableUtil.getDrawable(context, fallbackResId);
            if (drawable == null) {
                decodedBitmap = null;
            } else {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                decodedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(decodedBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        // When no drawable is found either, a null bitmap is set on the view.
        super.setImageViewBitmap(viewId, decodedBitmap);
    }

    public void setBitmapFromFile(int viewId, String filePath) {
        Bitmap bitmap = BitmapFileLoader.load(filePath);
        // A null result leaves the view's current image unchanged.
        if (bitmap != null) {
            super.setImageViewBitmap(viewId, bitmap);
        }
    }

    @Deprecated
    public void setDrawableBitmap(Context context, int viewId, int resourceId, String color) {
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            // In night mode the icon is tinted with fallbackColor, whatever color is passed.
            setImageViewBitmap(viewId, AppIconLoader.tintedBitmap(context, resourceId, fallbackColor));
            return;
        }
        if (!Utils.isValidColor(color)) {
            color = fallbackColor;
        }
        setImageViewBitmap(viewId, AppIconLoader.tintedBitmap(context, resourceId, color));
    }

    public void setIconWithColor(int viewId, int resId, String color) {
        setImageViewResource(viewId, resId);
        if (!Utils.isValidColor(color)) {
            color = fallbackColor;
        }
        // Night mode overrides the color after the validity check, so fallbackColor is used even
        // for a valid color. Alpha comes from that final color string.
        if (styleMode == Configuration.UI_MODE_NIGHT_YES) {
            color = fallbackColor;
        }
        setHsvColor(viewId, Color.parseColor(color));
        setAlpha(viewId, Utils.getAlpha(color));
    }
}
