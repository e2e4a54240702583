package com.syrivel.im.message.bean;

import java.io.Serializable;

/**
 * An empty serializable class; an instance holds no state, only its type.
 */
public class ShangJingGuanLiBean implements Serializable {
}
