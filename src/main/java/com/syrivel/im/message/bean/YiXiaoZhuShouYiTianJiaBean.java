/*
 * Empty and serializable: an instance holds no data beyond its class.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class YiXiaoZhuShouYiTianJiaBean implements Serializable {
}
