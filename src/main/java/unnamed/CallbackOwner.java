/*
 * Declares an empty nested interface, Callback, that has no methods of its own.
 */
package unnamed;

/** Holds the callback type stored under ConfigOptions.OPTION_CALLBACK. */
public interface CallbackOwner {
    interface Callback {
    }
}
