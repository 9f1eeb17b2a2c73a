// Stands in for PictureSelector's PictureSelectionModel (com.luck.picture.lib, v2.7.3, not served
// on Maven Central). The system's document picker chooses one file; it is copied into the app's
// cache, compressed by the engine when one is set, and handed to the listener. The crop options
// (aspect ratio, drag frame) are kept but the stand-in does not crop.
package com.luck.picture.lib;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {
    public final PictureSelector selector;
    public final int chooseMode;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean dragFrame = true;
    public CompressEngine compressEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        this.dragFrame = dragFrame;
        return this;
    }

    public PictureSelectionModel compressEngine(CompressEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment pick = new PickFragment();
        pick.model = this;
        pick.listener = listener;
        selector.fragment.getChildFragmentManager().beginTransaction().add(pick, "picture_selector_pick").commitNow();
    }
}
