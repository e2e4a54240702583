/*
 * Serializable type with no fields; WangJiMiMaActivity closes itself when one is posted on
 * EventBus.
 */
package com.syrivel.im.login.bean;

import java.io.Serializable;

public class LoginChongZhiMiMaChongGongBean implements Serializable{
}
