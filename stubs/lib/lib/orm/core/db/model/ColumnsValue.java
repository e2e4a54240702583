// Stand-in for the LiteOrm-like ORM (lib.orm.core): the columns an update writes.
package lib.orm.core.db.model;

public class ColumnsValue {
    public final String[] columns;

    public ColumnsValue(String[] columns) {
        this.columns = columns;
    }
}
