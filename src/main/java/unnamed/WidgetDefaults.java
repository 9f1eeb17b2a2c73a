/*
 * Holds one constant, FONT_COLOR, copied from WidgetRemoteViews.fallbackColor when the class first
 * initialises. The class cannot be instantiated.
 */
package unnamed;

/**
 * Default widget text colour: the text fallback of WidgetRemoteViews (fallbackColor), read when
 * a widget draws, after App has set it.
 */
public final class WidgetDefaults {
    public static final String FONT_COLOR = WidgetRemoteViews.fallbackColor;

    private WidgetDefaults() {
    }
}
