/*
 * Shows a 178 by 280 dp popup from popup_test with four rows that its field comments name add
 * friend, start group chat, scan, and help and feedback. The window itself is the click listener
 * for all four rows. Each click is logged and the clicked view is forwarded to one optional
 * JiaHaoPopupWindowInterface, so the receiver must tell rows apart by view id. With no receiver
 * set, clicks are only logged. Outside touches close the window over its transparent background.
 */
package com.syrivel.im.message.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.syrivel.im.R;
import com.syrivel.im.net.L;

public class JiaHaoPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout  ll_tianjiapenyou;//添加朋友
    private LinearLayout  ll_faqiqunliao;//发起群聊
    private LinearLayout  ll_saoyosao;//扫一扫
    private LinearLayout  ll_bangzhu;//帮助与反馈

    public JiaHaoPopupWindow(Context context) {
        super(context);
        this.context=context;
        setHeight(dip2px(context,280));
        setWidth(dip2px(context,178));
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_test, null,false);
        // Zero is an unspecified spec, so the content is measured at its natural size before it is
        // attached.
        view.measure(0, 0); //系统会帮我们测量；
        setContentView(view);
        //初始化控件
        ll_tianjiapenyou= (LinearLayout) view.findViewById(R.id.ll_tianjiapenyou);
        ll_faqiqunliao= (LinearLayout) view.findViewById(R.id.ll_faqiqunliao);
        ll_saoyosao= (LinearLayout) view.findViewById(R.id.ll_saoyosao);
        ll_bangzhu= (LinearLayout) view.findViewById(R.id.ll_bangzhu);

       //点击那些id
        ll_tianjiapenyou.setOnClickListener(this);
        ll_faqiqunliao.setOnClickListener(this);
        ll_saoyosao.setOnClickListener(this);
        ll_bangzhu.setOnClickListener(this);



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
        // Rounds to the nearest pixel; e.g. 178 dp at density 3 gives 534 + 0.5, which truncates
        // to 534.
        return (int) (dpValue * scale + 0.5f);
    }

    private JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface;

    @Override
    public void onClick(View v) {
        L.i("是否点击到了===="+v.getId());
        if (jiaHaoPopupWindowInterface!=null){
            jiaHaoPopupWindowInterface.JiaHaoPopupWindow(v);
        }
    }
    //点击回调接口，交给外部处理
    public interface JiaHaoPopupWindowInterface {
        public void JiaHaoPopupWindow(View view);
    }

    /**
     * Replaces any earlier receiver, and passing null stops the forwarding.
     */
    public void setJiaHaoPopupWindowInterface(JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface) {
        this.jiaHaoPopupWindowInterface = jiaHaoPopupWindowInterface;
    }

}
