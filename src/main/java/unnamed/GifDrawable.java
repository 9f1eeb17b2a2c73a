package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The animated GIF resource type that transformations are registered for (glide's GifDrawable).
 */
public abstract class GifDrawable extends Drawable {
}
