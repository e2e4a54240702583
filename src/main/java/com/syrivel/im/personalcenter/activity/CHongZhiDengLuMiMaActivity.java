/*
 * Lets the user reset the login password for the mobile number held in HuoQuDiZhi's user info. The
 * screen shows that number, the get-code button asks the presenter for a verification code, and
 * the confirm button checks the code and both password entries before asking the presenter to
 * reset. The callback methods show each result message as a toast, and reset_pwdSuccesss also
 * closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.CHongZhiDengLuMiMaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.CHongZhiDengLuMiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RegularExpressionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CHongZhiDengLuMiMaActivity extends RxAppActivity<CHongZhiDengLuMiMaCallBack,
        CHongZhiDengLuMiMaPrsenter> implements CHongZhiDengLuMiMaCallBack {


    /**
     * These fields are package-private so the ViewBinding in the same package can assign them;
     * they are null before binding and again after unbind.
     */
    ImageView imageFanhui;
    TextView tvPhone;
    EditText etYanzhengma;
    TextView tvGetcode;
    EditText etXinmima;
    EditText etQuerenxinmima;
    TextView tvQuerexiugai;
    LinearLayout llTankuang;

    @Override
    public CHongZhiDengLuMiMaPrsenter initPresenter() {
        return new CHongZhiDengLuMiMaPrsenter();
    }

    @Override
    public void doNext(long number) {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chongzhidenglumima;
    }

    @Override
    protected void intView() {
        tvPhone.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and click listeners through the binding classes
        // in this package.
        ButterKnife.bind(this);
    }

    /**
     * Every listener set up by the binding lands here, and the view id picks the action; an id
     * with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_getcode:
                Map<String, String> map = new HashMap<>();
                map.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                map.put("type", "7");
                presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.tv_querexiugai:
                String yanzhengma = etYanzhengma.getText().toString().trim();
                String xinmima = etXinmima.getText().toString().trim();
                String querenxinmima = etQuerenxinmima.getText().toString().trim();
                // The checks run in order and stop at the first failure with a toast: an empty
                // code, then an empty or mismatched new password, then the
                // RegularExpressionUtils.password rule. For example, a filled new password with an
                // empty confirmation fails the equals test and shows the mismatch toast.
                if (TextUtils.isEmpty(yanzhengma)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(xinmima) || TextUtils.isEmpty(xinmima) || !xinmima.equals(querenxinmima)) {
                    showToast("两次密码不一致");
                    return;
                }
                if (!RegularExpressionUtils.password(xinmima)) {
                    showToast("提示：密码必须为8-16位数字+字母组合（不能为纯数字）");
                    return;
                }
                // A TreeMap keeps the keys sorted as code, mobile, password when they are passed
                // to MapProcessingUtils; the get-code branch uses a HashMap instead.
                TreeMap<String, String> map1 = new TreeMap<>();
                map1.put("password", xinmima);
                map1.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                map1.put("code", yanzhengma);
                presenter.reset_pwd(MapProcessingUtils.getInstance().getMap(map1));
                break;
        }
    }

    @Override
    public void getCodeSuccesss(String s) {
        showToast(s);
    }

    @Override
    public void getCodeFail(String msg) {
        showToast(msg);

    }

    @Override
    public void reset_pwdSuccesss(String s) {
        showToast(s);
        // Only a successful reset closes the screen; on failure the entered values stay in place
        // for another try.
        finish();

    }

    @Override
    public void reset_pwdFail(String msg) {
        showToast(msg);
    }
}
