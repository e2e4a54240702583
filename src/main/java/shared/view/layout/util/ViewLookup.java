package shared.view.layout.util;

import android.view.View;

/**
 * 视图工具，见 app.common.view.util.ViewLookup
 */
public class ViewLookup {

    public static View findInSizedView(int width, int height, View view, int id) {
        return app.common.view.util.ViewLookup.findView(width, height, view, id);
    }
}
