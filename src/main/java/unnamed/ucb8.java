package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

/**
 * glide's RecyclableBufferedInputStream: a mark/reset buffer over in, its array taken from the
 * pool.
 */
public class ucb8 extends RecyclableBufferedInputStream {
    public ucb8(InputStream in, u7a1 byteArrayPool) {
        super(in, byteArrayPool);
    }
}
