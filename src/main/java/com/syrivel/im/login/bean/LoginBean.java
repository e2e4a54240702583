/*
 * Serializable type with no fields and no behaviour of its own.
 */
package com.syrivel.im.login.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
}
