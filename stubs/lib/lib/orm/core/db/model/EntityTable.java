// Stand-in for the LiteOrm-like ORM (lib.orm.core): how one entity class maps to a table
// (name from @Table, one column per stored field, the @PrimaryKey field), read by reflection.
package lib.orm.core.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.orm.core.db.annotation.DefaultValue;
import lib.orm.core.db.annotation.Index;
import lib.orm.core.db.annotation.PrimaryKey;
import lib.orm.core.db.annotation.SkipFieldAnnotation;
import lib.orm.core.db.annotation.Table;
import lib.orm.core.db.enums.GenerationType;

public class EntityTable {
    private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();

    public final String name;
    /** Stored fields: not static, not transient, not @SkipFieldAnnotation, of a type SQLite can hold. */
    public final List<Field> columns = new ArrayList<>();
    /** The @PrimaryKey field, or null when the class has none. */
    public final Field key;
    public final GenerationType keyType;

    public static EntityTable get(Class<?> type) {
        EntityTable table = TABLES.get(type);
        if (table == null) {
            table = new EntityTable(type);
            TABLES.put(type, table);
        }
        return table;
    }

    private EntityTable(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.value() : type.getName().replace('.', '_').replace('$', '_');
        Field keyField = null;
        GenerationType generation = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields whose type is not a number, boolean, char, String or byte array are
                // silently left out of the table here. LiteOrm also stores other field types, for
                // example serializable objects as serialized blobs.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(SkipFieldAnnotation.class) || sqlType(field) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.add(field);
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                if (primaryKey != null && keyField == null) {
                    keyField = field;
                    generation = primaryKey.value();
                }
            }
        }
        key = keyField;
        keyType = generation;
    }

    /** SQLite column type of a field, or null when the field's type is not stored. */
    private static String sqlType(Field field) {
        Class<?> t = field.getType();
        if (t == long.class || t == int.class || t == short.class || t == byte.class || t == boolean.class
                || t == Long.class || t == Integer.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** Column definition used by CREATE TABLE and, without the key part, by ALTER TABLE ADD COLUMN. */
    public String columnDefinition(Field field, boolean withKey) {
        StringBuilder sb = new StringBuilder(field.getName()).append(' ').append(sqlType(field));
        if (withKey && field == key) {
            sb.append(" PRIMARY KEY");
            if (keyType == GenerationType.AUTO_INCREMENT) {
                sb.append(" AUTOINCREMENT");
            }
        }
        DefaultValue defaultValue = field.getAnnotation(DefaultValue.class);
        if (defaultValue != null) {
            String value = defaultValue.value();
            if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                value = Boolean.parseBoolean(value) ? "1" : "0";
            }
            sb.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(value));
        }
        return sb.toString();
    }

    public String createTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(columnDefinition(columns.get(i), true));
        }
        return sb.append(')').toString();
    }

    public List<String> createIndexSqls() {
        List<String> sqls = new ArrayList<>();
        for (Field field : columns) {
            if (field.isAnnotationPresent(Index.class)) {
                sqls.add("CREATE INDEX IF NOT EXISTS index_" + name + "_" + field.getName()
                        + " ON " + name + " (" + field.getName() + ")");
            }
        }
        return sqls;
    }

    /** True when SQLite should choose the key: AUTO_INCREMENT and the field holds 0 or null. */
    public boolean keyIsUnset(Object entity) {
        if (key == null || keyType != GenerationType.AUTO_INCREMENT) {
            return false;
        }
        Object value = get(key, entity);
        return value == null || (value instanceof Number && ((Number) value).longValue() == 0);
    }

    public Object keyValue(Object entity) {
        return get(key, entity);
    }

    public void setKey(Object entity, long id) {
        try {
            Class<?> t = key.getType();
            if (t == long.class || t == Long.class) {
                key.set(entity, id);
            } else if (t == int.class || t == Integer.class) {
                key.set(entity, (int) id);
            } else if (t == String.class) {
                key.set(entity, String.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Values of the stored fields. {@code only} limits them to the named columns (null = all);
     * the key is left out unless {@code withKey}.
     */
    public ContentValues toValues(Object entity, String[] only, boolean withKey) {
        ContentValues values = new ContentValues();
        List<String> wanted = only == null ? null : Arrays.asList(only);
        for (Field field : columns) {
            String column = field.getName();
            if ((field == key && !withKey) || (wanted != null && !wanted.contains(column))) {
                continue;
            }
            Object value = get(field, entity);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
                values.put(column, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                values.put(column, (byte[]) value);
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    /** A new instance (no-argument constructor) filled from the cursor's current row. */
    public <T> T read(Cursor cursor, Class<T> type) {
        try {
            // Entities without a no-argument constructor fail here with a RuntimeException.
            // LiteOrm can also build entities whose constructors all take arguments, by passing
            // default values to them.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) {
                        field.set(entity, null);
                    }
                } else if (t == long.class || t == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(entity, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    field.set(entity, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (t == double.class || t == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(index);
                    if (!s.isEmpty()) {
                        field.set(entity, s.charAt(0));
                    }
                } else if (t == byte[].class) {
                    field.set(entity, cursor.getBlob(index));
                } else {
                    field.set(entity, cursor.getString(index));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + type.getName() + " from a row", e);
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
