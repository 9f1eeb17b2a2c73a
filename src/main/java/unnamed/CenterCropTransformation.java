/*
 * Center-crops a bitmap to the requested size for Glide's transformation pipeline. All instances
 * compare equal, share one hash code and feed the same ID_BYTES into the cache-key digest, so
 * cached results are shared across instances. transform scales the source until it covers the
 * target in both directions and centers it, cropping the overflow on one axis.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {
    /**
     * Constant identity bytes written by updateDigest; changing them changes the cache key of
     * every transformed result.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);
    @Override
    public boolean equals(Object obj) {
        // No state is held, so type alone decides equality, and the constant hashCode stays
        // consistent with it.
        return obj instanceof CenterCropTransformation;
    }
    @Override
    public int hashCode() {
        return -599754482;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result;
        Paint PAINT = CanvasUtil.BITMAP_PAINT;
        // Same size already: the input bitmap itself is returned and no pooled bitmap is taken.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            result = toTransform;
        } else {
            float scale;
            float dx = 0, dy = 0;
            Matrix m = new Matrix();
            // Cross-multiplied aspect test avoids division. Example: a 200x100 source into 100x100
            // gives 20000 > 10000, so scale = 1 and dx = (100 - 200) * 0.5 = -50, cropping 50 px
            // from each side.
            if (toTransform.getWidth() * outHeight > outWidth * toTransform.getHeight()) {
                scale = (float) outHeight / (float) toTransform.getHeight();
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
            } else {
                scale = (float) outWidth / (float) toTransform.getWidth();
                dy = (outHeight - toTransform.getHeight() * scale) * 0.5f;
            }
            m.setScale(scale, scale);
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            // The output is taken from the pool at the target size with the source's config, and
            // its alpha flag is copied before drawing through m.
            result = pool.get(outWidth, outHeight, CanvasUtil.getConfig(toTransform));
            result.setHasAlpha(toTransform.hasAlpha());

            CanvasUtil.drawBitmap(toTransform, result, m);
        }
        return result;
    }

}
