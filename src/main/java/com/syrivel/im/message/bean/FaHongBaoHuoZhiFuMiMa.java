/*
 * An empty serializable type; it adds no fields, methods or constructors.
 */
package com.syrivel.im.message.bean;

import java.io.Serializable;

public class FaHongBaoHuoZhiFuMiMa implements Serializable {
}
