package unnamed;

/** The appcompat helpers' name for ViewPropertyAnimatorCompat. */
public class PropertyAnimator extends ViewPropertyAnimatorCompat {
}
