/*
 * Adapter that lets transformations written against the package BitmapPool run as real glide
 * transformations.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * A bitmap transformation that real glide requests accept: glide's transform and cache-key calls
 * are passed on to transform(BitmapPool, ...) and updateDigest, which subclasses implement.
 */
public abstract class BitmapTransformation
        extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation
        implements Transformation<Bitmap> {

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                               Bitmap toTransform, int outWidth, int outHeight) {
        // A new wrapper is made on every call, so no pool reference is kept between transforms.
        return transform(new BitmapPool(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public abstract void updateDigest(MessageDigest messageDigest);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key comes only from updateDigest, so it must encode every parameter that
        // changes the output, or different settings would share cached bitmaps.
        updateDigest(messageDigest);
    }
}
