package androidx.camera.view;

/** CameraX's preview view implementation (obfuscated name), holder of its listener type. */
public class u376 {
    /** Told when the preview surface is no longer in use (onSurfaceNotInUse). */
    public interface u370 {
        void Ͱ();
    }
}
