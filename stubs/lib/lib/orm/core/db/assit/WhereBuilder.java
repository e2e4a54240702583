// Stand-in for the LiteOrm-like ORM (lib.orm.core): the WHERE part of a delete, values passed as "?" args.
package lib.orm.core.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /** Appends "column=?" with the value as its argument. */
    public WhereBuilder equals(String column, Object value) {
        where.append(column).append("=?");
        whereArgs.add(value);
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The WHERE clause without the keyword, or null for "every row". */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return toArgs(whereArgs);
    }

    /** SQLite binds strings; booleans are stored as 1/0, so they are passed that way. */
    static String[] toArgs(List<Object> values) {
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = values.get(i);
            args[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return args;
    }
}
