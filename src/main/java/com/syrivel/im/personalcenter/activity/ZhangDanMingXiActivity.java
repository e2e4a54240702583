/*
 * Shows one bill record passed in through the launching intent. intView reads the record stored
 * under the "bena" extra and writes its counterparty, direction, amount, balance, type name and
 * date into text views. ButterKnife.bind fills the view fields in onCreate, and a tap on
 * image_fanhui calls onViewClicked, which finishes the activity.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.personalcenter.bean.ZhangDanBean;

public class ZhangDanMingXiActivity extends RxAppActivity {

    RelativeLayout imageFanhui;
    RelativeLayout rltitle;
    TextView tvType;
    TextView tvLaizhi;
    TextView tvLaiyuan;
    TextView tvJineNumber;
    TextView tvTypes;
    TextView tvTime;
    TextView tvJiaoyidanhao;
    TextView tvFuzhi;
    TextView tvYue;
    TextView tvBeizhu;
    private ZhangDanBean zhangDanBean;


    @Override
    protected int getResLayout() {
        return R.layout.activity_zhangdanmingxi;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {};
    }

    @Override
    protected void intView() {
        // get returns an Object that is then cast, so any other type stored under "bena" fails
        // with ClassCastException.
        zhangDanBean = (ZhangDanBean) getIntent().getExtras().get("bena");
        tvLaiyuan.setText(zhangDanBean.getTarget_name());
        // c_type 0 shows the amount with a leading "-", and 1 shows it with "+". For example, an
        // amount of 12.5 appears as "-12.5" or "+12.5". Any other c_type leaves tvLaizhi and
        // tvJineNumber with their layout text.
        if (zhangDanBean.getC_type() == 0) {
            tvLaizhi.setText("给  ");
            tvJineNumber.setText("-" + zhangDanBean.getAmount());
        } else if (zhangDanBean.getC_type() == 1) {
            tvLaizhi.setText("来自  ");
            tvJineNumber.setText("+" + zhangDanBean.getAmount());
        }
        tvYue.setText(zhangDanBean.getBalance());
        tvTypes.setText(zhangDanBean.getType_name());
        tvType.setText("【" + zhangDanBean.getType_name() + "】");
        tvTime.setText(zhangDanBean.getAddymd());
    }

    @Override
    public void doNext(long arg1) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Takes no view because the binding attaches it only to image_fanhui.
     */
    public void onViewClicked() {

        finish();
    }

}
