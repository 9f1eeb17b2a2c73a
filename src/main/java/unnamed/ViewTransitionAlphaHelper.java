/*
 * Reads and writes a view's transition alpha, falling back to plain alpha once that method is
 * found missing; prepare and finish do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewTransitionAlphaHelper extends RawTypes {

    /**
     * Static, so one NoSuchMethodError switches every instance to the plain-alpha fallback for the
     * rest of the process.
     */
    public static boolean useTransitionAlpha = true;

    @Override
    public void prepareTransition(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public float getTransitionAlpha(View view) {
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void finishTransition(View view) {
    }

    @SuppressLint("NewApi")
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }
}
