// Stand-in for the LiteOrm-like ORM (lib.orm.core): how a primary key value is made.
package lib.orm.core.db.enums;

public enum GenerationType {
    /** SQLite assigns the key on insert when the field holds 0 (or null). */
    AUTO_INCREMENT,
    /** The caller sets the key. */
    BY_MYSELF
}
