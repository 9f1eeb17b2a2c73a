/*
 * Runs one of three camera actions on two untyped arguments, chosen by kind. Kind 0 moves a saved
 * temporary image file to the destination in the saver's output options and deletes the temporary
 * file. It then reports an error to the saver or queues a success callback on the saver's callback
 * executor. Kind 1 hands the surface to the handler inside a new event. Any other kind releases a
 * texture view's surface request and fires its pending not-in-use listener.
 */
package unnamed;

import android.view.Surface;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run (0, 1, or anything else); first and second must have the types
     * that branch casts them to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ImageSaver saver = (ImageSaver) first;
            File tempFile = (File) second;
            Objects.requireNonNull(saver);
            // Starts as a failure and is cleared only by a successful rename or when no
            // destination file is set, so an IllegalArgumentException leaves it in place.
            ImageSaver.SaveError error = ImageSaver.SaveError.FILE_IO_FAILED;
            Objects.requireNonNull(tempFile);
            String message;
            Exception exception;
            try {
                Objects.requireNonNull(saver.outputOptions);
                Objects.requireNonNull(saver.outputOptions);
                File destination = saver.outputOptions.file;
                if (destination != null) {
                    // An existing destination is deleted first because renameTo may fail when the
                    // target already exists.
                    if (destination.exists()) {
                        destination.delete();
                    }
                    if (!tempFile.renameTo(destination)) {
                        message = "Failed to rename file.";
                    } else {
                        error = null;
                        message = null;
                    }
                } else {
                    error = null;
                    message = null;
                }
                exception = null;
            } catch (IllegalArgumentException e) {
                exception = e;
                message = "Failed to write destination file.";
            } finally {
                // Runs on every path; after a successful rename the temporary path no longer
                // exists, so this delete has nothing to remove.
                tempFile.delete();
            }
            if (error != null) {
                saver.postError(error, message, exception);
            } else {
                try {
                    saver.callbackExecutor.execute(new SaverCallbackRunnable(saver, null, 4));
                } catch (RejectedExecutionException e) {
                    Logger.error("ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.",
                            null);
                }
            }

        } else if (kind == 1) {
            SurfaceHandler handler = (SurfaceHandler) first;
            Surface surface = (Surface) second;
            handler.handle(new SurfaceEvent(4, surface));

        } else {
            androidx.camera.view.TextureViewImplementation view = (androidx.camera.view.TextureViewImplementation) first;
            PreviewSurface surface = (PreviewSurface) second;

            PreviewSurface current = view.surfaceRequest;
            // This is an identity check, so only the request this task was built with is cleared
            // and a newer request set on the view in the meantime is kept.
            if (current != null && current == surface) {
                view.surfaceRequest = null;
                view.surfaceReleaseFuture = null;
            }
            androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener pending = view.onSurfaceNotInUseListener;
            // The listener is cleared after it runs, so a later run of this branch does not call
            // it again.
            if (pending != null) {
                pending.onSurfaceNotInUse();
                view.onSurfaceNotInUseListener = null;
            }
        }
    }
}
