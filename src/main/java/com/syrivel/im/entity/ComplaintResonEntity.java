/*
 * A name and key pair, both strings, for one complaint reason.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ComplaintResonEntity implements Serializable {
    public String name;
    public String key;
}
