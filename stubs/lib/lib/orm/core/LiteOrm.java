// Stand-in for the LiteOrm-like ORM (lib.orm.core): a small SQLite mapper over android.database.sqlite.
// Tables are created from the entity classes on first use (missing columns are added then);
// save = insert or replace, update = chosen columns by primary key, query/count/delete use "?" args.
package lib.orm.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.orm.core.db.DataBaseConfig;
import lib.orm.core.db.assit.QueryBuilder;
import lib.orm.core.db.assit.WhereBuilder;
import lib.orm.core.db.model.ColumnsValue;
import lib.orm.core.db.model.ConflictAlgorithm;
import lib.orm.core.db.model.EntityTable;

public abstract class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> checkedClasses = new HashSet<>();
    private boolean debugged;

    protected LiteOrm(DataBaseConfig config) {
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when an entity class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // New fields become columns when their entity class is first used.
            }
        };
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    public SQLiteDatabase getSqliteDatabase() {
        return helper.getWritableDatabase();
    }

    /** Inserts the entity, replacing a row with the same key; returns the row id or -1. */
    public long save(Object entity) {
        EntityTable table = checkTable(entity.getClass());
        boolean assignKey = table.keyIsUnset(entity);
        ContentValues values = table.toValues(entity, null, !assignKey);
        log("save into " + table.name + ": " + values);
        long id = getSqliteDatabase().insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id != -1 && assignKey) {
            table.setKey(entity, id);
        }
        return id;
    }

    /** Writes the given columns (all when {@code columns} is null) of the row with the entity's key. */
    public int update(Object entity, ColumnsValue columns, ConflictAlgorithm conflict) {
        EntityTable table = checkTable(entity.getClass());
        if (table.key == null) {
            throw new IllegalArgumentException(entity.getClass().getName() + " has no @PrimaryKey field");
        }
        ContentValues values = table.toValues(entity, columns == null ? null : columns.columns, false);
        String[] args = {String.valueOf(table.keyValue(entity))};
        log("update " + table.name + " set " + values + " where " + table.key.getName() + "=" + args[0]);
        int algorithm = conflict == null ? SQLiteDatabase.CONFLICT_NONE : conflict.sqliteValue;
        return getSqliteDatabase().updateWithOnConflict(table.name, values, table.key.getName() + "=?", args, algorithm);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        EntityTable table = checkTable(builder.getQueryClass());
        String sql = builder.createQuerySql(table.name);
        log(sql);
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = getSqliteDatabase().rawQuery(sql, builder.getWhereArgs());
        try {
            while (cursor.moveToNext()) {
                list.add(table.read(cursor, builder.getQueryClass()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long queryCount(QueryBuilder<?> builder) {
        EntityTable table = checkTable(builder.getQueryClass());
        String sql = builder.createCountSql(table.name);
        log(sql);
        return DatabaseUtils.longForQuery(getSqliteDatabase(), sql, builder.getWhereArgs());
    }

    /** Deletes the rows the builder matches; returns how many went. */
    public int delete(WhereBuilder where) {
        EntityTable table = checkTable(where.getTableClass());
        log("delete from " + table.name + " where " + where.getWhere());
        return getSqliteDatabase().delete(table.name, where.getWhere(), where.getWhereArgs());
    }

    /** Empties every table of the database (the tables stay); false when SQLite refuses. */
    public boolean deleteAll() {
        SQLiteDatabase db = getSqliteDatabase();
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        db.beginTransaction();
        try {
            for (String name : tables) {
                log("delete all from " + name);
                db.execSQL("DELETE FROM \"" + name.replace("\"", "\"\"") + "\"");
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            Log.w(TAG, "deleteAll failed", e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Creates the entity's table and indexes, and adds columns for new fields, once per class. */
    private synchronized EntityTable checkTable(Class<?> type) {
        EntityTable table = EntityTable.get(type);
        if (checkedClasses.contains(type)) {
            return table;
        }
        SQLiteDatabase db = getSqliteDatabase();
        log(table.createTableSql());
        db.execSQL(table.createTableSql());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table.name + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (Field field : table.columns) {
            if (!existing.contains(field.getName())) {
                String sql = "ALTER TABLE " + table.name + " ADD COLUMN " + table.columnDefinition(field, false);
                log(sql);
                db.execSQL(sql);
            }
        }
        for (String sql : table.createIndexSqls()) {
            log(sql);
            db.execSQL(sql);
        }
        checkedClasses.add(type);
        return table;
    }

    private void log(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
