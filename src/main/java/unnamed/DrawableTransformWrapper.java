/*
 * Gives a bitmap transformation a drawable-typed form whose cache identity comes wholly from the
 * wrapped transformation: digest, equality and hash all delegate to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to drawables of type T (glide's DrawableTransformation);
 * isRequired says whether a drawable that is not a bitmap fails the load.
 */
public final class DrawableTransformWrapper<T extends Drawable> implements Transformation<T> {
    public final Transformation<Bitmap> wrapped;
    public final boolean isRequired;

    public DrawableTransformWrapper(Transformation<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // isRequired is left out of equality, so two wrappers of equal transformations match
        // whatever their flag; hashCode agrees by using only the wrapped hash.
        return o instanceof DrawableTransformWrapper && wrapped.equals(((DrawableTransformWrapper) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
