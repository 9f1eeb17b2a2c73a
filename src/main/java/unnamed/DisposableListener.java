package unnamed;

/**
 * A glide module that applies options to glide's builder before glide starts (glide's
 * AppliesOptions).
 */
public interface DisposableListener {
}
