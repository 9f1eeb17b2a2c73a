package unnamed;

/**
 * Why a load failed (glide's GlideException).
 */
public class LoadException extends Exception {
}
