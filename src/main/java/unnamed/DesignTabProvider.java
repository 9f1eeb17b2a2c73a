/*
 * Lets the design screen get a widget type's tab fragments with one call, whichever of the five
 * method names its provider overrides.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * The design tabs of a widget type (WidgetType's providerClass), built by WidgetDesignActivity
 * with the no-arg constructor. Settled method: createTabs(Context, AppWidget); the providers
 * that implement createDesignItems, getTabs, createPages or createSettingsItems are reached
 * through the defaults below, each passing on to the next name.
 */
public interface DesignTabProvider {
    /**
     * Each default calls only the next name, so overriding a later method takes effect only if no
     * earlier method in the chain is overridden.
     */
    default ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return createDesignItems(context, widget);
    }

    default ContainerFragment[] createDesignItems(Context context, AppWidget widget) {
        return getTabs(context, widget);
    }

    default ContainerFragment[] getTabs(Context context, AppWidget widget) {
        return createPages(context, widget);
    }

    default ContainerFragment[] createPages(Context context, AppWidget widget) {
        return createSettingsItems(context, widget);
    }

    /**
     * This is the end of the chain. A provider that overrides none of the methods yields an empty
     * array, not null, so the pager gets zero pages.
     */
    default ContainerFragment[] createSettingsItems(Context context, AppWidget widget) {
        return new ContainerFragment[0];
    }
}
