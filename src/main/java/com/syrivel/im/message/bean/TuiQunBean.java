/*
 * Has no fields or methods; any instance is distinguished solely by its class.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class TuiQunBean implements Serializable {
}
