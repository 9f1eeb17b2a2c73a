/*
 * Immutable holder for the uri of a saved recording.
 */
package unnamed;

import android.net.Uri;

/** Where a recorded video was saved. */
public class VideoFile {
    public final Uri savedUri;

    public VideoFile(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
