package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.IOException;

/** GifDrawable under the name GIFImageView uses; Ͱ() is the current frame. */
public class u372 extends GifDrawable {

    public u372(Resources res, int id) throws IOException {
        super(res, id);
    }

    public u372(String filePath) throws IOException {
        super(filePath);
    }

    public Bitmap Ͱ() {
        return getCurrentFrame();
    }
}
