package app.helper.view.util;

import android.view.View;

import app.common.view.util.ViewLookup;

/**
 * 视图工具
 */
public class StringUtils {

    public static View findView(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
