/*
 * Holds the click handling for a small popup: it inflates man_fa_bua_pop, wires its two option
 * rows to this one OnClickListener, and forwards each click to a listener that the caller sets.
 * The popup never dismisses itself, so the listener or the caller has to do that.
 */
package com.syrivel.im.home.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syrivel.im.R;

/**
 * The "+" menu of the market tab: publish a goods item, or scan. The choice goes to the listener.
 */
public class ManFaBuaPop extends PopupWindow implements View.OnClickListener {
    /**
     * Null until setJiaHaoPopupWindowInterface is called. While it is null, onClick does nothing,
     * so clicks are silently dropped.
     */
    private JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface;

    public ManFaBuaPop(Context context) {
        super(context);
        // The layout is inflated with no parent, so the root's XML layout params are ignored. The
        // popup size comes from these WRAP_CONTENT values.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable PopupWindow receives key events, such as back, while it is shown.
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.man_fa_bua_pop, null, false);
        setContentView(view);
        //发布
        view.findViewById(R.id.ll_faqiqunliao).setOnClickListener(this);
        //扫一扫
        view.findViewById(R.id.ll_saoyosao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (jiaHaoPopupWindowInterface != null) {
            // Only the clicked view is passed on, so the listener tells the two options apart by
            // v.getId().
            jiaHaoPopupWindowInterface.JiaHaoPopupWindow(v);
        }
    }

    //点击回调接口，交给外部处理
    public interface JiaHaoPopupWindowInterface {
        void JiaHaoPopupWindow(View view);
    }

    public void setJiaHaoPopupWindowInterface(JiaHaoPopupWindowInterface jiaHaoPopupWindowInterface) {
        this.jiaHaoPopupWindowInterface = jiaHaoPopupWindowInterface;
    }
}
