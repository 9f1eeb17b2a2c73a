/*
 * Gives a GIF transformation its cache identity from the bitmap transformation it wraps: digest,
 * equality and hash all delegate to it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to each frame of a GIF (glide's GifDrawableTransformation).
 */
public final class DrawableWrapper implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public DrawableWrapper(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another DrawableWrapper, so a DrawableTransformWrapper around the same
        // transformation never counts as equal.
        return o instanceof DrawableWrapper && wrapped.equals(((DrawableWrapper) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
