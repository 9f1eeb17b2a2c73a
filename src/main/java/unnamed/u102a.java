package unnamed;

import com.bumptech.glide.TransitionOptions;

/**
 * glide's TransitionOptions, under the name GlideContext uses.
 */
public abstract class u102a<CHILD extends u102a<CHILD, TranscodeType>, TranscodeType>
        extends TransitionOptions<CHILD, TranscodeType> {
}
