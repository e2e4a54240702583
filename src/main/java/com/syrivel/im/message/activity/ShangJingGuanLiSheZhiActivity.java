/*
 * Lets the user switch a group's reward setting on or off, pick the member who receives it and
 * enter the amount. intView reads the group from the intent extras and asks the presenter for
 * fresh group information. GroupInformationSuccess stores that group, sets the switch image and
 * the status field from its reward, then requests the member list. group_memberSuccess filters
 * that list, preselects one member into ruid and fills the adapter. Tapping a row changes ruid;
 * tapping the switch or the confirm text validates ruid and the amount before calling setreward,
 * and setrewardKaiGuanSuccess then redraws the switch and updates status.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ShangJingGuanLiSheZhiCallBack;
import com.syrivel.im.message.adapter.ShangJingGuanLiSheZhiAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.ShangJingGuanLiSheZhiBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.ShangJingGuanLiSheZhiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 赏金管理设置
 */
public class ShangJingGuanLiSheZhiActivity extends RxAppActivity<ShangJingGuanLiSheZhiCallBack, ShangJingGuanLiSheZhiPrsenter> implements ShangJingGuanLiSheZhiCallBack {
    /**
     * These view fields are filled by ShangJingGuanLiSheZhiActivity_ViewBinding when
     * ButterKnife.bind runs, and stay null until then.
     */
    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    RelativeLayout rltitle;
    ImageView image;
    EditText etMoney;
    RecyclerView recyclerview;
    TextView tvQueding;
    //开关的状态，1为开，0为关
    private String status = "0";
    //该群的群资料
    private GroupBean groupBean;
    //所选择的打赏人员的id
    private String ruid;
    //适配器
    private ShangJingGuanLiSheZhiAdapter shangJingGuanLiSheZhiAdapter;

    @Override
    public ShangJingGuanLiSheZhiPrsenter initPresenter() {
        return new ShangJingGuanLiSheZhiPrsenter();
    }


