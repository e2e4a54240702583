// Stand-in for the LiteOrm-like ORM (lib.orm.core): a SELECT on one entity's table, values passed as "?" args.
package lib.orm.core.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();
    private boolean distinct;
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /** Replaces the WHERE clause with {@code where} and its "?" arguments. */
    public QueryBuilder<T> where(String where, Object... args) {
        this.where.setLength(0);
        this.whereArgs.clear();
        return whereAppend(where, args);
    }

    public QueryBuilder<T> whereAppend(String where, Object... args) {
        this.where.append(where);
        if (args != null) {
            whereArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        return whereAppend(column + "=?", value);
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        return whereAppend(column + "!=?", value);
    }

    public QueryBuilder<T> whereAppendAnd() {
        where.append(" AND ");
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String term) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(term);
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    /** Rows {@code start} to {@code start + length - 1} of the result. */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String[] getWhereArgs() {
        return WhereBuilder.toArgs(whereArgs);
    }

    public String createQuerySql(String table) {
        StringBuilder sql = new StringBuilder("SELECT ");
        if (distinct) {
            sql.append("DISTINCT ");
        }
        // This stub always selects every column. LiteOrm's QueryBuilder can also name the columns
        // to read and add GROUP BY and HAVING, and this stub leaves those out.
        sql.append("* FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    /** Counts the rows the WHERE clause matches; order and limit do not change a count. */
    public String createCountSql(String table) {
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        return sql.toString();
    }
}
