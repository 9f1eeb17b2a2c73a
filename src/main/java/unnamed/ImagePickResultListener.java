/*
 * Receives the picker's cropped and compressed result and makes the first returned image the
 * picture of the widget being designed. It clears any GIF path and sets the bubble color to
 * #00ffffff, whose zero alpha byte makes it fully transparent. It then saves the style and
 * refreshes the owning panel's preview. onCancel does nothing, so cancelling leaves the style
 * unchanged.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

//剪切 压缩结果回调
public class ImagePickResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ImageStylePanel owner;

    public ImagePickResultListener(ImageStylePanel owner) {
        this.owner = owner;
    }


    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result only shows a failure toast. When several images come back, only the
        // first one's compressed path is used.
        if (!result.isEmpty()) {
            String newImgPath = result.get(0).getCompressPath();
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            widgetStyle.setImgPath(newImgPath);
            widgetStyle.setGifPath("");
            widgetStyle.setBubbleColor("#00ffffff");
            widgetStyle.update(widgetStyle.getId());
            owner.refreshPreview();
        } else {
            FrameWorkWidget.showToast(owner.getHostContext(), "处理图片失败");
        }
    }

    @Override
    public void onCancel() {

    }
}
