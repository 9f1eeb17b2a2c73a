/*
 * Stands in for LitePal's model base (org.litepal.crud.LitePalSupport, not served by any registry
 * reachable here): save, update by id, delete and saveOrUpdate on SQLite through DataHandler.
 * Unlike LitePal's, update(id) writes every column, values set back to 0, false or "" too.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.util.List;

public class LitePalSupport {

    /** The row id, 0 until saved; transient so that Gson, which fills Weather from a server's JSON, leaves it alone. */
    protected transient long id;

    public long getId() {
        return id;
    }

    public boolean isSaved() {
        return id > 0;
    }

    /** Inserts the object (or rewrites its row when it has one); linked objects without a row are saved first. */
    public boolean save() {
        DataHandler.saveLinks(this);
        ContentValues values = DataHandler.values(this);
        if (isSaved()) {
            return DataHandler.db(getClass()).update(DataHandler.table(getClass()), values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        long row = DataHandler.db(getClass()).insert(DataHandler.table(getClass()), null, values);
        if (row == -1) return false;
        id = row;
        return true;
    }

    /** Writes every column of this object into the row with the given id. */
    public int update(long id) {
        return DataHandler.db(getClass()).update(DataHandler.table(getClass()), DataHandler.values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (!isSaved()) return 0;
        // Removes only this row, where LitePal also deletes the rows of other tables whose foreign
        // key points to it.
        int rows = DataHandler.db(getClass()).delete(DataHandler.table(getClass()), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }

    /** Updates the rows matching the conditions (where clause, then its arguments), or saves a new one when none does. */
    public boolean saveOrUpdate(String... conditions) {
        String[] args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, args, 0, args.length);
        List<? extends LitePalSupport> rows = DataHandler.query(getClass(), conditions[0], args, null, null, false);
        if (rows.isEmpty()) return save();
        for (LitePalSupport row : rows) update(row.id);
        id = rows.get(0).id;
        return true;
    }

    /**
     * The object linked in the given field of this row; when the row has none, a new one is made,
     * saved and linked. Models read without eager loading call it from a lazy getter.
     */
    protected <T extends LitePalSupport> T linked(String field, Class<T> type) {
        T object = null;
        if (isSaved()) {
            List<? extends LitePalSupport> rows = DataHandler.query(getClass(), "id = ?", new String[]{String.valueOf(id)}, null, null, true);
            try {
                for (java.lang.reflect.Field f : DataHandler.fields(getClass())) {
                    if (!rows.isEmpty() && f.getName().equals(field)) object = type.cast(f.get(rows.get(0)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (object == null) {
            try {
                object = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (isSaved() && object.save()) {
                ContentValues link = new ContentValues();
                link.put(field.toLowerCase() + "_id", object.getId());
                DataHandler.db(getClass()).update(DataHandler.table(getClass()), link, "id = ?", new String[]{String.valueOf(id)});
            }
        }
        return object;
    }
}
