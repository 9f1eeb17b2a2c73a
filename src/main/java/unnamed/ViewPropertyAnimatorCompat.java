package unnamed;

/** A view's property animator, as kept in ViewCompat.viewPropertyAnimatorMap. */
public class ViewPropertyAnimatorCompat {
}
