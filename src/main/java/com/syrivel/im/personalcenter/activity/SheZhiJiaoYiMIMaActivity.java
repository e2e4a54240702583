/*
 * Collects a six-digit code from an on-screen keypad twice and, when both entries match, asks the
 * presenter to send a request carrying the signed-in user's mobile number. Key presses arrive at
 * onViewClicked, which adds or removes digits in a shared buffer and shows its length as dots in
 * six slot views, while index records whether the first or the confirming entry is in progress.
 * The presenter's success callback opens SheZhiXiuGaiZhiFuMiMa with the first entry. A sticky
 * SheZhiXiuGaiZhiFuMiMaBean event closes this screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.SheZhiJiaoYiMIMaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.SheZhiXiuGaiZhiFuMiMaBean;
import com.syrivel.im.prsenter.SheZhiJiaoYiMIMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SheZhiJiaoYiMIMaActivity extends RxAppActivity<SheZhiJiaoYiMIMaCallBack, SheZhiJiaoYiMIMaPrsenter> implements SheZhiJiaoYiMIMaCallBack {
    ImageView imageFanhui;
    RelativeLayout rlTitle;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;
    RelativeLayout rlShanchu;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    TextView tvFour;
    TextView tvFive;
    TextView tvSix;
    /**
     * Entry stage: 1 while the first six digits are typed and 2 while the confirming six are
     * typed. It resets to 1 on a mismatch.
     */
    private int index = 1;
    private String psw1;
    private String psw2;

    /**
     * Digits typed in the current stage, never more than six, because it is emptied each time it
     * reaches six.
     */
    private StringBuffer buffer;
    /**
     * Dot slots in display order, so the digit at buffer position i shows its dot in textViews[i].
     */
    private TextView[] textViews;
    TextView tvTixing;

    @Override
    public void doNext(long number) {

    }

    @Override
    public SheZhiJiaoYiMIMaPrsenter initPresenter() {
        return new SheZhiJiaoYiMIMaPrsenter();
    }

    @Override
    protected void intView() {
        // Registration is needed for the sticky subscriber at the end of the class to receive its
        // event.
        EventBus.getDefault().register(this);
        buffer = new StringBuffer();
        textViews = new TextView[]{tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix};
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shezhijiaoyimima;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns instead of breaking, so the back button skips the six-digit check below.
            case R.id.image_fanhui:
                finish();
                return;
            case R.id.tv1:
                getText(tv1);
                break;
            case R.id.tv2:
                getText(tv2);
                break;
            case R.id.tv3:
                getText(tv3);
                break;
            case R.id.tv4:
                getText(tv4);
                break;
            case R.id.tv5:
                getText(tv5);
                break;
            case R.id.tv6:
                getText(tv6);
                break;
            case R.id.tv7:
                getText(tv7);
                break;
            case R.id.tv8:
                getText(tv8);
                break;
            case R.id.tv9:
                getText(tv9);
                break;
            case R.id.tv0:
                getText(tv0);
                break;
            case R.id.rl_shanchu:
                deleteChar();
                break;
        }
        // Runs after every key, so the sixth digit completes a stage at once. For example,
        // pressing 1, 2, 3, 4, 5, 6 stores "123456" in psw1, empties the buffer and dots, and
        // moves to stage 2.
        if (buffer.length() == 6) {
            if (index == 1) {
                psw1 = buffer.toString();
                buffer.delete(0, buffer.length());
                tvTixing.setText("请再次输入，确认交易密码");
                index = 2;
                qiongshuju();
            } else if (index == 2) {
                psw2 = buffer.toString();
                buffer.delete(0, buffer.length());
                // A match sends the request. A mismatch such as "123456" then "123450" returns to
                // stage 1 with both entries and all dots cleared.
                if (psw1.equals(psw2)) {
                    // TreeMap iterates its keys in sorted order, here mobile before type.
                    Map<String, String> map = new TreeMap<>();
                    map.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                    map.put("type", "1");
                    presenter.send(MapProcessingUtils.getInstance().getMap(map));
                } else {
                    index = 1;
                    showToast("两次密码不一致请重新输入");
                    psw1 = "";
                    psw2 = "";
                    qiongshuju();
                    tvTixing.setText("请输入交易密码");

                }
            }
        }
    }

    /**
     * Appends the digit shown on the pressed key, then redraws a dot for every filled position. A
     * seventh press is ignored. With "12" buffered, pressing 3 gives "123" and dots in slots 0 to
     * 2.
     */
    private void getText(TextView tv) {
        if (buffer.length() < 6) {
            buffer.append(tv.getText().toString());
            for (int i = 0; i < buffer.length(); i++) {
                textViews[i].setText("•");
            }
        }
    }

    /**
     * Blanks the last filled slot before shortening the buffer, because the slot index is read
     * from the current length. Deleting first would blank the wrong slot, and at length 1 it would
     * index -1. Nothing happens on an empty buffer.
     */
    private void deleteChar() {
        if (buffer.length() != 0) {
            textViews[buffer.length() - 1].setText("");
            buffer.deleteCharAt(buffer.length() - 1);
        }
    }

    // Clears every password dot view.
    private void qiongshuju() {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText("");
        }
    }

    /**
     * Called through the presenter after send succeeds. It passes the first entry, which equalled
     * the second, as the "password" extra.
     */
    @Override
    public void getCodeSuccesss(String message) {
        showToast("信验证码已发送");
        Intent intent = new Intent(this, SheZhiXiuGaiZhiFuMiMa.class);
        intent.putExtra("password", psw1);
        startActivity(intent);
    }

    @Override
    public void getCodeFail(String message) {
        showToast(message);
    }

    /**
     * Sticky, so an event posted before registration still closes this screen on the main thread;
     * it is removed once consumed, so the screen opened again later stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void WeChatLoginEvent(SheZhiXiuGaiZhiFuMiMaBean sheZhiXiuGaiZhiFuMiMaBean) {
        EventBus.getDefault().removeStickyEvent(sheZhiXiuGaiZhiFuMiMaBean);
        finish();
    }
}
