package unnamed;

/** Told (Ͱ) when a preview surface is no longer in use. */
public interface SurfaceUnusedListener extends androidx.camera.view.u376.u370 {
}
