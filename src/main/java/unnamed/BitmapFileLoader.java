/*
 * Static helper that pairs an LRU bitmap cache with direct file decoding. Lookups try memory
 * before disk, and nothing decoded from a file is put into the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.example.raccoon.dialogwidget.app.utils.MD5Utils;

import java.io.File;

/** Bitmaps kept in memory by key, and bitmaps read from files. */
public final class BitmapFileLoader {

    /** In-memory bitmaps by key, limited to an eighth of the heap. */
    public static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Sizes are counted in bytes, so the maxMemory/8 limit is in bytes too; for
                    // example, a 256 MB heap allows 32 MB of bitmaps.
                    return value.getByteCount();
                }
            };

    private BitmapFileLoader() {
    }

    public static void save(String key, Bitmap bitmap) {
        // A null key or bitmap is dropped silently, since LruCache.put throws on null.
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }

    /** The bitmap saved under key, else the file at that path decoded; null when neither exists. */
    public static Bitmap load(String keyOrPath) {
        if (keyOrPath == null) return null;
        Bitmap bitmap = cache.get(keyOrPath);
        // decodeFile returns null for a missing or undecodable file, and that null is returned as
        // is.
        return bitmap != null ? bitmap : BitmapFactory.decodeFile(keyOrPath);
    }

    /** The file dir/MD5(name) decoded, the naming that CacheCleaner keeps; null when missing. */
    public static Bitmap loadBitmap(String dir, String name) {
        if (dir == null || name == null) return null;
        // The name is hashed from its bytes in the platform default charset, so the same name
        // always maps to the same file.
        return BitmapFactory.decodeFile(new File(dir, MD5Utils.encryptionMD5(name.getBytes())).getPath());
    }
}
