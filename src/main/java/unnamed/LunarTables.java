/*
 * Short names for the library's tables of stems, branches and animals.
 */
package unnamed;

import com.nlf.calendar.util.LunarUtil;

/** Heavenly stems, earthly branches and zodiac animals; index 0 is empty, so indexes are read + 1. */
public final class LunarTables {
    /**
     * The fields refer to the library's own arrays, so their contents are shared with it.
     */
    public static final String[] stems = LunarUtil.GAN;
    public static final String[] branches = LunarUtil.ZHI;
    public static final String[] zodiacs = LunarUtil.SHENGXIAO;

    private LunarTables() {
    }
}
