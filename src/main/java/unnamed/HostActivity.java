/*
 * Plain holder, so a listener can reach the activity through one final field.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds the activity a dialog listener starts screens from.
 */
public class HostActivity {
    public final Activity activity;

    public HostActivity(Activity activity) {
        this.activity = activity;
    }
}
