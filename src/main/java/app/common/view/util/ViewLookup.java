package app.common.view.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 给（没有父布局的）inflate 出来的视图设上宽高，再取其中的子视图。
 * 其它包里 findView / layoutAndFind 等同样用途的方法都转到这里。
 */
public class ViewLookup {

    /**
     * 例: findView(-1, -1, emptyView, R.id.img) 让空布局铺满列表，返回其中的图片
     */
    public static View findView(int width, int height, View view, int id) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view.findViewById(id);
    }
}
