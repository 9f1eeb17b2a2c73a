/*
 * Image picker for the image widget's design tab. It keeps the inherited permission flow and
 * folder and only supplies the label and a listener that saves the pick.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Picks the image an image widget shows; ImagePickResultListener saves it.
 */
public class ImageStylePanel extends ImagePickItem {

    public ImageStylePanel(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取图片";
    }

    @Override
    public OnResultCallbackListener<LocalMedia> resultListener() {
        return new ImagePickResultListener(this);
    }
}
