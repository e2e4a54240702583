/*
 * Shows a group found from a scanned code and lets the user ask to join it. intView reads the
 * AddGroupBean that AddFriendActivity.getcodeSuccess put under "addGroupBean" and fills in the
 * avatar, name and member count. The join button sends the request through presenter.group_apply,
 * whose success shows a toast and closes the screen.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AddGroupCallBack;
import com.syrivel.im.message.bean.AddGroupBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.AddGroupPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class AddGroupActivity extends RxAppActivity<AddGroupCallBack,AddGroupPrsenter> implements AddGroupCallBack {





    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    ImageView imageTouxiang;
    TextView tvName;
    TextView tvNumber;
    TextView tvQuerenjiaru;
    private AddGroupBean addGroupBean;

    @Override
    public AddGroupPrsenter initPresenter() {
        return new AddGroupPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_addgroup;
    }

    /**
     * Requires the "addGroupBean" extra; its id is reused later in the join request.
     */
    @Override
    protected void intView() {
        addGroupBean=(AddGroupBean)getIntent().getExtras().get("addGroupBean");
        Glide.with(this).load(addGroupBean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
        tvName.setText(addGroupBean.getName());
        // A member_num of 12 is shown as "12人".
        tvNumber.setText(addGroupBean.getMember_num()+"人");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_querenjiaru:

                // TreeMap orders the keys as fuid, group_id, token, type, uid; fuid is the user's
                // uid followed by a comma, so "42" becomes "42,".
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("group_id", addGroupBean.getId()+"");
                map.put("fuid", HuoQuDiZhi.getInstance().getUserBean().getUid()+",");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("type","2");
                presenter.group_apply(MapProcessingUtils.getInstance().getMap(map));

                break;
        }
    }

    @Override
    public void doNext(long number) {

    }


    @Override
    public void group_applySuccess() {
        showToast("申请成功");
        finish();
    }

    /**
     * On failure only the message is shown and the screen stays open, so the user can press join
     * again.
     */
    @Override
    public void group_applyFail(String msg) {
        showToast(msg);

    }
}
