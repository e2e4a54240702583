/*
 * An empty serializable type with no fields, so instances hold no data.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;

public class YiXiaJiaBean implements Serializable {
}
