// Stand-in for the LiteOrm-like ORM (lib.orm.core): the LiteOrm instance the app opens (no cascade
// handling; relations between entities are not used by the app).
package lib.orm.core.db.impl;

import lib.orm.core.LiteOrm;
import lib.orm.core.db.DataBaseConfig;

public class CascadeSQLiteImpl extends LiteOrm {

    protected CascadeSQLiteImpl(DataBaseConfig config) {
        super(config);
    }

    public static LiteOrm newInstance(DataBaseConfig config) {
        return new CascadeSQLiteImpl(config);
    }
}
