package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * glide's RequestOptions, under the name GlideContext uses for its default options.
 */
public class u4f9 extends RequestOptions {
}
