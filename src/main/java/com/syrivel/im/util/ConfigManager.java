package com.syrivel.im.util;

import android.content.Context;

/**
 * The settings of util.user.ConfigManager under the name some screens import; its static
 * currentInstance(), peekInstance() and getPrefs() are the ones of util.user.ConfigManager.
 */
public class ConfigManager extends com.syrivel.im.util.user.ConfigManager {

    private ConfigManager(Context context) {
        super(context);
    }
}
