/*
 * Draws the bottom sheet's background as a filled rounded rectangle whose corner radius scales
 * with an animation progress. Colour, alpha, corner size and progress live in the shared state
 * object, and each change that affects drawing invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * material's MaterialShapeDrawable as the bottom sheet and HoleDrawable use it: a filled rounded
 * rectangle whose corners follow the progress the sheet animation sets.
 */
public class BottomSheetAnimator extends Drawable {
    public final DrawableState state;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BottomSheetAnimator(DrawableState state) {
        this.state = state;
    }

    public void setProgress(float progress) {
        // Redraws only when the progress actually changes, so repeated calls with the same value
        // cost nothing.
        if (state.progress != progress) {
            state.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        fillPaint.setColor(state.fillColor);
        // The state alpha scales the colour's own alpha: a colour alpha of 128 with a state alpha
        // of 128 draws at 64.
        fillPaint.setAlpha(Color.alpha(state.fillColor) * state.alpha / 255);
        rect.set(getBounds());
        // Progress 0 gives square corners and 1 the full corner size; 0.5 with a corner size of 24
        // gives a radius of 12.
        float radius = state.cornerSize * state.progress;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
