/*
 * Nests a listener interface that extends androidx.core's CancellationSignal.OnCancelListener and
 * adds nothing to it.
 */
package unnamed;

/** Cancellation callbacks (androidx.core's CancellationSignal). */
public final class CancelSignal {
    public interface OnCancelListener extends androidx.core.os.CancellationSignal.OnCancelListener {
    }
}
