/*
 * Base for design items that pick one image. A click asks for storage permission with this item as
 * the callback, and only a granted result opens the picker. Subclasses supply the result listener
 * and may move the compressed output by overriding pictureDir.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * A design item whose button picks one image (storage permission first), compressed like
 * PickImageTab's, and hands it to resultListener().
 */
public abstract class ImagePickItem extends ButtonItem implements PermissionCallback {

    public ImagePickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    public abstract OnResultCallbackListener<LocalMedia> resultListener();

    /** The folder the compressed image goes to: the widget style pictures. */
    public String pictureDir() {
        return PictureConfigs.firstDir;
    }

    @Override
    public void onClick(View v) {
        requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionResult(boolean isGranted, List<String> successList, List<String> failList) {
        if (isGranted) {
            // Uses a square crop ratio, a fixed crop frame and compression into pictureDir; the
            // listener from resultListener() receives the picked media.
            pictureSelector().withAspectRatio(1, 1)
                    .isDragFrame(false)
                    .compressEngine(new CompressEngine(250, pictureDir()))
                    .forResult(resultListener());
        } else {
            // When permission is denied, only a message is shown and no picker opens.
            FrameWorkWidget.showMessage(getContext(), "未获取外部读写权限，无法选取图片");
        }
    }
}
