/*
 * Callback for saving a video: onVideoSaved receives the saved file, and onError receives a code,
 * message and cause.
 */
package unnamed;

public interface VideoSaveCallback {
    void onVideoSaved(VideoFile file);
    void onError(int code, String message, Throwable throwable);
}
