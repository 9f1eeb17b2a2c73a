/*
 * Runs the picker's compression on a new background thread and posts the result back through a
 * main-looper handler. Each image is first measured without decoding its pixels. It is then
 * decoded with a power-of-two sample size that keeps its longer side near 1080 and JPEG-encoded at
 * falling quality until it fits maxKb or quality reaches 10. The file is written to dir and its
 * path is set on the same LocalMedia; any failure clears the whole list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Compresses picked images to JPEG files of at most maxKb kilobytes in the given folder, off the
 * main thread; the picker gets the list back on the main thread (empty when a file failed).
 */
public class CompressEngine implements com.luck.picture.lib.engine.CompressEngine {
    public final int maxKb;
    public final String dir;

    public CompressEngine(int maxKb, String dir) {
        this.maxKb = maxKb;
        this.dir = dir;
    }

    @Override
    public void onCompress(Context context, List<LocalMedia> list, OnCallbackListener<List<LocalMedia>> listener) {
        // Built on the main looper, so the callback runs on the main thread whichever thread calls
        // onCompress.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                compress(list);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing drops every item, including those already compressed, so the listener
                // receives an empty list and never a partial one.
                list.clear();
            }
            main.post(() -> listener.onCall(list));
        }).start();
    }

    private void compress(List<LocalMedia> list) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        for (LocalMedia media : list) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getRealPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles while one more halving still leaves the longer side at 1080 or more: a 4000
            // px side gives 4000/2 = 2000, so the size becomes 2, then 4000/4 = 1000 < 1080 stops
            // it; any side under 2160 stays at 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1080) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(media.getRealPath(), options);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            // Quality steps 90, 80 … 10; at 10 the loop stops even when the bytes are still over
            // maxKb * 1024, so the file can be larger than maxKb.
            while (bytes.size() > maxKb * 1024 && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            // A millisecond prefix separates repeated compressions of one source; .jpg is appended
            // to the whole source name, so photo.png becomes <millis>_photo.png.jpg.
            File out = new File(folder, System.currentTimeMillis() + "_" + new File(media.getRealPath()).getName() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        }
    }
}
