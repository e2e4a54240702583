package com.syrivel.im.home.bean;

import java.io.Serializable;

/**
 * 购买商品成功的Bean
 */
public class GouMaiShangPingChengGongBean  implements Serializable {
}
