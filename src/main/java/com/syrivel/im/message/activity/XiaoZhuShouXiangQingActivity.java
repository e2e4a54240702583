/*
 * Shows the details of one assistant entry and lets the user reset its token, remove it, copy its
 * group code and token, or open a help page. intView reads two beans from the launching Intent and
 * asks the presenter for details. aideinfoSuccess and aideresetSuccess both store the returned
 * bean and fill the code, token and name views. The copy action reads that stored bean, so until
 * one of those successes arrives it shows a toast instead. A successful removal closes the screen.
 */
package com.syrivel.im.message.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.WebViewActivity;
import com.syrivel.im.callback.XiaoZhuShouXiangQingCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.XiaoZhuShouXiangQingBean;
import com.syrivel.im.message.bean.YiXiaoZhuShouLieBiaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XiaoZhuShouXiangQingPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class XiaoZhuShouXiangQingActivity extends RxAppActivity<XiaoZhuShouXiangQingCallBack, XiaoZhuShouXiangQingPrsenter> implements XiaoZhuShouXiangQingCallBack {

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_qunhao)
    TextView tvQunhao;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_ningpai)
    TextView tvNingpai;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_fuzhi_hebaocun)
    TextView tvFuzhiHebaocun;
    @BindView(R.id.tv_chakangengduo)
    TextView tvChakangengduo;
    @BindView(R.id.tv_chongbenqunyichu)
    TextView tvChongbenqunyichu;

    @BindView(R.id.image_touxiang)
    ImageView imageTouxiang;
    /**
     * groupBean and yiXiaoZhuShouLieBiaoBean come from the Intent extras "groupBean" and "bean".
     * intView reads them without a null check, so the launching Intent must carry both.
     */
    private GroupBean groupBean;
    /**
     * Null until aideinfoSuccess or aideresetSuccess stores the server's result; the copy button
     * checks it before use.
     */
    private XiaoZhuShouXiangQingBean xiaoZhuShouXiangQingBean;
    private YiXiaoZhuShouLieBiaoBean yiXiaoZhuShouLieBiaoBean;

    @Override
    public XiaoZhuShouXiangQingPrsenter initPresenter() {
        return new XiaoZhuShouXiangQingPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_xiaozhushouxiangqing;
    }

    @Override
    protected void intView() {
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        yiXiaoZhuShouLieBiaoBean = (YiXiaoZhuShouLieBiaoBean) getIntent().getExtras().get("bean");
        // The details request sends the current user's uid and token, the group's id as group_id,
        // and the entry's getGroup value as id.
        Map<String, String> mapwalletinfo = new TreeMap<>();
        mapwalletinfo.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        mapwalletinfo.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        mapwalletinfo.put("group_id", groupBean.getGroup().getId() + "");
        mapwalletinfo.put("id", yiXiaoZhuShouLieBiaoBean.getGroup() + "");
        presenter.aideinfo(MapProcessingUtils.getInstance().getMap(mapwalletinfo));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定ButterKnife
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Handles the six listed views. The map is created up front and filled only by the remove and
     * reset cases. tv_baocun is listed but has no case, so a click on it does nothing.
     */
    @OnClick({R.id.image_fanhui, R.id.tv_baocun, R.id.tv_chakangengduo, R.id.tv_chongbenqunyichu, R.id.tv_chongzhi, R.id.tv_fuzhi_hebaocun})
    public void onViewClicked(View view) {
        Map<String, String> map = new TreeMap<>();
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_chakangengduo:
                Intent intent = new Intent(context, WebViewActivity.class);
                // Opens the in-app web page at the base URL from HuoQuDiZhi with a fixed help path
                // appended.
                intent.putExtra("url", HuoQuDiZhi.getInstance().geturl() + "/help?id=39");
                startActivity(intent);
                break;
            case R.id.tv_chongbenqunyichu:
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // Remove uses the entry's getGroup value as id, the same value the details request
                // sends.
                map.put("id", yiXiaoZhuShouLieBiaoBean.getGroup() + "");
                presenter.aidedel(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.tv_chongzhi://重置
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // Unlike remove, reset sends the entry's getId value as id.
                map.put("id", yiXiaoZhuShouLieBiaoBean.getId() + "");
                presenter.aidereset(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.tv_fuzhi_hebaocun:
                // Copies two lines, the group code and then the token, from the last stored
                // result.
                if (xiaoZhuShouXiangQingBean != null)
                    copyContentToClipboard("群号: " + xiaoZhuShouXiangQingBean.getGroup_code() + "\n令牌: " + xiaoZhuShouXiangQingBean.getToken(), this);
                else {
                    showToast("令牌失效,请先重置令牌");
                }
                break;
        }
    }

    /**
     * 复制文本到剪切板
     *
     * @param text
     * @param c
     */
    public void copyContentToClipboard(String text, Context c) {
        ClipboardManager clipboard = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);//将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
        showToast("复制成功");
    }


    /**
     * Stores the result for the copy button, then fills the views. The avatar comes from the list
     * bean passed in, not from this result.
     */
    @Override
    public void aideinfoSuccess(XiaoZhuShouXiangQingBean xiaoZhuShouXiangQingBean) {
        this.xiaoZhuShouXiangQingBean = xiaoZhuShouXiangQingBean;
        tvQunhao.setText(xiaoZhuShouXiangQingBean.getGroup_code());
        tvNingpai.setText(xiaoZhuShouXiangQingBean.getToken());
        tvNicheng.setText(xiaoZhuShouXiangQingBean.getName());
        Glide.with(context).load(yiXiaoZhuShouLieBiaoBean.getImg()).apply(RequestOptionsUtils.geyYuanRequestOptions(context,imageTouxiang)).into(imageTouxiang);
    }

    @Override
    public void aideinfoFali(String string) {
        showToast(string);
    }

    /**
     * Refreshes the same three views as aideinfoSuccess and replaces the stored bean, so a later
     * copy uses the new token. The avatar is left as it is.
     */
    @Override
    public void aideresetSuccess(XiaoZhuShouXiangQingBean xiaoZhuShouXiangQingBean) {
        this.xiaoZhuShouXiangQingBean = xiaoZhuShouXiangQingBean;
        tvQunhao.setText(xiaoZhuShouXiangQingBean.getGroup_code());
        tvNingpai.setText(xiaoZhuShouXiangQingBean.getToken());
        tvNicheng.setText(xiaoZhuShouXiangQingBean.getName());
        showToast("重置成功");
    }

    /**
     * The server's message is ignored and a fixed text is shown.
     */
    @Override
    public void aideresetFali(String string) {
        showToast("重置失败");
    }

    /**
     * Closes the screen once the entry is removed.
     */
    @Override
    public void aidedelSuccess(String string) {
        showToast("删除成功");
        finish();
    }

    @Override
    public void aidedelFali(String string) {
        showToast(string);
    }
}
