// Stands in for PictureSelector (com.luck.picture.lib, v2.7.3, not served on Maven Central):
// create(fragment).openGallery(mime) starts a pick from the given fragment.
package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    public final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }
}
