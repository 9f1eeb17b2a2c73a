/*
 * Stands in for LitePal's storage engine (org.litepal, not served by any registry reachable here).
 * A model's table is made from its fields on first use, in one SQLite database of the running
 * application; a field holding another model is a one-to-one link kept as "<field>_id".
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataHandler {

    private static Context owner;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fields = new HashMap<>();

    private DataHandler() {
    }

    /** The database of the running application, with the model's table made if it is new. */
    public static synchronized SQLiteDatabase db(Class<?> model) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (app == null) throw new IllegalStateException("LitePal needs a running application");
        if (database == null || app != owner) {
            owner = app;
            tables.clear();
            // The name and version are fixed here; LitePal reads them from litepal.xml.
            database = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Never altered here: with the version fixed at 1 and create table if not exists,
                // a field added to a model gets no column, unlike LitePal, which alters its tables
                // when the version in litepal.xml goes up.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        // Each table is made on its model's first use, where LitePal makes those of every class
        // listed in litepal.xml when it opens the database.
        if (tables.add(model)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table(model))
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields(model)) {
                Class<?> t = f.getType();
                String type = t == String.class || t == char.class || t == Character.class ? "text"
                        : t == float.class || t == double.class || t == Float.class || t == Double.class ? "real" : "integer";
                sql.append(", \"").append(column(f)).append("\" ").append(type);
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    public static String table(Class<?> model) {
        return '"' + model.getSimpleName().toLowerCase() + '"';
    }

    static boolean isLink(Field f) {
        return LitePalSupport.class.isAssignableFrom(f.getType());
    }

    static String column(Field f) {
        return f.getName().toLowerCase() + (isLink(f) ? "_id" : "");
    }

    /** The stored fields of a model: its own and its superclasses', statics and transients left out. */
    static synchronized List<Field> fields(Class<?> model) {
        List<Field> list = fields.get(model);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                Class<?> t = f.getType();
                // Collection fields are not stored, where LitePal keeps one-to-many and
                // many-to-many links and lists of basic values.
                if (t.isPrimitive() || t == String.class || t == Date.class || isLink(f)
                        || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        fields.put(model, list);
        return list;
    }

    /** Every column of the object (quoted: "all" and "key" are columns), defaults and nulls too; a link only when the linked row exists. */
    static ContentValues values(LitePalSupport object) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(object.getClass())) {
                Object v = f.get(object);
                String c = '"' + column(f) + '"';
                if (isLink(f)) {
                    if (v != null && ((LitePalSupport) v).isSaved()) values.put(c, ((LitePalSupport) v).getId());
                } else if (v == null) {
                    values.putNull(c);
                } else if (v instanceof Boolean) {
                    values.put(c, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    values.put(c, ((Date) v).getTime());
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(c, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(c, ((Number) v).longValue());
                } else {
                    values.put(c, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Saves the linked objects that have no row yet, so their ids can be stored. */
    static void saveLinks(LitePalSupport object) {
        try {
            for (Field f : fields(object.getClass())) {
                if (!isLink(f)) continue;
                LitePalSupport linked = (LitePalSupport) f.get(object);
                if (linked != null && !linked.isSaved()) linked.save();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rows of a model as objects; eager fills its links, otherwise they stay null. */
    public static <T> List<T> query(Class<T> model, String where, String[] args, String order, String limit, boolean eager) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db(model).query(table(model), null, where, args, null, null, order, limit)) {
            Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T object = constructor.newInstance();
                ((LitePalSupport) object).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field f : fields(model)) {
                    int i = cursor.getColumnIndex(column(f));
                    if (i < 0) continue;
                    f.set(object, read(f, cursor, i, eager));
                }
                result.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object read(Field f, Cursor cursor, int i, boolean eager) {
        Class<?> t = f.getType();
        if (isLink(f)) {
            if (!eager || cursor.isNull(i)) return null;
            List<?> linked = query(t, "id = ?", new String[]{cursor.getString(i)}, null, null, false);
            return linked.isEmpty() ? null : linked.get(0);
        }
        if (cursor.isNull(i)) {
            if (!t.isPrimitive()) return null;
            return t == boolean.class ? Boolean.FALSE : t == char.class ? Character.valueOf((char) 0) : defaultNumber(t, 0);
        }
        if (t == String.class) return cursor.getString(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getLong(i) != 0;
        if (t == Date.class) return new Date(cursor.getLong(i));
        if (t == char.class || t == Character.class) {
            String s = cursor.getString(i);
            return s.isEmpty() ? (char) 0 : s.charAt(0);
        }
        if (t == float.class || t == Float.class) return (float) cursor.getDouble(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        return defaultNumber(t, cursor.getLong(i));
    }

    private static Object defaultNumber(Class<?> t, long v) {
        if (t == int.class || t == Integer.class) return (int) v;
        if (t == short.class || t == Short.class) return (short) v;
        if (t == byte.class || t == Byte.class) return (byte) v;
        if (t == float.class || t == Float.class) return (float) v;
        if (t == double.class || t == Double.class) return (double) v;
        return v;
    }
}
