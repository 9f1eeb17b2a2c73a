/*
 * Applies the image picker's result to ImagePickerTab and the current widget. It titles the tab
 * after the tab's show mode, saves that mode in the widget's feature, and saves the compressed
 * image path and the folder of the original file in the widget's style. It then refreshes the
 * preview. Only the first picked item is used.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class PickedImageHandler implements OnResultCallbackListener<LocalMedia> {

    public final ImagePickerTab owner;

    public PickedImageHandler(ImagePickerTab owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (!result.isEmpty()) {
            // Mode 1 is titled as image display mode; any other value is titled as random display
            // from a folder.
            if (owner.showMode == 1) {
                owner.setTitle("图片（图片显示模式）");
            } else {
                owner.setTitle("图片（文件夹随机显示模式）");
            }
            String imgPath = result.get(0).getCompressPath();
            String imgDirPath = new File(result.get(0).getRealPath()).getParent();
            WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
            widgetFeature.setImgShowMode(owner.showMode);
            widgetFeature.update(widgetFeature.getId());
            WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
            widgetStyle.setImgPath(imgPath);
            widgetStyle.setImgDirPath(imgDirPath);
            // Saving a picture also clears the GIF path and sets the bubble color to fully
            // transparent (alpha 00).
            widgetStyle.setGifPath("");
            widgetStyle.setBubbleColor("#00ffffff");
            widgetStyle.update(widgetStyle.getId());
            owner.refreshPreview();
        } else {
            // An empty result shows a message that processing the image failed.
            FrameWorkWidget.showMessage(owner.getContext(), "处理图片失败");
        }
    }

    /**
     * Cancelling leaves the tab and the widget unchanged.
     */
    @Override
    public void onCancel() {
    }

}
