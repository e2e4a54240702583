/*
 * Shows a title bar, a count view and a list, with two wired clicks: image_fanhui closes the
 * screen and tv_yijianhuanqun opens ShangJingGuanLiActivity. No request is made here, so the
 * presenter is an empty anonymous BasePresenter.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;

public class YIJianHuanQunYingXiaoZhuShouActivity extends RxAppActivity {

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_data_number)
    TextView tvDataNumber;
    @BindView(R.id.tv_yijianhuanqun)
    TextView tvYijianhuanqun;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_goumaitequan)
    TextView tvGoumaitequan;

    @Override
    protected void intView() {

    }

    @Override
    public BasePresenter initPresenter() {
        // Returns an empty anonymous BasePresenter. Nothing in this class calls it.
        return new BasePresenter() {
        };
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_yijianhuanqunyixiaozhushou;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_fanhui, R.id.tv_yijianhuanqun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_yijianhuanqun:
                // Opens the next screen on top without finishing this one, so going back returns
                // here.
                Intent intent =new Intent(YIJianHuanQunYingXiaoZhuShouActivity.this, ShangJingGuanLiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
