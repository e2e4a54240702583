/*
 * Displays the announcement of the group passed in the "groupBean" extra. intView requests the
 * group's details once, sending uid, the group id and the token. GroupInformationSuccess writes
 * the returned placard into etGonggao, and GroupInformationFali shows the response message as a
 * toast.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ChaKanQunGongGaoCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ChaKanQunGongGaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

/*查看群公告*/
public class ChaKanQunGongGaoActivity extends RxAppActivity<ChaKanQunGongGaoCallBack, ChaKanQunGongGaoPrsenter> implements ChaKanQunGongGaoCallBack {
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    TextView etGonggao;
    private GroupBean groupBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_chankanqungonggao;
    }

    @Override
    public ChaKanQunGongGaoPrsenter initPresenter() {
        return new ChaKanQunGongGaoPrsenter();
    }

    @Override
    protected void intView() {
        // Only the group id is taken from the extra. The text shown comes from the response.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        // TreeMap orders the keys as id, token, uid before the map goes to MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", groupBean.getGroup().getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map));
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
     * ViewBinding calls this when image_fanhui is clicked.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void GroupInformationSuccess(GroupBean groupBean) {
        // The parameter shadows the field, so the response group is shown but the groupBean field
        // keeps the intent's copy.
        etGonggao.setText(groupBean.getGroup().getPlacard());
    }

    @Override
    public void GroupInformationFali(ResJson resJson) {
        showToast(resJson.getMsg());
    }
}
