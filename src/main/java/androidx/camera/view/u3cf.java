package androidx.camera.view;

import unnamed.ListenableFuture;
import unnamed.PreviewSurface;

/**
 * CameraX's TextureView preview implementation (obfuscated name; CameraX is not in the build):
 * Ϳ the surface request being served, ͷ the future of the surface's release, Ϥ the listener told
 * when the surface is no longer in use.
 */
public class u3cf {
    public PreviewSurface Ϳ;
    public ListenableFuture<?> ͷ;
    public u376.u370 Ϥ;
}
