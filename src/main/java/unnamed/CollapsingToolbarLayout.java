/*
 * Draws a scrim drawable over a frame layout's children at an alpha the caller sets. contentScrim
 * is assigned directly, and nothing is drawn while it is null or the alpha is 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * A collapsing layout's content scrim (material's CollapsingToolbarLayout keeps setScrimAlpha
 * package-private): the scrim is drawn over the children at the alpha last set.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    public Drawable contentScrim;
    public int scrimAlpha;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public void setScrimAlpha(int alpha) {
        // Setting the same alpha again skips the redraw.
        if (alpha != scrimAlpha) {
            scrimAlpha = alpha;
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The children draw first, so the scrim covers them.
        super.draw(canvas);
        if (contentScrim != null && scrimAlpha > 0) {
            contentScrim.setBounds(0, 0, getWidth(), getHeight());
            // mutate keeps this alpha from reaching other drawables that share this one's state.
            contentScrim.mutate().setAlpha(scrimAlpha);
            contentScrim.draw(canvas);
        }
    }
}
