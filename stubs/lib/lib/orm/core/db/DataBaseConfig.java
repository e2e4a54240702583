// Stand-in for the LiteOrm-like ORM (lib.orm.core): where the database lives and its version.
package lib.orm.core.db;

import android.content.Context;

public class DataBaseConfig {
    public final Context context;
    public final String dbName;
    public int dbVersion = 1;

    public DataBaseConfig(Context context, String dbName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
    }
}
