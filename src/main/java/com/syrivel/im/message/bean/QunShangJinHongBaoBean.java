/*
 * Declares no members, so an instance carries only its type when serialized.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class QunShangJinHongBaoBean implements Serializable {
}
