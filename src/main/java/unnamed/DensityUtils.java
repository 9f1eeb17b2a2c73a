/*
 * Groups unrelated static helpers; all four dp methods route to ScreenUtils.dpToPx, so changing
 * that one changes them all.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.CheckInLog;

import java.util.Arrays;

/**
 * dp to px (dpToPx, dp2px, dip2px, dipToPixels are one conversion), bit flags, check-in counts,
 * and okio's segment lookup for SegmentedByteString.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Whether bit number bit (0 = lowest) is set in flags. */
    public static boolean isBitSet(int flags, int bit) {
        // Bit 3 with flags 0b1010 tests 8 & 10 = 8, so true; bit should be 0 to 31, since Java
        // masks int shift counts and bit 32 would test bit 0.
        return (flags & (1 << bit)) != 0;
    }

    /** The checked-in days in a log: its CHECK_IN characters. */
    public static long countCheckIns(String log) {
        // A null log counts 0 days, and so does an empty one.
        if (log == null) return 0;
        long count = 0;
        for (int i = 0; i < log.length(); i++) {
            if (log.charAt(i) == CheckInLog.CHECK_IN) count++;
        }
        return count;
    }

    /** Index of the segment holding byte pos. */
    public static int segment(SegmentedByteString s, int pos) {
        // The directory holds cumulative sizes, so pos + 1 is searched.
        int i = Arrays.binarySearch(s.directory, 0, s.segments.length, pos + 1);
        // With segments of 3 and 4 bytes the directory starts [3, 7]: pos 2 searches 3, found at
        // 0, so segment 0; pos 5 searches 6, not found, insertion point 1, so segment 1.
        return i >= 0 ? i : ~i;
    }
}
