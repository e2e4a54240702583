package b.b.a.a;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框是否为空
 */
public class a_2 {

    public static boolean a0(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static boolean X(EditText view) {
        return a0(view);
    }
}
