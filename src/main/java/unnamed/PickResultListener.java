/*
 * Receives the picker's result and stores the first picked image's compressed path as the current
 * widget's image. It then clears the GIF path, saves the style and redraws the owner tab's
 * preview.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * The image PickImageTab picked becomes the widget's image (S.imgPath).
 */
public class PickResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PickImageTab owner;

    public PickResultListener(PickImageTab owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result counts as a failure: a toast is shown and the widget is left unchanged.
        if (result.isEmpty()) {
            FrameWorkWidget.showToast(owner.getContext(), "处理图片失败");
            return;
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        // Only the first item is used, even when several were picked, and its compressed path is
        // stored rather than its source path.
        widgetStyle.setImgPath(result.get(0).getCompressPath());
        widgetStyle.setGifPath("");
        // Saved by id before refreshPreview, so the stored row and the preview agree.
        widgetStyle.update(widgetStyle.getId());
        owner.refreshPreview();
    }

    /**
     * Cancelling the picker changes nothing.
     */
    @Override
    public void onCancel() {
    }
}
