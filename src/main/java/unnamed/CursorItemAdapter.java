/*
 * Cursor adapter base that keeps one layout resource for both list items and drop-down items, plus
 * a layout inflater fetched from the context at construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract class CursorItemAdapter extends BaseCursorAdapter {

    public int layoutResource;

    public int dropDownResource;

    public LayoutInflater inflater;

    @Deprecated
    public CursorItemAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        layoutResource = dropDownResource = layout;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
