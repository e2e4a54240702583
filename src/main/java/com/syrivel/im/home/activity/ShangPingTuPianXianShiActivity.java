/*
 * A full-screen view of a single product image whose address arrives as the "url" intent extra. It
 * also takes a ShangPingXiangQingBean from the "bean" extra. It has no presenter logic of its own,
 * so it uses an empty anonymous BasePresenter. Every handled click closes the screen. The back
 * control first posts a ShangPingTuPianXianShiBean on the default EventBus so subscribers learn
 * the screen was left that way.
 */
package com.syrivel.im.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.home.bean.ShangPingTuPianXianShiBean;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import org.greenrobot.eventbus.EventBus;

public class ShangPingTuPianXianShiActivity extends RxAppActivity {
    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    RelativeLayout imageFanhui;
    RelativeLayout rltitle;
    RelativeLayout rlShangpingfenxiang;
    ImageView imageDatu;
    RelativeLayout rlDatu;
    LinearLayout llShifoushoucang;
    ImageView imageShifoushouchang;
    TextView tvShifousouchang;
    TextView tvName;
    TextView tvManggou;
    LinearLayout llButom;
    TextView tvLianximaijia;
    private String url;
    private ShangPingXiangQingBean shangPingXiangQingBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shangpingxiangqingtupian;
    }


    @Override
    protected void intView() {
        // Requires extras: getExtras() returns null when none were put, and this line would then
        // throw.
        url = getIntent().getExtras().getString("url");
        shangPingXiangQingBean= (ShangPingXiangQingBean) getIntent().getExtras().get("bean");
        // Glide loads the image asynchronously into imageDatu using the shared request options.
        Glide.with(context).load(url).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageDatu);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    /**
     * Only image_fanhui posts the event before finishing. Taps on the enlarged image or its
     * container close the screen without posting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                EventBus.getDefault().post(new ShangPingTuPianXianShiBean());
                finish();
                break;
            case R.id.rl_datu:
                finish();
                break;
            case R.id.image_datu:
                finish();
                break;
        }
    }
}
