/*
 * Stands in for LitePal's query chain (org.litepal.FluentQuery, not served by any registry reachable
 * here): where, order and limit, then find, findFirst or count, on SQLite through DataHandler.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * Has no select or offset, which LitePal's query chain offers, so every column is read and paging
 * always starts at the first row.
 */
public class FluentQuery {

    String where;
    String[] args;
    String order;
    String limit;

    public FluentQuery where(String condition, String... args) {
        this.where = condition;
        this.args = args;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataHandler.query(modelClass, where, args, order, limit, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = DataHandler.query(modelClass, where, args, order == null ? "id" : order, "1", isEager);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count(Class<?> modelClass) {
        try (Cursor cursor = DataHandler.db(modelClass).query(DataHandler.table(modelClass), new String[]{"count(*)"},
                where, args, null, null, null, limit)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
