/*
 * Turns a stored clock pattern into text ready to show.
 */
package unnamed;

/** TextClock patterns for the clock widgets. */
public final class ClockFormatter {

    private ClockFormatter() {
    }

    /** The stored pattern, or "HH:mm" when none is stored. */
    public static String parseFormat(String pattern) {
        // Whitespace-only input also falls back; other input is returned untrimmed.
        return pattern == null || pattern.trim().isEmpty() ? "HH:mm" : pattern;
    }

    /** The pattern as HTML text, so setHtmlText keeps its characters and line breaks. */
    public static String toHtml(String pattern) {
        // & is escaped first, so the &lt; and &gt; added next aren't escaped again; a null pattern
        // throws.
        return pattern.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }
}
