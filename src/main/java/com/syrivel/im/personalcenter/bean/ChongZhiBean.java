/*
 * An empty serializable type with no fields or behaviour.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class ChongZhiBean implements Serializable {
}
