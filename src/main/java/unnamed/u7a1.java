package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * glide's ArrayPool, under the name GlideContext and ImageHeaderParserUtils use.
 */
public interface u7a1 extends ArrayPool {
}
