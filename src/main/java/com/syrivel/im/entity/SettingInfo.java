/*
 * Stores per-user local settings in the setting table: fingerprint and gesture lock, the gesture
 * value, and sound and vibration switches. It is stamped with the current user's id when created.
 */
package com.syrivel.im.entity;

import lib.orm.core.db.annotation.PrimaryKey;
import lib.orm.core.db.annotation.Table;
import lib.orm.core.db.enums.GenerationType;

import com.syrivel.im.util.user.ConfigManager;

@Table("setting_table")
public class SettingInfo {

    @PrimaryKey(GenerationType.AUTO_INCREMENT)
    public long id;
    /**
     * The initializer runs on every construction, including one done by the ORM. It calls .id on
     * the result of getUserInfo(), so that must be non-null at that moment or construction throws
     * a NullPointerException.
     */
    public String userId = ConfigManager.currentInstance().getUserInfo().id;

    public boolean fingerprint = false;//指纹
    public boolean gesture = false;//手势密码
    /**
     * Starts as an empty string, not null, so string calls on it do not throw before a value is
     * set.
     */
    public String gesturePwd="";//手势密码值

    public boolean openVoice = true;//是否开启声音提示
    public boolean openShock = true;//是否开启震动提示

}
