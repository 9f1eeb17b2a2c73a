/*
 * Parses and rewrites colour codes held as strings, reading or replacing their alpha byte. It also
 * holds small shared helpers: a contrast colour, a null-aware equals, a same-thread executor, a
 * permission check, and media-store uri and size checks. Every colour operation goes through
 * formatColor first, so each one sees an uppercase eight-digit code or the transparent fallback
 * and never raw input. Several names forward to a single implementation and behave exactly like
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * Colour codes "#RRGGBB" / "#AARRGGBB" (alpha and slider progress are the AA byte, 0-255), plus
 * the small helpers the library fragments share.
 */
public final class Utils {

    /**
     * The pattern is anchored to the whole string, so three- or four-digit short forms and names
     * like "red" never match.
     */
    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    private Utils() {
    }

    public static boolean isValidColor(String color) {
        return color != null && COLOR.matcher(color).matches();
    }

    /** "#AARRGGBB" for any valid code (a missing alpha is FF); an invalid code gives fully transparent white. */
    public static String formatColor(String color) {
        if (color == null) return "#00FFFFFF";
        color = color.trim();
        // A code written without '#', such as "ff0000", is accepted once the prefix is added.
        // Surrounding spaces are dropped first.
        if (!color.startsWith("#")) color = "#" + color;
        if (!isValidColor(color)) return "#00FFFFFF";
        // Uppercasing makes codes that differ only in case compare equal as strings after they are
        // normalised.
        color = color.toUpperCase();
        // "#12ab34" becomes "#FF12AB34", while an eight-digit code keeps its own alpha.
        return color.length() == 7 ? "#FF" + color.substring(1) : color;
    }

    public static String normalizeColor(String color) {
        return formatColor(color);
    }

    public static String toHexColor(String color) {
        return formatColor(color);
    }

    /** The AA byte of the code, 0-255. */
    public static int getAlpha(String color) {
        // Characters 1–2 of the normalised code are the alpha byte, so "#80FFFFFF" gives 128. An
        // invalid code gives 0 because the fallback is transparent.
        return Integer.parseInt(formatColor(color).substring(1, 3), 16);
    }

    public static int parseColor(String color) {
        return getAlpha(color);
    }

    public static int toProgress(String color) {
        return getAlpha(color);
    }

    public static int progressOf(String color) {
        return getAlpha(color);
    }

    public static int getAlphaProgress(String color) {
        return getAlpha(color);
    }

    /** The code with its AA byte replaced by alpha (clamped to 0-255). */
    public static String withAlpha(String color, int alpha) {
        // Clamping keeps the value to two hex digits. Without it, 300 would print as "12C" and
        // shift every colour digit after it.
        alpha = Math.max(0, Math.min(255, alpha));
        // substring(3) keeps the RRGGBB part of the normalised code, so withAlpha("#12AB34", 128)
        // gives "#8012AB34".
        return String.format("#%02X", alpha) + formatColor(color).substring(3);
    }

    public static String withProgress(String color, int progress) {
        return withAlpha(color, progress);
    }

    public static String setAlpha(String color, int alpha) {
        return withAlpha(color, alpha);
    }

    /** Black on light colours, white on dark ones. */
    public static int getContrastColor(int color) {
        // Channels are weighted by perceived brightness, and alpha is ignored. Pure yellow (255,
        // 255, 0) scores about 0.886 and gets black; pure blue scores 0.114 and gets white.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    public static int adjustColor(int color) {
        return getContrastColor(color);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal; otherwise the result comes from a.equals.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Runs each task at once on the thread that submits it, with no queue and no thread switch.
     */
    private static final Executor DIRECT = Runnable::run;

    public static Executor directExecutor() {
        return DIRECT;
    }

    public static Executor getExecutor() {
        return DIRECT;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A content:// uri of the media store. */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** A size the media store has thumbnails for (at most 512 x 384, neither unknown). */
    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE marks an unknown dimension. Both limits are inclusive, so 512 x 384
        // passes and 513 x 384 does not.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static void logError(Throwable e) {
        Log.e("Utils", "error", e);
    }
}
