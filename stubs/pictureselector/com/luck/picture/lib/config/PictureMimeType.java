// Stands in for PictureSelector's PictureMimeType (com.luck.picture.lib.config, v2.7.3, not
// served on Maven Central): the media kinds a gallery opens with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static String mimeOf(int chooseMode) {
        return chooseMode == 1 ? "image/*" : "*/*";
    }
}
