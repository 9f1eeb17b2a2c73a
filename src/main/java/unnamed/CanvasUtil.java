/*
 * Static helpers that share one dithering, bitmap-filtering Paint, so bitmaps drawn through a
 * scaling matrix come out smoothed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Drawing helpers of the bitmap transformations (glide's TransformationUtils).
 */
public final class CanvasUtil {
    /**
     * This Paint is shared by every draw and is never modified here.
     */
    public static final Paint BITMAP_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    private CanvasUtil() {
    }

    /**
     * The bitmap's config, ARGB_8888 when it has none.
     */
    public static Bitmap.Config getConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Draws source into target through matrix.
     */
    public static void drawBitmap(Bitmap source, Bitmap target, Matrix matrix) {
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(source, matrix, BITMAP_PAINT);
        // Detaching the bitmap releases the canvas's hold on target once drawing is done.
        canvas.setBitmap(null);
    }
}
