// Stand-in for the LitePal ORM's model base class. A model is stored in the table named by its
// lower-case simple class name: an id column plus one column per declared, non-static,
// non-transient field (String TEXT, int/long/boolean INTEGER, float/double REAL), read and written
// by reflection. conditions[0] is a where clause, conditions[1..] its ? values.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike LitePal, which maps the classes listed in litepal.xml and also stores Date, byte[] and
 * association fields, this stub makes each table on first use and keeps only String, int, long,
 * boolean, float and double fields and their boxed types; other fields are neither stored nor
 * read.
 */
public class DataSupport {
    private static final Map<String, SQLiteDatabase> created = new HashMap<>();

    /**
     * Row id this object was loaded from or saved to; 0 until then.
     */
    private long baseObjId;

    /**
     * Inserts the object, or updates its row when it was loaded or saved before.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = open(getClass());
            ContentValues values = new ContentValues();
            for (Field field : columns(getClass())) {
                put(values, field, field.get(this));
            }
            if (baseObjId > 0) {
                return db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return open(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        // Rows always come back ordered by id, while LitePal adds an ordering only when order() is
        // called.
        Cursor cursor = open(modelClass).query(table(modelClass), null, clause(conditions), args(conditions),
                null, null, "id", limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index != -1 && !cursor.isNull(index)) {
                        read(cursor, index, field, model);
                    }
                }
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /**
     * The database with the model's table, created on first use.
     */
    private static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(modelClass);
        if (created.get(table) != db) {
            // With CREATE TABLE IF NOT EXISTS a table made earlier keeps its old columns, so a
            // field added to the model later gets none, whereas LitePal alters its tables when the
            // litepal.xml version goes up.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            created.put(table, db);
        }
        return db;
    }

    private static void put(ContentValues values, Field field, Object value) {
        String name = field.getName();
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof String) {
            values.put(name, (String) value);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else {
            values.put(name, (Double) value);
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else {
            field.set(model, cursor.getDouble(index));
        }
    }
}
