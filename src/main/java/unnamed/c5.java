package unnamed;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

/**
 * glide's ImageViewTargetFactory, under the name GlideContext uses.
 */
public class c5 extends ImageViewTargetFactory {
}
