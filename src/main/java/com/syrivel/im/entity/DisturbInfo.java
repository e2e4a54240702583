/*
 * A row of disturb_table in the lib.orm mapping. It stores the undisturb flags by sessionType,
 * toId and userId, and id is marked as the auto-increment primary key.
 */
package com.syrivel.im.entity;

import lib.orm.core.db.annotation.PrimaryKey;
import lib.orm.core.db.annotation.Table;
import lib.orm.core.db.enums.GenerationType;

import java.io.Serializable;

@Table("disturb_table")
public class DisturbInfo implements Serializable {
    @PrimaryKey(GenerationType.AUTO_INCREMENT)
    public long id;
    public boolean undisturb;
    public boolean undisturbRemind;
    public int sessionType;
    public long toId;
    public String userId;
}
