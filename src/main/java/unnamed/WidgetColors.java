/*
 * Exposes one constant, copied from WidgetRemoteViews.fallbackColor when this class initialises.
 * The private constructor stops instances from being made.
 */
package unnamed;

/**
 * WidgetRemoteViews.fallbackColor under the name some widgets read. It is read when a widget
 * draws, after App has set the colour, so the copy taken at class load is App's value.
 */
public final class WidgetColors {
    public static final String fallbackColor = WidgetRemoteViews.fallbackColor;

    private WidgetColors() {
    }
}
