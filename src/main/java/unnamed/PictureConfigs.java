/*
 * Static holder for folder paths shared across the app. The fields are plain, unsynchronized
 * static strings that stay null until assigned, so a reader that runs before they are set sees
 * null.
 */
package unnamed;

/**
 * Picture and cache folders. App sets baseDir and firstDir..fifthDir at start-up; every reader
 * uses these names: firstDir widget style pictures, secondDir head images, thirdDir RSS preview
 * images, fourthDir chat pictures, fifthDir temporary files and caches.
 */
public final class PictureConfigs {
    public static String baseDir;
    public static String firstDir;
    public static String secondDir;
    public static String thirdDir;
    public static String fourthDir;
    public static String fifthDir;

    private PictureConfigs() {
    }
}
