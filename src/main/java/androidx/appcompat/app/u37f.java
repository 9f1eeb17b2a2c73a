package androidx.appcompat.app;

import android.content.Context;

/**
 * The AlertDialog that unnamed.ConfirmDialog shows and hands to its listener; the name is the one
 * the listeners take.
 */
public class u37f extends AlertDialog {
    public u37f(Context context) {
        super(context);
    }
}
