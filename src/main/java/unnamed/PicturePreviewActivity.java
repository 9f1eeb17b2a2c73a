/*
 * Keeps the preview screen's paged media state, which onPageLoaded updates as each page of results
 * arrives.
 */
package unnamed;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** The picker's preview screen: the media shown so far, the page loaded and whether more follow. */
public class PicturePreviewActivity extends Activity {
    public final List<LocalMedia> media = new ArrayList<>();
    public int page;
    public boolean hasMore;

    /** A page of media arrived: it is appended unless the screen is closing. */
    public static void onPageLoaded(PicturePreviewActivity activity, List<LocalMedia> list, int page, boolean hasMore) {
        // A page that arrives after finish() is dropped, so the state of a closing screen is left
        // as it was.
        if (activity.isFinishing()) {
            return;
        }
        // page and hasMore are replaced and not merged, so they always describe the latest page
        // that was accepted.
        activity.page = page;
        activity.hasMore = hasMore;
        // A null list still records page and hasMore; only the append is skipped.
        if (list != null) {
            activity.media.addAll(list);
        }
    }
}
