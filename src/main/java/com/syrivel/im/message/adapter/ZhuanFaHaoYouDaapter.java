/*
 * Lists MailListBean contacts through BaseQuickAdapter, each row showing a tick background, an
 * avatar, a display name and a pinyin section header. The display name is the first non-empty
 * value of getFname, getNick, getAccount and getMobile, or a fixed placeholder text when all are
 * empty. Header visibility compares each item with the previous one in arrayList, a separate list
 * supplied through setArrayList rather than the base adapter's getData. That list must therefore
 * be set, in the same order as the displayed data, before any row past the first is bound.
 * convertPayloads repeats the full bind for empty payloads and otherwise refreshes only the tick.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhuanFaHaoYouDaapter  extends BaseQuickAdapter<MailListBean, BaseViewHolder> {

    /**
     * Read only by the header check, at index position - 1, so it must be at least as long as the
     * displayed data.
     */
    private ArrayList<MailListBean> arrayList;
    private Context context;

    public void setArrayList(ArrayList<MailListBean> arrayList) {

        this.arrayList = arrayList;
    }

    public ZhuanFaHaoYouDaapter(Context context) {

        super(R.layout.adadpter_zhuanfahaoyou);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailListBean item) {
        if (item.isIsxuanzhong()){
            // The mark is set as the checkbox view's background resource, not loaded through Glide
            // as the avatar is.
            helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoxuanzhong);
        }else{
            helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoweixuanzhong);
        }
            Glide.with(context).load(item.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.header));
        String name="";
            // Fallback order example: with empty Fname and Nick and a present Account, the account
            // is shown. TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(item.getFname())){
                name=item.getFname();
            }else if (!TextUtils.isEmpty(item.getNick())){
                name=item.getNick();
            }else if (!TextUtils.isEmpty(item.getAccount())){
                name=item.getAccount();
            }else if (!TextUtils.isEmpty(item.getMobile())){
                name=item.getMobile();
            }else{
                name="无";
            }
            helper.setText(R.id.tv_name,name+"");
        // setGone shows the header when given true and removes it from layout when given false.
        // Position 0 always shows it; later rows show it only when the pinyin differs from the
        // item above in arrayList.
        helper.setGone(R.id.title,helper.getAdapterPosition() != 0 ? !item.getPinyin().equals(arrayList.get(helper.getAdapterPosition() - 1).getPinyin()) : true);
            helper.setText(R.id.title,item.getPinyin());
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MailListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Empty payloads rebuild the whole row exactly as convert does, while any payload touches
        // only the checkbox background.
        if (payloads.isEmpty()){
            if (item.isIsxuanzhong()){
                helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoxuanzhong);
            }else{
                helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoweixuanzhong);
            }
            Glide.with(context).load(item.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.header));
            String name="";
            if (!TextUtils.isEmpty(item.getFname())){
                name=item.getFname();
            }else if (!TextUtils.isEmpty(item.getNick())){
                name=item.getNick();
            }else if (!TextUtils.isEmpty(item.getAccount())){
                name=item.getAccount();
            }else if (!TextUtils.isEmpty(item.getMobile())){
                name=item.getMobile();
            }else{
                name="无";
            }
            helper.setText(R.id.tv_name,name+"");
            helper.setGone(R.id.title,helper.getAdapterPosition() != 0 ? !item.getPinyin().equals(arrayList.get(helper.getAdapterPosition() - 1).getPinyin()) : true);
            helper.setText(R.id.title,item.getPinyin());

        }else{
            if (item.isIsxuanzhong()){
                helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoxuanzhong);
            }else{
                helper.setBackgroundRes(R.id.checkbox,R.mipmap.kaitongqianbaoweixuanzhong);
            }
        }
    }
}
