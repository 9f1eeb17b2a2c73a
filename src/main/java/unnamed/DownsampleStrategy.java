/*
 * Lists the scaling modes. OPTION, made by Option.memory and keyed by its full name, defaults to
 * CENTER_OUTSIDE when a load sets none.
 */
package unnamed;

/**
 * How a decoded image is scaled to the requested size (glide's DownsampleStrategy); OPTION holds
 * the one a load uses.
 */
public enum DownsampleStrategy {
    FIT_CENTER,
    CENTER_OUTSIDE,
    CENTER_INSIDE,
    AT_LEAST,
    AT_MOST,
    NONE;

    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("unnamed.DownsampleStrategy.OPTION", CENTER_OUTSIDE);
}
