/*
 * Holds two boolean flags, goodsFlag and groupFlag, and no other state.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class CancellationEntity implements Serializable {
    public boolean goodsFlag;
    public boolean groupFlag;
}
