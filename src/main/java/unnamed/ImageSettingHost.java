/*
 * Avatar picker for the chat widget. The compressed image goes to its own folder, its path lands
 * in imagePath, and onImageChanged then asks which side should use it.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * The chat avatars: picks an image, then asks which side it goes to (left: the friend's
 * F.otherChatData.imgPath through ChatImageClickListener; right: S.imgPath).
 */
public class ImageSettingHost extends ImagePickItem {
    public String imagePath;

    public ImageSettingHost(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Static setter, so code outside the class can hand over the compressed path.
     */
    public static void applyImagePath(ImageSettingHost host, String path) {
        host.imagePath = path;
    }

    @Override
    public String label() {
        return "选取聊天头像";
    }

    @Override
    public OnResultCallbackListener<LocalMedia> resultListener() {
        return new CompressResultListener(this);
    }

    @Override
    public String pictureDir() {
        return PictureConfigs.fourthDir;
    }

    public void onImageChanged() {
        // Copied into a final local so both buttons apply the path picked now, even if imagePath
        // changes while the dialog is open.
        final String path = imagePath;
        new AlertDialog.Builder(getHostContext())
                .setTitle("将该图片应用到？")
                .setNegativeButton("左侧头像", new ChatImageClickListener(this, path))
                .setPositiveButton("右侧头像", (dialog, which) -> {
                    // Right side: writes the path to the current widget's style, saves the row,
                    // then redraws through refreshView.
                    WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
                    widgetStyle.setImgPath(path);
                    widgetStyle.update(widgetStyle.getId());
                    refreshView();
                })
                .show();
    }
}
