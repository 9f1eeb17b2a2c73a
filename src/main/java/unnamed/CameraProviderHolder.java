/*
 * Both fields are public and set from outside. onProviderReady does nothing while listener is
 * null; otherwise it hands over whatever cameraProvider holds at that moment, including null.
 */
package unnamed;

import java.util.function.Consumer;

/** Holds the camera provider once it is ready and hands it to the waiting listener. */
public class CameraProviderHolder {
    public androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;
    public Consumer<androidx.camera.lifecycle.ProcessCameraProvider> listener;

    /** The argument is not used; the listener gets the stored provider. */
    public void onProviderReady(Object unused) {
        if (listener != null) {
            listener.accept(cameraProvider);
        }
    }
}
