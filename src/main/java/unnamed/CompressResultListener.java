/*
 * Receives the picture picker's result list. The compressed path of the first item goes to the
 * host, which is then told that the image changed. An empty list shows a failure toast instead,
 * and a cancel does nothing.
 */
package unnamed;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class CompressResultListener implements OnResultCallbackListener<LocalMedia> {

    public final ImageSettingHost host;

    public CompressResultListener(ImageSettingHost host) {
        this.host = host;
    }

    @Override
    public void onResult(List<LocalMedia> list) {
        if (!list.isEmpty()) {
            // Only the first item is used, and any others are ignored.
            String compressPath = list.get(0).getCompressPath();
            ImageSettingHost.applyImagePath(host, compressPath);
            host.onImageChanged();
        } else {
            FrameWorkWidget.showToast(host.getContext(), "处理图片失败");
        }
    }

    @Override
    public void onCancel() {

    }
}
