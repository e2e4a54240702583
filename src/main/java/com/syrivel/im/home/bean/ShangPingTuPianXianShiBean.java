/*
 * Empty serializable class with no fields or methods.
 */
package com.syrivel.im.home.bean;

import java.io.Serializable;

public class ShangPingTuPianXianShiBean implements Serializable {
}
