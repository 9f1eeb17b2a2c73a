/*
 * Abstract cursor adapter base that passes the context, the cursor and the auto-requery flag
 * straight on to CursorAdapter.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

/** A list adapter over a database cursor. */
public abstract class BaseCursorAdapter extends CursorAdapter {
    /**
     * Suppressed because the CursorAdapter constructor that takes an autoRequery flag is
     * deprecated.
     */
    @SuppressWarnings("deprecation")
    public BaseCursorAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
    }
}
