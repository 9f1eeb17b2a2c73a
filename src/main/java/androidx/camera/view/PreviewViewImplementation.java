/*
 * Declares only a nested callback interface with a single no-argument method; the enclosing class
 * has no members of its own.
 */
package androidx.camera.view;

/** CameraX's preview view implementation, holder of its listener type. */
public class PreviewViewImplementation {
    /** Told when the preview surface is no longer in use. */
    public interface OnSurfaceNotInUseListener {
        void onSurfaceNotInUse();
    }
}
