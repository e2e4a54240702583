/*
 * Runs the phone-and-password login screen. Two text watchers restyle the login button whenever
 * either field changes. onViewClicked handles the taps that the ButterKnife binding forwards:
 * closing, clearing the phone, toggling password masking, toggling agreement, opening
 * WangJiMiMaActivity, and submitting. A submit checks that phone and password are non-empty and
 * that the agreement flag is set. It then packs the credentials and device details into a map for
 * PassWordLoginPresenter.passworflogin, and the outcome comes back through PassWordLoginSuccess or
 * PassWordLoginFail, which the activity implements from PassWordLoginCallBack.
 */
package com.syrivel.im.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.PassWordLoginCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.PassWordLoginPresenter;
import com.syrivel.im.utils.DeviceUuidFactory;
import com.syrivel.im.utils.Md5.Md5Main;
import com.syrivel.im.utils.SystemUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 密码登录
 */
public class PassWordLoginActivity extends RxAppActivity<PassWordLoginCallBack, PassWordLoginPresenter> implements PassWordLoginCallBack {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate through
     * PassWordLoginActivity_ViewBinding and set back to null by its unbind; they are
     * package-private so that class can assign them directly.
     */
    ImageView tvTuichu;
    EditText erPhone;
    EditText erPassword;
    TextView tvLogin;
    TextView tvWangjimima;
    TextView tvYisizhengce;
    ImageView qiongkong;
    ImageView mimasuo;
    ImageView imageShifoutongyi;
    /**
     * Agreement flag, flipped by each tap on imageShifoutongyi; while it is false, a login tap
     * with both fields filled only shows a toast and sends nothing.
     */
    private boolean istongyixieyi = false;
    /**
     * True while the password field uses the masked transformation; each tap on mimasuo flips it
     * and swaps the transformation method to match.
     */
    private boolean isChecked = true;

    @Override
    public PassWordLoginPresenter initPresenter() {
        return new PassWordLoginPresenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_passwordlogin;
    }


    @Override
    protected void intView() {

        SpannableString ss = new SpannableString("您的手机号码");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);//设置字体大小 true表示单位是dp
        // The span runs from index 0 to the full length, so the whole hint is drawn at that size,
        // independent of the field's own text size.
        ss.setSpan(ass, 0, ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString hint = new SpannedString(ss);
        erPhone.setHint(hint);

        erPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // The other field is read fresh on each change, since a watcher only receives its
                // own text.
                String password = erPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (password.length() >= 6) {
                            if (phone.length() == 11) {
                                tvLogin.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                                tvLogin.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                                tvLogin.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvLogin.setTextColor(getResources().getColor(R.color.white));

                        }
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvLogin.setTextColor(getResources().getColor(R.color.white));
                    }

                } else {
                    tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        erPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                String phone = erPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (password.length() >= 6) {
                            if (phone.length() == 11) {
                                tvLogin.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                                tvLogin.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                                tvLogin.setTextColor(getResources().getColor(R.color.white));
                            }
                        } else {
                            tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                            tvLogin.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvLogin.setTextColor(getResources().getColor(R.color.white));
                    }

                } else {
                    tvLogin.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the debouncing click listeners that route taps to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    public void onViewClicked(View view) {
        // Only the tv_wangjimima branch sets intent; the single startActivity after the switch
        // launches it, and every other branch leaves it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.qiongkong:
                // Clearing the text fires the phone watcher, which sees an empty phone and resets
                // the button to the fallback style.
                erPhone.setText("");
                break;
            case R.id.mimasuo:
                if(isChecked){
                    isChecked = false;
                    // HideReturnsTransformationMethod shows the password as plain text;
                    // PasswordTransformationMethod below masks it again.
                    erPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    isChecked = true;
                    erPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_login:
                // Both values are trimmed, so a phone made only of spaces counts as empty and gets
                // the fill-in toast. The empty checks run before the agreement check, and this
                // path tests only emptiness, not the length rules the watchers use.
                String phone = erPhone.getText().toString().trim();
                String password = erPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (!istongyixieyi) {
                            showToast("请先勾选协议");
                            // Returns instead of breaking, which skips the intent check below;
                            // intent is still null at this point.
                            return;
                        }
                        // TreeMap keeps the keys in sorted order when the map is handed to
                        // MapProcessingUtils.
                        Map<String, String> map = new TreeMap<>();
                        map.put("mobile", phone);
                        map.put("password", password);
                        map.put("device", SystemUtil.getSystemModel());
                        map.put("device_type", "Android");
                        map.put("device_version", SystemUtil.getSystemVersion());
                        // The DeviceUuidFactory UUID string is passed through Md5Main.sign and
                        // sent under the imei key.
                        map.put("imei", Md5Main.sign( new DeviceUuidFactory(PassWordLoginActivity.this).getDeviceUuid().toString()));
                        presenter.passworflogin(MapProcessingUtils.getInstance().getMap(map));
                    } else {
                        showToast("请输入密码");

                    }
                } else {
                    showToast("请填写用户名");
                }

                break;
            case R.id.tv_wangjimima:
                intent = new Intent(PassWordLoginActivity.this, WangJiMiMaActivity.class);
                break;
            case R.id.tv_yisizhengce:
                break;
            case R.id.image_shifoutongyi:
                // Each tap flips istongyixieyi and sets the matching icon, so after any tap the
                // image reflects the flag.
                if (istongyixieyi) {
                    istongyixieyi = false;
                    imageShifoutongyi.setImageResource(R.mipmap.kaitongqianbaoweixuanzhong);
                } else {
                    istongyixieyi = true;
                    imageShifoutongyi.setImageResource(R.mipmap.kaitongqianbaoxuanzhong);
                }
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }
    }

    @Override
    public void PassWordLoginSuccess(String message) {
        showToast(message);
        Intent intent = new Intent(PassWordLoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void PassWordLoginFail(String message) {
        showToast(message);
    }
}
