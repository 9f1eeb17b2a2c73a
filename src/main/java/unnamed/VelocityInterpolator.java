package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

/** An interpolator that also reports its current velocity. */
public abstract class VelocityInterpolator extends MotionInterpolator {
}
