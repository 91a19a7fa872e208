// Stand-in for the LitePal library (org.litepal), written for this project: the entry points the
// project calls, working over Android's SQLite. The database is described by assets/litepal.xml
// and, as in LitePal, opened on first use, so a listener registered after initialize still hears
// onCreate/onUpgrade.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.tablemanager.callback.DatabaseListener;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static DatabaseListener listener;
    private static Helper helper;

    private LitePal() {
    }

    /** Keeps the application context; a later call starts over with a fresh connection. */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    public static synchronized void registerDatabaseListener(DatabaseListener databaseListener) {
        listener = databaseListener;
    }

    /** conditions: the where clause, then one argument per "?" in it. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets values on every row of modelClass's table that matches the conditions (all rows if none); returns the count. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return database().update(tableName(modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            helper = readConfig(context);
        }
        return helper.getWritableDatabase();
    }

    /** Reads assets/litepal.xml: dbname, version and the mapped classes (those that can't be loaded are left out). */
    private static Helper readConfig(Context ctx) {
        String name = null;
        int version = 0;
        List<Class<?>> models = new ArrayList<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String tag = parser.getName();
                if ("dbname".equalsIgnoreCase(tag)) {
                    name = parser.getAttributeValue(null, "value");
                } else if ("version".equalsIgnoreCase(tag)) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equalsIgnoreCase(tag)) {
                    try {
                        models.add(Class.forName(parser.getAttributeValue(null, "class").trim(), true,
                                LitePal.class.getClassLoader()));
                    } catch (ClassNotFoundException | LinkageError e) {
                        // not in this build yet
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (name == null || name.trim().isEmpty()) throw new IllegalStateException("litepal.xml has no dbname");
        if (version < 1) throw new IllegalStateException("litepal.xml has no version of 1 or more");
        name = name.trim();
        if (!name.endsWith(".db")) name += ".db";
        return new Helper(ctx, name, version, models);
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final List<Class<?>> models;

        Helper(Context ctx, String name, int version, List<Class<?>> models) {
            super(ctx, name, null, version);
            this.models = models;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
            if (listener != null) listener.onCreate();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTables(db);
            if (listener != null) listener.onUpgrade(oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Model classes that joined the build since the last version change get their tables too.
            if (!db.isReadOnly()) createTables(db);
        }

        private void createTables(SQLiteDatabase db) {
            for (Class<?> model : models) createTable(db, model);
        }
    }

    /** Creates the model's table, or adds the columns it lacks. */
    private static void createTable(SQLiteDatabase db, Class<?> model) {
        String table = tableName(model);
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (cursor.moveToNext()) existing.add(cursor.getString(1).toLowerCase(Locale.ROOT));
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(quote(table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(model)) {
                sql.append(", ").append(quote(columnName(field))).append(' ').append(sqlType(field.getType()));
                if (isUnique(field)) sql.append(" UNIQUE");
            }
            db.execSQL(sql.append(')').toString());
            return;
        }
        for (Field field : columns(model)) {
            String column = columnName(field);
            if (existing.contains(column)) continue;
            db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(column) + " " + sqlType(field.getType()));
            // SQLite can't add a UNIQUE column, so an index keeps the constraint.
            if (isUnique(field)) {
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + quote(table + "_" + column + "_unique")
                        + " ON " + quote(table) + " (" + quote(column) + ")");
            }
        }
    }

    /** Builds a model from the cursor's current row; NULL columns keep the field's default. */
    static <T> T fromRow(Class<T> model, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            List<Field> fields = columns(model);
            Field idField = idField(model);
            if (idField != null) fields.add(idField);
            for (Field field : fields) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0 || cursor.isNull(index)) continue;
                field.setAccessible(true);
                field.set(object, readValue(cursor, index, field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + model.getName() + " from a row", e);
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == String.class) return cursor.getString(index);
        return cursor.getBlob(index);
    }

    /** The stored fields of the model and its superclasses below LitePalSupport, except id. */
    private static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                if (sqlType(field.getType()) == null || "id".equalsIgnoreCase(field.getName())) continue;
                fields.add(field);
            }
        }
        return fields;
    }

    /** A model's own integer "id" field, which holds the primary key. */
    private static Field idField(Class<?> model) {
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && "id".equalsIgnoreCase(field.getName())
                        && (type == long.class || type == Long.class || type == int.class || type == Integer.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == String.class) return "TEXT";
        if (type == byte[].class) return "BLOB";
        return null;
    }

    private static boolean isUnique(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null && column.unique();
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }
}
