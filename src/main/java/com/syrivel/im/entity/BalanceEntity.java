/*
 * A Serializable wallet state with balance as a string, realName and idCard, and boolean switches;
 * it has no logic.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class BalanceEntity implements Serializable {
    public boolean isRealNameAuth;
    public String realName;
    public String idCard;
    public boolean isPayWallet;
    public String balance;
    public boolean rechargeOpen;
    public boolean txOpen;
    public boolean redRecordOpen;
    public boolean isSetPayPwd;
    public boolean isBindCard;
}
