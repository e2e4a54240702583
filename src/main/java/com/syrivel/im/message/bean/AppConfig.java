package com.syrivel.im.message.bean;

/**
 * Gen A's name for the app config bean; the fields are those of entity.AppConfig.
 */
public class AppConfig extends com.syrivel.im.entity.AppConfig {
}
