/*
 * Declares only the click contract, which passes the tapped position, its media and its view.
 */
package unnamed;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

/** The gallery strip of the WeChat-style preview; tells its listener which item was tapped. */
public class PictureWeChatPreviewGalleryAdapter {
    public interface OnItemClickListener {
        void onItemClick(int position, LocalMedia media, View view);
    }
}
