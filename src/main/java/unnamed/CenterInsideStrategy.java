/*
 * Delegates resizing to glide's TransformationUtils.fitCenter, passing the inner pool of the
 * BitmapPool. The cache identity is a fixed byte string. All instances are equal and share one
 * hash, so any two of them produce the same cache key.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the image to fit inside the target size, keeping its aspect ratio: the transformation
 * BaseOptions.fitCenter registers (glide's FitCenter).
 */
public final class CenterInsideStrategy extends BitmapTransformation {
    /**
     * These bytes must stay in step with equals and hashCode, since every instance writes the same
     * bytes.
     */
    private static final byte[] ID_BYTES = "unnamed.CenterInsideStrategy".getBytes(CacheKey.CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool.pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideStrategy;
    }

    @Override
    public int hashCode() {
        return CenterInsideStrategy.class.getName().hashCode();
    }
}
