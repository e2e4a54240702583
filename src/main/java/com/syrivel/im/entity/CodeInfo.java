/*
 * A code string with an int type, and no checks on either.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class CodeInfo implements Serializable {
    public String code;
    public int type;
}
