package androidx.camera.lifecycle;

/** CameraX's process camera provider, as a provider holder receives it. */
public class ProcessCameraProvider {
}
