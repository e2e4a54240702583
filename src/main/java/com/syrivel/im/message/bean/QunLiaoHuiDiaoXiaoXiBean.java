/*
 * Declares no members; serializing an instance records only its class.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunLiaoHuiDiaoXiaoXiBean implements Serializable {
}
