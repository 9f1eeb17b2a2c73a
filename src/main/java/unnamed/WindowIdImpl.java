package unnamed;

/** The window a transition's animator belongs to. */
public interface WindowIdImpl {
}
