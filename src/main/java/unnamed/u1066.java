package unnamed;

import com.bumptech.glide.request.RequestListener;

/**
 * glide's RequestListener, under the name GlideContext uses.
 */
public interface u1066<R> extends RequestListener<R> {
}
