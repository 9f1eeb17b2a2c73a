/*
 * Runs the GIF pick flow. Once storage permission is granted it opens the picture selector in GIF
 * mode without compression. It takes the first chosen file's real path into the widget style and
 * saves it. It then asks CoreService to reload the GIF and refreshes the design page. Without
 * permission only a message is shown, and a cancel changes nothing.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * The GIF an animated-image widget plays (S.gifPath). The file is taken as picked: a crop or a
 * compression would keep only its first frame.
 */
public class GifPickItem extends ImagePickItem implements OnResultCallbackListener<LocalMedia> {
    public GifPickItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取GIF动图";
    }

    @Override
    public OnResultCallbackListener<LocalMedia> resultListener() {
        return this;
    }

    @Override
    public void onPermissionResult(boolean isGranted, List<String> successList, List<String> failList) {
        if (isGranted) {
            // isGif(true) lets GIF files be chosen, and isCompress(false) keeps the original file
            // so all its frames reach the widget.
            pictureSelector().isCompress(false).isGif(true).forResult(this);
        } else {
            FrameWorkWidget.showMessage(getContext(), "未获取外部读写权限，无法选取图片");
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result counts as a failed pick, and the stored path stays as it was.
        if (result.isEmpty()) {
            FrameWorkWidget.showToast(getHostContext(), "处理图片失败");
            return;
        }
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Only the first item is used, even if the selector returned more.
        style.setGifPath(result.get(0).getRealPath());
        style.update(style.getId());
        // CoreService loads the new GIF for the widget, as on a type change (GIFImageView)
        CoreService.startCoreService(getHostContext(), new Intent().setAction("ACTION_GIF_MESSAGE")
                .putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.currentWidget));
        refresh();
    }

    @Override
    public void onCancel() {
    }
}
