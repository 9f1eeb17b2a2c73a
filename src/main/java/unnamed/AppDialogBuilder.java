/*
 * Extends the AppCompat alert dialog builder, keeping the context and title/colour fields, and
 * starts every builder non-cancelable.
 */
package unnamed;

import android.content.Context;

public class AppDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {

    public Context context;

    public String title;

    public String colorCode;

    public AppDialogBuilder(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }
}