    /**
     * 初始化view
     */
    @Override
    protected void intView() {
        // The intent must carry a GroupBean under the key "groupBean"; GroupInformationSuccess
        // later replaces it with the group it receives.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        shangJingGuanLiSheZhiAdapter = new ShangJingGuanLiSheZhiAdapter(this);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.setAdapter(shangJingGuanLiSheZhiAdapter);
        // Keeps a single selection: every row's flag is cleared and refreshed first, then only the
        // tapped row is flagged. For example, with three rows and a tap on position 2, rows 0 to 2
        // are cleared, row 2 is set again, and ruid becomes row 2's uid as a string.
        shangJingGuanLiSheZhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //先清除所选择的状态
                for (int i = 0; i < shangJingGuanLiSheZhiAdapter.getData().size(); i++) {
                    shangJingGuanLiSheZhiAdapter.getData().get(i).setIsxuanzhong(false);
                    shangJingGuanLiSheZhiAdapter.notifyItemChanged(i, "123");
                }
                shangJingGuanLiSheZhiAdapter.getData().get(position).setIsxuanzhong(true);
                shangJingGuanLiSheZhiAdapter.notifyItemChanged(position, "123");
                ruid="" +shangJingGuanLiSheZhiAdapter.getData().get(position).getUid();
            }
        });
        // A TreeMap keeps the parameters sorted by key, so MapProcessingUtils.getMap receives them
        // in the order id, token, uid.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", "" + groupBean.getGroup().getId());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers from the layout; onViewClicked depends on these
        // handlers.
        ButterKnife.bind(this);
    }

    /**
     * 点击事件
     *
     */
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id: image_fanhui closes the screen, image toggles the
        // reward, and tv_queding asks for confirmation before switching it on.
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image:
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("group_id", "" + groupBean.getGroup().getId());
                // When status is "0", the tap switches the reward on. This needs a selected member
                // in ruid and a non-zero numeric amount; each failed check shows a toast and
                // returns before any request is made.
                if (status.equals("0")) {
                    map.put("status", "1");
                    map.put("ruid", ruid);
                    if (TextUtils.isEmpty(ruid)) {
                        showToast("请选择打赏人员");
                        return;
                    }
                    String price = etMoney.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        showToast("请输入赏金");
                        return;
                    }
                    // Parses the trimmed text as a decimal. For example, "5" passes, "0.00"
                    // becomes 0 and is rejected, and "abc" throws NumberFormatException and is
                    // rejected the same way.
                    try {
                        if (new BigDecimal(price).doubleValue() == 0) {
                            showToast("请输入赏金");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        showToast("请输入赏金");
                        return;
                    }

                    map.put("price", price);
                    presenter.setreward(MapProcessingUtils.getInstance().getMap(map), 1);
                } else {
                    // Switching off skips validation and sends fixed values: status "0", ruid "0"
                    // and price "0.00".
                    map.put("status", "0");
                    map.put("ruid", "0");
                    map.put("price", "0.00");
                    presenter.setreward(MapProcessingUtils.getInstance().getMap(map), 0);
                }

                break;

            case R.id.tv_queding:
                // Always requests status "1", whatever the current switch state, and only after
                // the positive button is pressed. It runs the same member and amount checks as
                // switching on through the image.
                new AlertDialog(this).builder().setTitle("确定设置?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map1 = new TreeMap<>();
                        map1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map1.put("group_id", "" + groupBean.getGroup().getId());
                        map1.put("status", "1");
                        map1.put("ruid", ruid);
                        if (TextUtils.isEmpty(ruid)) {
                            showToast("请选择打赏人员");
                            return;
                        }
                        String price = etMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(price)) {
                            showToast("请输入赏金");
                            return;
                        }
                        try {
                            if (new BigDecimal(price).doubleValue() == 0) {
                                showToast("请输入赏金");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            showToast("请输入赏金");
                            return;
                        }
                        map1.put("price", price);
                        presenter.setreward(MapProcessingUtils.getInstance().getMap(map1),1);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    // The negative button's handler is empty, so cancelling sends no request.
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void doNext(long id) {

    }

    /**
     * 群成员列表的回调
     *
     *
     */
    @Override
    public void group_memberSuccess(ArrayList<ShangJingGuanLiSheZhiBean> arrayList) {

        // An empty list leaves the adapter's current rows untouched.
        if (arrayList.size() != 0) {
            //先做初步的处理
            Iterator<ShangJingGuanLiSheZhiBean> iterator = arrayList.iterator();
            // Removes rows through the iterator, because removing from the list directly during
            // the loop would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                //拿到了用户信息
                ShangJingGuanLiSheZhiBean shangJingGuanLiSheZhiBean = iterator.next();
                //移除 user_type 为 1 的成员
                if (shangJingGuanLiSheZhiBean.getUser_type().equals("1")) {
                    iterator.remove();
                    continue;
                }
                //如果是没有赏金管理员的情况
                if (groupBean.getReward()==null){
                    //默认选中 user_type 为 3 的成员
                    if(shangJingGuanLiSheZhiBean.getUser_type().equals("3")){
                        shangJingGuanLiSheZhiBean.setIsxuanzhong(true);
                        ruid=""+shangJingGuanLiSheZhiBean.getUid();
                    }
                    continue;
                }
                //如果是存在赏金管理员的情况
                if (shangJingGuanLiSheZhiBean.getUid()==groupBean.getReward().getUid()) {
                    shangJingGuanLiSheZhiBean.setIsxuanzhong(true);
                    ruid=""+shangJingGuanLiSheZhiBean.getUid();
                }


            }
            // The filtered list, with its flags already set, replaces the adapter's data in one
            // call.
            shangJingGuanLiSheZhiAdapter.setNewData(arrayList);
            shangJingGuanLiSheZhiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void group_memberFali(String msg) {
        showToast(msg);
    }

    @Override
    public void setrewardKaiGuanSuccess(String success, int status2) {
        showToast(success);
        if (status2==0){
            //开关是关闭的样子
            image.setBackgroundResource(R.mipmap.kaiguanguan);
            status="0";
        }else{
            image.setBackgroundResource(R.mipmap.kaiguankai);
            status="1";
        }

    }

    @Override
    public void setrewardKaiGuanFali(String msg) {
        showToast(msg);
    }

    @Override
    public void GroupInformationSuccess(GroupBean groupBean) {
        this.groupBean=groupBean;
        if (groupBean.getReward() == null) {
            status = "0";
            image.setBackgroundResource(R.mipmap.kaiguanguan);

        } else {
            if (groupBean.getReward().getStatus()==0){
                status = "0";
                image.setBackgroundResource(R.mipmap.kaiguanguan);
            }else{
                status = "1";
                image.setBackgroundResource(R.mipmap.kaiguankai);
                etMoney.setText(groupBean.getReward().getPrice());
            }

        }
        // The member list is requested only after the switch state is set. The response goes to
        // group_memberSuccess, which preselects a member from this group's reward.
        Map<String,String> map=new TreeMap<>();
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id",groupBean.getGroup().getId()+"");
        map.put("user_type","0");
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    public void GroupInformationFali(ResJson msg) {
        showToast(msg.getMsg());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shangguanlishezhi;
    }
}
