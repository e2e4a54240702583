/*
 * Pairs a display text with a key string; it has no methods.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ChangeClassifyEntity implements Serializable {
    public String text;
    public String key;
}
