package unnamed;

/**
 * The colour helper under the name BubbleColorClickListener uses; see Utils.parseColor.
 */
public class ColorUtil {
    public static int parseColor(String colorCode) {
        return Utils.parseColor(colorCode);
    }
}
