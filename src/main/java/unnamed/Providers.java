package unnamed;

/** Config providers of the lookup registry. */
public final class Providers {
    /** Supplies no configuration. */
    public static final Provider DEFAULT = cameraInfo -> null;
}
