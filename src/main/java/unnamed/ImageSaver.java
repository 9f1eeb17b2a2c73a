/*
 * Holds the target file, the executor and the callback of one save. Errors are posted onto
 * callbackExecutor rather than calling the callback directly.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Saves a captured image to the output file and reports to the callback on its executor. */
public class ImageSaver {
    public final OutputOptions outputOptions;
    public final Executor callbackExecutor;
    public final Callback callback;

    public ImageSaver(OutputOptions outputOptions, Executor callbackExecutor, Callback callback) {
        this.outputOptions = outputOptions;
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
    }

    public void postError(SaveError error, String message, Throwable cause) {
        try {
            // Posting keeps the callback on the application's chosen executor. If the executor
            // rejects the task, the error is logged and dropped, so the callback never hears of
            // it.
            callbackExecutor.execute(() -> callback.onError(error, message, cause));
        } catch (RejectedExecutionException e) {
            Logger.error("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onError callback. Skipping.", null);
        }
    }

    /**
     * Why a save failed: file writing, encoding, cropping, or anything else.
     */
    public enum SaveError {
        FILE_IO_FAILED, ENCODE_FAILED, CROP_FAILED, UNKNOWN
    }

    public static class OutputOptions {
        public final File file;

        public OutputOptions(File file) {
            this.file = file;
        }
    }

    public interface Callback {
        /** The saved image's uri, or null when it went to the output file. */
        void onImageSaved(Uri savedUri);

        void onError(SaveError error, String message, Throwable cause);
    }
}
