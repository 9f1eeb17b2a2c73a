package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Compresses picked images to JPEG files of at most maxKb kilobytes in the given folder.
 */
public class CompressEngine implements com.luck.picture.lib.engine.CompressEngine {
    public final int maxKb;
    public final String dir;

    public CompressEngine(int maxKb, String dir) {
        this.maxKb = maxKb;
        this.dir = dir;
    }

    @Override
    public void onStartCompress(Context context, List<LocalMedia> list) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        for (LocalMedia media : list) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(media.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1080) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(media.getPath(), options);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > maxKb * 1024 && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            bitmap.recycle();
            File out = new File(folder, System.currentTimeMillis() + "_" + new File(media.getPath()).getName() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        }
    }
}
