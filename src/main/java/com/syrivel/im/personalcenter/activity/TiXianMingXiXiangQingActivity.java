/*
 * Shows the details of one record handed over by TiXianMingXiActivity in the extra "bean". intView
 * reads the bean and fills the text views. onViewClicked is reached through the ViewBinding's
 * listeners on image_fanhui and tv_fuzhi.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TiXianMingXiXiangQingACaLLBack;
import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;
import com.syrivel.im.prsenter.TiXianMingXiXiangQingPrsenter;

public class TiXianMingXiXiangQingActivity extends RxAppActivity<TiXianMingXiXiangQingACaLLBack,TiXianMingXiXiangQingPrsenter> {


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
    private TiXianMingXiBean tiXianMingXiBean;

    @Override
    public TiXianMingXiXiangQingPrsenter initPresenter() {
        return new TiXianMingXiXiangQingPrsenter();
    }

    @Override
    protected void intView() {
        // Needs the starting Intent to carry a TiXianMingXiBean under "bean", as
        // TiXianMingXiActivity.TiXianMingXi supplies.
        tiXianMingXiBean = (TiXianMingXiBean) getIntent().getExtras().get("bean");

        // INVISIBLE hides these two views but keeps their space in the layout.
        tvLaizhi.setVisibility(View.INVISIBLE);
        tvLaiyuan.setVisibility(View.INVISIBLE);
        // The amount is shown with a leading minus, so an amount of "50" reads "-50".
        tvJineNumber.setText("-" + tiXianMingXiBean.getAmount());
        // The type label is fixed here rather than taken from the bean.
        tvType.setText("提现");
        tvTime.setText(tiXianMingXiBean.getAddtime());
        tvYue.setText(tiXianMingXiBean.getBalance());
        tvJiaoyidanhao.setText(tiXianMingXiBean.getPaynum());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tixianmingxixiangqing;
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
     * This is a shared click handler that branches on the id of the tapped view: back, or copy
     * the transaction number shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_fuzhi:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvJiaoyidanhao shows, which intView set from getPaynum, with
                // surrounding whitespace trimmed. The clip has no label.
                cm.setPrimaryClip(ClipData.newPlainText(null, tvJiaoyidanhao.getText().toString().trim()));
                showToast("复制成功");
                break;
        }
    }
}
