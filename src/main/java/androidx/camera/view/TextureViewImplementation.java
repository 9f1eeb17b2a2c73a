/*
 * Holds three public mutable fields and no behaviour, so users read and assign them directly. All
 * three start out null until something sets them.
 */
package androidx.camera.view;

import unnamed.ListenableFuture;
import unnamed.PreviewSurface;

/**
 * CameraX's TextureView preview implementation (CameraX is not in the build): the surface request
 * being served, the future of the surface's release, and the listener told when the surface is no
 * longer in use.
 */
public class TextureViewImplementation {
    public PreviewSurface surfaceRequest;
    public ListenableFuture<?> surfaceReleaseFuture;
    public PreviewViewImplementation.OnSurfaceNotInUseListener onSurfaceNotInUseListener;
}
