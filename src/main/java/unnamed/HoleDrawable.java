package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A drawable that punches a rectangular hole into what it draws.
 */
public class HoleDrawable extends BottomSheetAnimator {

  public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final RectF bounds;
  public int savedLayerId;

  public HoleDrawable() {
    this(null);
  }

  public HoleDrawable(DrawableState drawableState) {
    super(drawableState == null ? new DrawableState() : drawableState);
    clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    clearPaint.setColor(0xFFFFFFFF);
    // DST_OUT keeps destination times (1 - source alpha). Opaque white therefore erases fully
    // wherever the rect is drawn.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    bounds = new RectF();
  }

  @Override
  public void draw(Canvas canvas) {
    // Make the drawable render in a layer, so the hole we punch doesn't affect any other content.
    Drawable.Callback callback = getCallback();
    if (callback instanceof View) {
      View view = (View) callback;
      // The hardware layer is set once and stays on the view after drawing.
      if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    } else {
      // Without a View callback, the saved layer confines the erase, so content already on the
      // canvas is left intact.
      savedLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
    }
    super.draw(canvas);
    // Punch the hole.
    canvas.drawRect(bounds, clearPaint);
    // Restores only on the saveLayer path. The View path keeps its layer instead.
    if (!(getCallback() instanceof View)) {
      canvas.restoreToCount(savedLayerId);
    }
  }

  /**
   * Updates the rectangular shape of the hole. The coordinates are relative to the drawable.
   */
  public void setRectBounds(float left, float top, float right, float bottom) {
    // Unchanged bounds return early and skip a redundant invalidateSelf and redraw.
    if (left == bounds.left
        && top == bounds.top
        && right == bounds.right
        && bottom == bounds.bottom) {
      return;
    }
    bounds.set(left, top, right, bottom);
    invalidateSelf();
  }
}
