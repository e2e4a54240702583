/*
 * A Serializable bank card record. id is an int, while the card number, the logos and the
 * colorLeft and colorRight values are strings. isCheck is a flag that can be changed on the same
 * object.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class BankEntity implements Serializable {
    public int id;
    public String bankName;
    public String bankNo;
    public String mobile;
    public String xsBindNo;
    public boolean isCheck;
    public String bankLogo;
    public String bankIcon;
    public String bankWatermark;
    public String abbreviation;
    public String colorLeft;
    public String colorRight;
}
