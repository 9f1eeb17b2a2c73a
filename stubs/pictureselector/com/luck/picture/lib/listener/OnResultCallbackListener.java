// Stands in for PictureSelector's OnResultCallbackListener (com.luck.picture.lib.listener,
// v2.7.3, not served on Maven Central): the result of a pick.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
