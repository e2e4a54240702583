/*
 * Shows one red packet for opening. intView reads the packet's red_id, the sender's avatar and
 * name, the note, the chat kind (ctype) and the list position from the Intent extras, then asks
 * the presenter to verify the packet. The verify answer lands in financeverifyredtSuccess or
 * financeverifyredtFail, which store it in the shared status field and repaint through
 * shezhibeijing. Tapping ll_linghongbao sends a claim only while status is 0. The claim answer
 * lands in financeredreceiveSuccess or financeredreceiveFail, which post status markers on
 * EventBus carrying ctype-specific beans and the list position; a successful claim opens
 * HongBaoXiangQingActivity and closes this screen.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.QiangHongBaoCallBack;
import com.syrivel.im.message.bean.DanLiaoHongBaoZhuangTaiBean;
import com.syrivel.im.message.bean.DanLiaoQiangHongBaoChengGongBean;
import com.syrivel.im.message.bean.QunLiaoHongBaoZhuangTaiBean;
import com.syrivel.im.message.bean.QunLiaoQiangHongBaoChengGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QiangHongBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QiangHongBaoActivity extends RxAppActivity<QiangHongBaoCallBack, QiangHongBaoPrsenter> implements QiangHongBaoCallBack {

    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_hongbaoxiangqing)
    TextView tvHongbaoxiangqing;
    @BindView(R.id.ll_linghongbao)
    LinearLayout llLinghongbao;
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Packet id from the "red_id" extra; it is sent with both the verify and the claim request and
     * passed on to HongBaoXiangQingActivity.
     */
    private String red_id;
    private String touxiang;
    private String name;
    private String hongbaoshuoming;
    /**
     * Last known packet status, where 0 means still claimable. It is seeded from the "message"
     * extra, overwritten by each verify answer, and it gates the claim tap.
     */
    private int status;
    /**
     * Chat kind from the "ctype" extra: 0 selects the DanLiao beans when posting events, and any
     * other value selects the QunLiao beans.
     */
    private int ctype;
    /**
     * Row index from the "position" extra, copied into every status marker posted on EventBus and
     * into the Intent opened from the details link.
     */
    private int position;
    private String id;
    private int types;
    private int type;

    @Override
    public QiangHongBaoPrsenter initPresenter() {
        return new QiangHongBaoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qianghongbao;
    }

    @Override
    protected void intView() {
        // Bundle gives null for a missing string key and 0 for a missing int key, so a missing
        // "message" extra starts status at 0, the claimable value.
        String red_id = getIntent().getExtras().getString("red_id");
        this.red_id = red_id;
        String touxiang = getIntent().getExtras().getString("touxiang");
        this.touxiang = touxiang;
        String name = getIntent().getExtras().getString("name");
        this.name = name;
        String hongbaoshuoming = getIntent().getExtras().getString("hongbaoshuoming");
        this.hongbaoshuoming = hongbaoshuoming;
        int ctype = getIntent().getExtras().getInt("ctype");
        this.ctype = ctype;
        int status = getIntent().getExtras().getInt("message");
        this.status = status;
        String id = getIntent().getExtras().getString("id");
        this.id = id;
        int position = getIntent().getExtras().getInt("position");
        this.position = position;
        int type = getIntent().getExtras().getInt("type");
        this.type = type;
        // Paints the first background from the "type" extra before the verify answer arrives and
        // repaints from status; hongbaoshuoming is already assigned above, so a type of 0 shows
        // the note.
        shezhibeijing(type);
        RequestOptions requestOptions = RequestOptionsUtils.geyYuanRequestOptions(this,imageTouxiang);
        Glide.with(this).load(touxiang).apply(requestOptions).into(imageTouxiang);
        tvUserName.setText(name + "的红包");


        // TreeMap keeps its keys sorted, so getMap receives red_id, token and uid in that order
        // whatever the put order; the claim tap builds the same map.
        Map<String, String> publicMap = new TreeMap<String, String>();
        publicMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        publicMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        publicMap.put("red_id", red_id);
        Map<String, String> map = MapProcessingUtils.getInstance().getMap(publicMap);
        // The answer arrives in financeverifyredtSuccess or financeverifyredtFail, and both store
        // it in status.
        presenter.financeverifyred(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onViewClicked through
        // QiangHongBaoActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void doNext(long id) {

    }

    /**
     * The back arrow and the outer ll both close the screen, ll_linghongbao claims, and
     * tv_hongbaoxiangqing opens the details screen.
     */
    @OnClick({R.id.image_fanhui, R.id.ll, R.id.ll_linghongbao, R.id.tv_hongbaoxiangqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.ll:
                finish();
                break;
            case R.id.ll_linghongbao://领红包
                // A claim is sent only while the last known status is 0. The field starts at the
                // "message" extra, so a tap before the verify call answers sends a claim when it is 0.
                if (status == 0) {
                    Map<String, String> publicMap = new TreeMap<String, String>();
                    publicMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    publicMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    publicMap.put("red_id", red_id);
                    Map<String, String> map = MapProcessingUtils.getInstance().getMap(publicMap);
                    presenter.financeredreceive(map);
                }
                break;
            case R.id.tv_hongbaoxiangqing://红包详情
                // The details screen gets red_id, position and types, and this screen finishes
                // right after starting it.
                Intent intent = new Intent(QiangHongBaoActivity.this, HongBaoXiangQingActivity.class);
                intent.putExtra("red_id",red_id);
                intent.putExtra("position",position);
                intent.putExtra("types",types);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void financeverifyredtSuccess(int status) {
        // Stored before repainting, so a later tap on ll_linghongbao is gated by the server's
        // answer rather than by the "message" extra.
        this.status = status;
        shezhibeijing(status);
    }

    // Status 0: the red packet can still be opened; any other status shows the finished background and its text
    private void shezhibeijing(int status) {
        // Any non-zero status, including values outside 0 to 5, switches to the finished
        // background and reveals the details link.
        if(status == 0){
            llLinghongbao.setBackgroundResource(R.mipmap.qianghongbaobeijing);
            tvHongbaoxiangqing.setVisibility(View.INVISIBLE);
        }else {
            llLinghongbao.setBackgroundResource(R.mipmap.qianghongbaobeijinwan);
            tvHongbaoxiangqing.setVisibility(View.VISIBLE);
        }
        // Status 2 only shows a toast and leaves tvMessage as it was, and so does any value above
        // 5 or below 0; for example, status 4 gives the finished background and "手慢了,已领完".
        switch (status) {
            case 0:
                tvMessage.setText(hongbaoshuoming);
                break;
            case 1:
                tvMessage.setText("未找到红包");
                break;
            case 2:
                showToast("个人红包不能领取");
                break;
            case 3:
                tvMessage.setText("已领取");
                break;
            case 4:
                tvMessage.setText("手慢了,已领完");
                break;
            case 5:
                tvMessage.setText("已过期");
                break;
        }
    }

    @Override
    public void financeverifyredtFail(int status) {
        // Same store as the success path, so both verify outcomes gate the claim tap the same way;
        // the switch below and shezhibeijing set the same texts.
        this.status = status;
        switch (status) {
            case 0:
                tvMessage.setText(hongbaoshuoming);
                break;
            case 1:
                tvMessage.setText("未找到红包");
                break;
            case 2:
                showToast("个人红包不能领取");
                break;
            case 3:
                tvMessage.setText("已领取");
                break;
            case 4:
                tvMessage.setText("手慢了,已领完");
                break;
            case 5:
                tvMessage.setText("已过期");
                break;
        }
        shezhibeijing(status);
    }

    @Override
    public void financeredreceiveSuccess(String data) {
        // Passes 3 and red_id to AppContent.cardServicel.gaibianhongbaozhuangtai before any event
        // is posted.
        AppContent.cardServicel.gaibianhongbaozhuangtai(3,red_id);
        llLinghongbao.setBackgroundResource(R.mipmap.qianghongbaobeijinwan);
        tvHongbaoxiangqing.setVisibility(View.VISIBLE);
        // Here tvUserName, not tvMessage, gets "已领取"; status is left as it was because the screen
        // finishes below.
        tvUserName.setText("已领取");
        // ctype 0 uses the DanLiao beans and any other value uses the QunLiao beans. The
        // single-chat and group markers both carry 3.
        if(ctype == 0){
            // The parsed bean gets this screen's red_id set before posting, so subscribers see the
            // id whatever data held.
            DanLiaoQiangHongBaoChengGongBean qiangHongBaoChengGongBean = JSON.parseObject(data, DanLiaoQiangHongBaoChengGongBean.class);
            qiangHongBaoChengGongBean.setRed_id(red_id);
            EventBus.getDefault().post(qiangHongBaoChengGongBean);

            // The marker carries the list position and 3, the same code given to
            // gaibianhongbaozhuangtai above.
            DanLiaoHongBaoZhuangTaiBean danLiaoHongBaoZhuangTaiBean = new DanLiaoHongBaoZhuangTaiBean();
            danLiaoHongBaoZhuangTaiBean.setPosition(position);
            danLiaoHongBaoZhuangTaiBean.setType(3);
            EventBus.getDefault().post(danLiaoHongBaoZhuangTaiBean);

        }else {
            QunLiaoQiangHongBaoChengGongBean qiangHongBaoChengGongBean = JSON.parseObject(data, QunLiaoQiangHongBaoChengGongBean.class);
            qiangHongBaoChengGongBean.setRed_id(red_id);
            EventBus.getDefault().post(qiangHongBaoChengGongBean);
            QunLiaoHongBaoZhuangTaiBean qunLiaoHongBaoZhuangTaiBean = new QunLiaoHongBaoZhuangTaiBean();
            qunLiaoHongBaoZhuangTaiBean.setPosition(position);
            qunLiaoHongBaoZhuangTaiBean.setType(3);
            EventBus.getDefault().post(qunLiaoHongBaoZhuangTaiBean);
        }
        // The ringtone plays before the details screen opens; this Intent carries only red_id,
        // unlike the one from the details link.
        Utils.playRingTone();
        Intent intent = new Intent(QiangHongBaoActivity.this, HongBaoXiangQingActivity.class);
        intent.putExtra("red_id",red_id);
        startActivity(intent);
        finish();
    }



    @Override
    public void financeredreceiveFail(ResJson message) {
        // An act of 3 only shows the server message, leaving status, background and events
        // untouched.
        if (message.getAct() == 3){
            showToast(message.getMsg());
        }else {
            try {
                // Any other act parses data as a JSON object; on a JSONException the trace is
                // printed and nothing after this line runs.
                JSONObject jsonObject = new JSONObject(message.getData());
                // Stays -1 when neither branch below matches, and the marker is then posted with
                // -1.
                int  type = -1;
                // A read of 1 marks the packet claimed with code 3, and 2 marks it expired with
                // code 5, the same codes shezhibeijing uses for those texts.
                if(jsonObject.optInt("") == 1){
                    tvMessage.setText("已领取");
                    AppContent.cardServicel.gaibianhongbaozhuangtai(3,red_id);
                    type = 3;
                }else if(jsonObject.optInt("") == 2){
                    tvMessage.setText("已过期");
                    AppContent.cardServicel.gaibianhongbaozhuangtai(5,red_id);
                    type = 5;
                }
                if(this.ctype == 0){
                    DanLiaoHongBaoZhuangTaiBean danLiaoHongBaoZhuangTaiBean = new DanLiaoHongBaoZhuangTaiBean();
                    danLiaoHongBaoZhuangTaiBean.setPosition(position);
                    danLiaoHongBaoZhuangTaiBean.setType(type);
                    EventBus.getDefault().post(danLiaoHongBaoZhuangTaiBean);
                }else {
                    QunLiaoHongBaoZhuangTaiBean qunLiaoHongBaoZhuangTaiBean = new QunLiaoHongBaoZhuangTaiBean();
                    qunLiaoHongBaoZhuangTaiBean.setPosition(position);
                    qunLiaoHongBaoZhuangTaiBean.setType(type);
                    EventBus.getDefault().post(qunLiaoHongBaoZhuangTaiBean);
                }
                // The finished background and details link are shown whichever branch ran, as long
                // as the parse succeeded.
                llLinghongbao.setBackgroundResource(R.mipmap.qianghongbaobeijinwan);
                tvHongbaoxiangqing.setVisibility(View.VISIBLE);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
}
