/*
 * Delivers the save result to the saver's callback as a Runnable, so it can be posted to another
 * thread. The saved uri is passed on.
 */
package unnamed;

import android.net.Uri;

/** Tells the saver's callback the image was saved, with its uri (null for a file). */
public class SaverCallbackRunnable implements Runnable {
    public final ImageSaver saver;
    public final Uri savedUri;
    public final int kind;

    public SaverCallbackRunnable(ImageSaver saver, Uri savedUri, int kind) {
        this.saver = saver;
        this.savedUri = savedUri;
        this.kind = kind;
    }

    @Override
    public void run() {
        saver.callback.onImageSaved(savedUri);
    }
}
