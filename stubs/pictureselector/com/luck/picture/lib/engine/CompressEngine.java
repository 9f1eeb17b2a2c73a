// Stands in for PictureSelector's CompressEngine (com.luck.picture.lib.engine, v2.7.3, not served
// on Maven Central): compresses the picked files and sets their compressed paths.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface CompressEngine {
    /** Runs off the main thread; sets each item's compressed path. */
    void onStartCompress(Context context, List<LocalMedia> list) throws Exception;
}
