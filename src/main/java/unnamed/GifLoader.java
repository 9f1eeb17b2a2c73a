/*
 * Holds the decoded GIF for whoever later finds this loader in the shared map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Decodes one GIF and registers itself in CommonService.gifLoaders under its path; an empty path
 * means the bundled GIF, under "gif_default_res".
 */
public class GifLoader {
    public final Context context;
    public GifDrawable gifDrawable;

    public GifLoader(Context context) {
        this.context = context;
    }

    public void load(String path) {
        try {
            // Null and empty both count as no path, since TextUtils.isEmpty treats them alike.
            if (TextUtils.isEmpty(path)) {
                gifDrawable = new GifDrawable(context.getResources(), R.raw.gif_default_res);
                CommonService.gifLoaders.put("gif_default_res", this);
            } else {
                gifDrawable = new GifDrawable(path);
                CommonService.gifLoaders.put(path, this);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
