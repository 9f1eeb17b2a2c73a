/*
 * Thin wrapper that hands a request's glide pool to this package's transformations.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmap pool a BitmapTransformation draws into: glide's pool of the running request.
 */
public final class BitmapPool {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool;

    public BitmapPool(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        this.pool = pool;
    }

    /**
     * A transparent bitmap of the given size and config, reused from the pool when one is free.
     */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // The glide pool reuses a free bitmap of matching size and config, or allocates a new one
        // when none is free.
        return pool.get(width, height, config);
    }
}
