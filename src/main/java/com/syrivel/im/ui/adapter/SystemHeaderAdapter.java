/*
 * Renders the header lines of a system message, one TextView per HeadBean. The bean supplies the
 * text, colour, alignment and boldness.
 */
package com.syrivel.im.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.bean.IMMessageEntity;

public class SystemHeaderAdapter extends BaseQuickAdapter<IMMessageEntity.SNBean.HeadBean, BaseViewHolder> {
    public SystemHeaderAdapter() {
        // Starts with no data; SystemMessageAdapter fills each instance through setNewData.
        super(R.layout.item_system_text_header, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, IMMessageEntity.SNBean.HeadBean headBean) {

        TextView textView = holder.getView(R.id.text);
        textView.setText(headBean.v);
        // 字体颜色
        if (!TextUtils.isEmpty(headBean.co)) {
            // co must be a colour string that Color.parseColor accepts, such as #RRGGBB; otherwise
            // the call throws IllegalArgumentException.
            textView.setTextColor(Color.parseColor(headBean.co));

        } else {
            textView.setTextColor(Color.parseColor("#494949"));
        }
        // 对齐方式 1左2中3右
        switch (headBean.c) {
            case 1:
                textView.setGravity(Gravity.START);
                break;
            case 2:
                textView.setGravity(Gravity.CENTER);
                break;
            case 3:
                textView.setGravity(Gravity.END);
                break;

        }
        // 字体是否粗体
        textView.getPaint().setFakeBoldText(headBean.b);
    }
}
