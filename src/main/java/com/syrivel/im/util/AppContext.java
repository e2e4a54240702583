package com.syrivel.im.util;

import android.content.Context;

/**
 * Short ways to the current settings (util.user.ConfigManager).
 */
public class AppContext {

    public static com.syrivel.im.util.user.ConfigManager config() {
        return com.syrivel.im.util.user.ConfigManager.currentInstance();
    }

    /**
     * util.user.ConfigManager under the name AppContext.ConfigManager.
     */
    public static class ConfigManager extends com.syrivel.im.util.user.ConfigManager {

        private ConfigManager(Context context) {
            super(context);
        }
    }
}
