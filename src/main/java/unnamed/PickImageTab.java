/*
 * Settings tab with one button that starts an image pick. A click asks for external-storage write
 * permission. The permission callback then either opens a picture selector with a square aspect
 * ratio, no drag frame and a compress engine, handing results to PickResultListener, or shows a
 * message.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.List;

public class PickImageTab extends BaseSettingPanel implements View.OnClickListener, PermissionCallback {
    
    public PickImageTab(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.pick_image_tab;
    }
    
    @Override
    public void bindViews(View rootView) {
        rootView.findViewById(R.id.pick_image_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pick_image_button) {
            // The id check keeps clicks from other views that share this listener from triggering
            // a request.
            requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    
    @Override
    public void onPermissionResult(boolean isGranted, List<String> successList, List<String> failList) {
        if (isGranted) {
            pictureSelector().withAspectRatio(1, 1)
                    .isDragFrame(false)
                    .compressEngine(new CompressEngine(250, PictureConfigs.firstDir))
                    .forResult(new PickResultListener(this));
        } else {
            // The message says images can't be picked without external read/write permission.
            FrameWorkWidget.showMessage(getContext(), "未获取外部读写权限，无法选取图片");
        }
    }

}
