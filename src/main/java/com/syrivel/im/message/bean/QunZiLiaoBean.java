/*
 * Two public boolean flags, both starting false, read and written directly.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunZiLiaoBean implements Serializable {

    public boolean isqunzhu = false;
    public boolean isdaodi = false;
}
