// Part of the PictureSelector stand-in (com.luck.picture.lib, v2.7.3, not served on Maven
// Central): the headless fragment that runs one pick.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickFragment extends Fragment {
    static final int REQUEST_PICK = 0x0503;
    PictureSelectionModel model;
    OnResultCallbackListener<LocalMedia> listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null) {
            finish();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(PictureMimeType.mimeOf(model.chooseMode))
                .addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.onCancel();
            finish();
            return;
        }
        final Context context = requireContext().getApplicationContext();
        final android.net.Uri uri = data.getData();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<LocalMedia> result = new ArrayList<>();
            try {
                File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
                if (model.compressEngine != null) {
                    model.compressEngine.onStartCompress(context, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.clear();
            }
            main.post(() -> {
                listener.onResult(result);
                finish();
            });
        }).start();
    }

    void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
