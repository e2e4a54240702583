/*
 * Shows one ShouZhiMingXIShouBean, passed in the launch extras under "bena": its type name, target
 * name, signed amount, balance and time. c_type 0 prefixes the amount with "-" and c_type 1 with
 * "+". Any other value leaves tvLaizhi and tvJineNumber showing their layout text. The copy button
 * puts the trimmed text of tvJiaoyidanhao on the clipboard and confirms with a toast.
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
import com.syrivel.im.callback.ShouZhiMingXiXiangQingCallBack;
import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;
import com.syrivel.im.prsenter.ShouZhiMingXiXiangQingPrsenter;

public class ShouZhiMingXiXiangQingActivity extends RxAppActivity<ShouZhiMingXiXiangQingCallBack, ShouZhiMingXiXiangQingPrsenter> {

    RelativeLayout imageFanhui;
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
    private ShouZhiMingXIShouBean shouZhiMingXIShouBean;


    @Override
    protected int getResLayout() {
        return R.layout.activity_shouzhimingxixiangqing;
    }

    @Override
    public ShouZhiMingXiXiangQingPrsenter initPresenter() {
        return new ShouZhiMingXiXiangQingPrsenter();
    }

    @Override
    protected void intView() {
        // Requires the launching intent to carry a bundle with "bena" holding a
        // ShouZhiMingXIShouBean; otherwise this line throws.
        shouZhiMingXIShouBean = (ShouZhiMingXIShouBean) getIntent().getExtras().get("bena");
        tvType.setText("【" + shouZhiMingXIShouBean.getType_name() + "】");
        tvLaiyuan.setText(shouZhiMingXIShouBean.getTarget_name());
        // Example: with c_type 0 and an amount of 5.00, tvJineNumber reads "-5.00"; with c_type 1
        // it reads "+5.00".
        if (shouZhiMingXIShouBean.getC_type() == 0) {
            tvLaizhi.setText("给  ");
            tvJineNumber.setText("-" + shouZhiMingXIShouBean.getAmount());
        } else if (shouZhiMingXIShouBean.getC_type() == 1) {
            tvLaizhi.setText("来自  ");
            tvJineNumber.setText("+" + shouZhiMingXIShouBean.getAmount());
        }
        tvYue.setText(shouZhiMingXIShouBean.getBalance());
        tvTypes.setText(shouZhiMingXIShouBean.getType_name());
        tvTime.setText(shouZhiMingXIShouBean.getAddymd());


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long obj) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_fuzhi:
                // Copies whatever text tvJiaoyidanhao currently holds, with surrounding whitespace
                // trimmed.
                copy(tvJiaoyidanhao.getText().toString().trim());
                break;
        }
    }

    //复制到剪切板
    private void copy(String cont) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip is plain text with a null label; setPrimaryClip replaces whatever was on the
        // clipboard.
        ClipData mClipData = ClipData.newPlainText(null, cont);
        cm.setPrimaryClip(mClipData);
        showToast("复制成功");
    }
}
