package unnamed;

import com.bumptech.glide.Registry;

/**
 * glide's Registry, under the name GlideContext uses.
 */
public class ua86 extends Registry {
}
