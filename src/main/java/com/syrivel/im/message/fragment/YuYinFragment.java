/*
 * Displays a voice recorder's progress and forwards each finished recording. The fragment
 * registers itself as the AudioRecorderImageView's listener and shows elapsed time and status text
 * while recording. When a recording finishes, it posts the duration and file path as a YuYingBean
 * on the default EventBus and then resets the timer to 00:00. A recording rejected as too short
 * produces a toast instead.
 */
package com.syrivel.im.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.YuYinCallBack;
import com.syrivel.im.message.bean.YuYingBean;
import com.syrivel.im.message.yuyin.AudioRecorderImageView;
import com.syrivel.im.prsenter.YuYinPrsenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class YuYinFragment extends RxBaseFrgment<YuYinCallBack, YuYinPrsenter> implements AudioRecorderImageView.AudioFinishRecorderListener {
    AudioRecorderImageView image;
    RelativeLayout rlChanganshuohua;
    TextView tvTime;
    TextView tvZhuangtai;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_yuying;
    }

    @Override
    protected void intView() {
        image.setAudioFinishRecorderListener(this);
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    public YuYinPrsenter initPresenter() {
        return new YuYinPrsenter();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                break;
            case R.id.rl_changanshuohua:
                break;
        }
    }

    @Override
    public void onFinish(float seconds, String filePath) {
        YuYingBean bean = new YuYingBean();
        // Locale.ROOT keeps '.' as the decimal separator so that BigDecimal can parse the text.
        // Stripping zeros then trims the two decimals, so 3.50 gives "3.5", and toPlainString
        // turns 10.00 into "10" rather than 1E+1.
        String sd = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(seconds);
        BigDecimal num = new BigDecimal(sd);
        String s = num.stripTrailingZeros().toPlainString();
        bean.setSeconds(s);
        bean.setFilePath(filePath);
        EventBus.getDefault().post(bean);
        tvTime.setText("00:00");
    }

    @Override
    public void showtime(int time) {
        // Formats a count of seconds as mm:ss with zero padding; for example, 9 gives 00:09, 75
        // gives 01:15 and 605 gives 10:05. Minutes are not capped, so 6000 gives 100:00.
        if (time < 60) {
            if (time < 10) {
                tvTime.setText("00:0" + time);
            } else {
                tvTime.setText("00:" + time);
            }
        } else {
            int h = time / 60;
            int l = time % 60;
            if (h >= 10) {
                if (l < 10) {
                    tvTime.setText(h + ":0" + l);
                } else {
                    tvTime.setText(h + ":" + l);
                }
            } else {
                if (l < 10) {
                    tvTime.setText("0" + h + ":0" + l);
                } else {
                    tvTime.setText("0" + h + ":" + l);
                }
            }
        }
    }

    @Override
    public void tooShort() {
        showToast("说话时间太短");
    }

    @Override
    public void shouzhizhuangtai(String status) {
        tvZhuangtai.setText(status);
    }
}
