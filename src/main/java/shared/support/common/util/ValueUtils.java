package shared.support.common.util;

import android.view.View;

import app.common.view.util.ViewLookup;

/**
 * 搜索与视图工具
 */
public class ValueUtils {

    public static View findChildView(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
