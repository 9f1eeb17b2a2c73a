package androidx.camera.lifecycle;

/** CameraX's process camera provider (obfuscated name), as a provider holder receives it. */
public class u372 {
}
