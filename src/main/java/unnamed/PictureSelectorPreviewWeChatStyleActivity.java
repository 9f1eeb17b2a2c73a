/*
 * Extends the preview screen with the tapped gallery position and item, which onGalleryItemClick
 * records.
 */
package unnamed;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

/** The WeChat-style preview screen: the gallery item tapped becomes the current one. */
public class PictureSelectorPreviewWeChatStyleActivity extends PicturePreviewActivity {
    public int position;
    public LocalMedia current;

    /**
     * Both fields are overwritten on every tap without a range check, and the view argument is not
     * used.
     */
    public static void onGalleryItemClick(PictureSelectorPreviewWeChatStyleActivity activity, int position, LocalMedia media, View view) {
        activity.position = position;
        activity.current = media;
    }
}
