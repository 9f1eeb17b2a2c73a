/*
 * Holds a launch variant and a prefix, and opens uri strings as view intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens scheme uris. The int is the launch variant the caller picked; prefix goes before the
 * scheme ids SchemeUtils resolves.
 */
public class IntentHelper {
    public final int kind;
    public Object prefix = "";

    public IntentHelper(int kind) {
        this.kind = kind;
    }

    /** Starts ACTION_VIEW on uri; false when nothing can handle it. */
    public boolean open(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // NEW_TASK lets a non-activity context, such as a widget or service context, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
