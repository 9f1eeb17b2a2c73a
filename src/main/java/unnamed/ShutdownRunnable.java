/*
 * Completes a shutdown completer with null when run. The CameraX reference and the kind are kept,
 * but run reads neither.
 */
package unnamed;

/** Runs once the previous shutdown is done and completes this one. */
public class ShutdownRunnable implements Runnable {
    public final CameraXImpl cameraX;
    public final CompleterAdapter.Completer<Void> completer;
    public final int kind;

    public ShutdownRunnable(CameraXImpl cameraX, CompleterAdapter.Completer<Void> completer, int kind) {
        this.cameraX = cameraX;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A Void completer carries no result, so null only signals completion to whoever waits on
        // it.
        completer.set(null);
    }
}
