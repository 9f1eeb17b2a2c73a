/*
 * The image picker reports through resultListener, which returns this item. onResult saves the
 * first picked image's compressed path into the current widget's style through store, then writes
 * the style to the database and redraws the row.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * The widget's avatar image (S.imgPath).
 */
public class AvatarItem extends ImagePickItem implements OnResultCallbackListener<LocalMedia> {

    public AvatarItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取头像";
    }

    @Override
    public OnResultCallbackListener<LocalMedia> resultListener() {
        return this;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result only shows a failure toast and keeps the old image.
        if (result.isEmpty()) {
            FrameWorkWidget.showToast(getContext(), "处理图片失败");
            return;
        }
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        store(widgetStyle, result.get(0).getCompressPath());
        widgetStyle.update(widgetStyle.getId());
        refresh();
    }

    /** Where the picked image goes in the style. */
    protected void store(WidgetStyle widgetStyle, String path) {
        widgetStyle.setImgPath(path);
    }

    /**
     * Cancelling keeps the stored image.
     */
    @Override
    public void onCancel() {
    }
}
