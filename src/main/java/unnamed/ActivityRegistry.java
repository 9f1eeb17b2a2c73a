/*
 * Keeps a static list of open activities and finishes the ones whose class name matches;
 * registering a name only finishes its older instances.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities (AppBaseActivity adds and removes itself). */
public final class ActivityRegistry {
    public static final List<Activity> activities = new ArrayList<>();

    private ActivityRegistry() {
    }

    /** Finishes every open activity of the named class. */
    public static void finishActivity(String className) {
        // The loop walks a copy, so the list may change while activities are finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            // getName is the fully qualified name, so callers must pass the full class name, for
            // example "com.example.A" rather than "A".
            if (activity.getClass().getName().equals(className)) activity.finish();
        }
    }

    /** Makes way for a new instance of the named activity: the open ones are finished. */
    public static void registerActivity(String className) {
        finishActivity(className);
    }

    public static void register(String className) {
        registerActivity(className);
    }
}
