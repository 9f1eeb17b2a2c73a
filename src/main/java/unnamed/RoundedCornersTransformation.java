/*
 * Rounds a bitmap's corners through Glide's TransformationUtils with a fixed pixel radius. equals,
 * hashCode and the disk-cache key all depend on the radius. So two instances with the same radius
 * share cached results, and different radii never do.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds a bitmap's corners by a radius in px (Glide transformation). */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The class name in UTF-8 identifies this transformation in the disk key, ahead of the radius.
     */
    private static final byte[] ID = "unnamed.RoundedCornersTransformation".getBytes(StandardCharsets.UTF_8);

    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of zero or less returns the input bitmap unchanged.
        return radius <= 0 ? toTransform : TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius goes in as 4 big-endian bytes: 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
