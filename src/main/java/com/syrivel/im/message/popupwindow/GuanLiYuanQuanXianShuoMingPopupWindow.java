/*
 * Shows a fixed popup, 180 dp wide by 250 dp tall, built from the guanliyuaquanxianshuoming layout
 * over a transparent background. Touches outside the window close it. A click on tv_zhidaolle is
 * logged with its view id and then passed to the optional JiaHaoPopupWindowInterface callback. If
 * no callback is set, the click is only logged.
 */
package com.syrivel.im.message.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.net.L;

public class GuanLiYuanQuanXianShuoMingPopupWindow extends PopupWindow  implements View.OnClickListener {
    private Context context;
    private TextView tv_zhidaolle;
    public GuanLiYuanQuanXianShuoMingPopupWindow(Context context) {
        super(context);
        this.context=context;
        setHeight(dip2px(context,250));
        setWidth(dip2px(context,180));
        setOutsideTouchable(true);
        setFocusable(true);
        // Setting a background drawable lets outside touches dismiss the window, and the zero ARGB
        // value keeps it fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = LayoutInflater.from(context).inflate(R.layout.guanliyuaquanxianshuoming, null,false);
        // Passing zero, an unspecified measure spec, measures the content at its natural size
        // before it is attached.
        view.measure(0, 0); //系统会帮我们测量；

        setContentView(view);
        //点击那些id
         tv_zhidaolle = (TextView) view.findViewById(R.id.tv_zhidaolle);
        tv_zhidaolle.setOnClickListener(this);
    }



    /**
     * 将dp值转换为pix值
     *
     * @param context
     * @param dpValue
     *            dp值
     * @return pix值
     */
    public int dip2px(Context context, float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 250 dp at density 2.75
        // is 687.5 + 0.5 = 688.
        return (int) (dpValue * scale + 0.5f);
    }

    private GuanLiYuanQuanXianShuoMingPopupWindow.JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface;

    @Override
    public void onClick(View v) {
        L.i("是否点击到了===="+v.getId());
        // With this null check the popup can be shown and clicked before any callback is
        // registered.
        if (jiaHaoPopupWindowInterface!=null){
            jiaHaoPopupWindowInterface.JiaHaoPopupWindow(v);
        }
    }
    //点击回调接口，交给外部处理
    public interface JiaHaoPopupWindowInterface {
        public void JiaHaoPopupWindow(View view);
    }

    public void setJiaHaoPopupWindowInterface(GuanLiYuanQuanXianShuoMingPopupWindow.JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface) {
        this.jiaHaoPopupWindowInterface = jiaHaoPopupWindowInterface;
    }

}
