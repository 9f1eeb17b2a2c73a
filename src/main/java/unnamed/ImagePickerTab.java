/*
 * Adds a display-mode step before the shared pick flow. The click shows a mode dialog, and the
 * inherited permission-and-picker flow runs only after a mode is chosen.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Picks an image and the show mode (1: the image itself; 2: a random image of its folder);
 * PickedImageHandler saves both.
 */
public class ImagePickerTab extends ImagePickItem {
    public int showMode = 1;

    public ImagePickerTab(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取图片";
    }

    @Override
    public void onClick(android.view.View v) {
        new AlertDialog.Builder(getHostContext())
                .setTitle("图片显示模式")
                .setItems(new String[]{"图片显示模式", "文件夹随机显示模式"}, (dialog, which) -> {
                    // The item index maps to the mode: 0 gives 1, 1 gives 2. The mode is set
                    // before super.onClick so the result handler sees it. Dismissing the dialog
                    // keeps the old mode and opens no picker.
                    showMode = which + 1;
                    super.onClick(v);
                })
                .show();
    }

    /** Names the picked mode on the item's button. */
    @Override
    public android.view.View setTitle(String title) {
        android.view.View root = createView();
        ((android.widget.Button) root.findViewById(R.id.design_item_button)).setText(title);
        return root;
    }

    @Override
    public OnResultCallbackListener<LocalMedia> resultListener() {
        return new PickedImageHandler(this);
    }
}
