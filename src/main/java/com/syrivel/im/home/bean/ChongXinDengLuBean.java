package com.syrivel.im.home.bean;

import java.io.Serializable;

/**
 * 重新登录的Bean
 */
public class ChongXinDengLuBean implements Serializable {
}
