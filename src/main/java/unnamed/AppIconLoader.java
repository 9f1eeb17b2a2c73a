/*
 * Turns app icons and resource drawables into bitmaps and writes bitmaps to files. A drawable that
 * already holds a bitmap is handed back as is. Any other drawable is drawn at its intrinsic size
 * onto a new ARGB_8888 bitmap, and tintedBitmap recolours the drawable before drawing it the same
 * way.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** App icons and drawables as bitmaps (toBitmap and drawableToBitmap are one conversion). */
public final class AppIconLoader {

    /**
     * Static helpers only, so no instances are made.
     */
    private AppIconLoader() {
    }

    /** The app's icon, or the system default icon when the package is missing. */
    public static Drawable loadIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap object is returned directly, so any change to the result
        // also shows wherever that drawable is drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a plain colour drawable, reports -1. The
        // floor of 1 turns that into a 1x1 bitmap, because createBitmap rejects sizes under 1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return toBitmap(drawable);
    }

    /** The drawable resource drawn in the colour code (alpha included). */
    public static Bitmap tintedBitmap(Context context, int resId, String color) {
        // mutate gives this drawable its own state, so the colour filter does not tint other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableUtil.getDrawable(context, resId).mutate();
        // SRC_IN keeps the drawable's alpha shape and replaces the colour of every visible pixel
        // with the given one.
        drawable.setColorFilter(Color.parseColor(Utils.formatColor(color)), PorterDuff.Mode.SRC_IN);
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap to file, creating its folder; false on failure. */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        // A file that cannot be opened raises FileNotFoundException, which is an IOException, so
        // it also ends in false; the stream is closed either way.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
