package com.syrivel.im.base;

/**
 * EventBus事件：app回到前台
 */
public class ShiForJinRuQianDuanBean {
}
