/*
 * Stands in for LitePal's static facade (org.litepal.LitePal; org.litepal.guolindev:core is not
 * served by any registry reachable here). It needs no initialize: the database is the running
 * application's, opened on first use. Conditions are a where clause with "?" and its arguments.
 */
package org.litepal;

import android.content.ContentValues;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * Has no initialize, select, offset, saveAll or aggregates such as sum and max, which LitePal's
 * facade offers.
 */
public class LitePal {

    public static FluentQuery where(String condition, String... args) {
        return new FluentQuery().where(condition, args);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return find(modelClass, id, false);
    }

    /** The row with the given id, or null; eager also loads the models it links to. */
    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass, isEager);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return findAll(modelClass, false);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return new FluentQuery().order("id").find(modelClass, isEager);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        // Removes only this row, where LitePal also deletes rows in other tables whose foreign key
        // points to it and counts them.
        return DataHandler.db(modelClass).delete(DataHandler.table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions (where clause, then its arguments), or every row without them. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.db(modelClass).delete(DataHandler.table(modelClass), clause(conditions), args(conditions));
    }

    /** Writes the given columns into the rows matching the conditions. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return DataHandler.db(modelClass).update(DataHandler.table(modelClass), values, clause(conditions), args(conditions));
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }
}
