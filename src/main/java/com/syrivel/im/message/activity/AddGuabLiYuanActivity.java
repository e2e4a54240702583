/*
 * Shows the members of the group passed in the "groupBean" extra and lets the user act on one
 * member row at a time. intView hands the shared arrayList to the adapter, onResume asks the
 * presenter for members with user_type "2", and group_memberSuccess replaces the list contents in
 * place. A row tap reaches AddGuabLiYuan, which sends group_manage with user_type "1" for that
 * row's uid and the row position. group_manageSuccess then removes that position. After every load
 * or removal the current row count is posted on the default EventBus as a GuanLiYuanShuLiangBean.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AddGuabLiYuanCallBack;
import com.syrivel.im.message.adapter.AddGuabLiYuanAdapter;
import com.syrivel.im.message.bean.AddGuabLiYuanBean;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.GuanLiYuanShuLiangBean;
import com.syrivel.im.message.popupwindow.GuanLiYuanQuanXianShuoMingPopupWindow;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.AddGuabLiYuanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/*管理员*/
public class AddGuabLiYuanActivity extends RxAppActivity<AddGuabLiYuanCallBack, AddGuabLiYuanPrsenter> implements AddGuabLiYuanAdapter.AddGuabLiYuanInterface, AddGuabLiYuanCallBack {
    /**
     * These view fields are assigned by AddGuabLiYuanActivity_ViewBinding when ButterKnife.bind
     * runs, so they are package-visible rather than private.
     */
    ImageView imageFanhui;
    TextView tvTitle;
    ImageView imageShuoming;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    TextView tvXinzengguanliyuan;
    /**
     * The same list instance is given to the adapter, so it is only cleared, filled or shrunk in
     * place and never reassigned.
     */
    private ArrayList<AddGuabLiYuanBean> arrayList;
    private AddGuabLiYuanAdapter adapter;
    /**
     * The group id is read from here by both network requests, and the object is forwarded
     * unchanged to XinZengGuanliYuanActivity.
     */
    private GroupBean groupBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_addguanliyuan;
    }

    @Override
    public AddGuabLiYuanPrsenter initPresenter() {
        return new AddGuabLiYuanPrsenter();
    }

    @Override
    protected void intView() {
        // The starting intent must carry a "groupBean" extra holding a GroupBean.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(AddGuabLiYuanActivity.this));
        RecycleViewDivider divider = new RecycleViewDivider(AddGuabLiYuanActivity.this, 0, 0,
                getResources().getColor(R.color.white));
        recyclerview.addItemDecoration(divider);
        // The adapter starts on the empty list; rows appear only after group_memberSuccess fills
        // it.
        adapter = new AddGuabLiYuanAdapter(AddGuabLiYuanActivity.this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Registers this activity as the row callback so that taps inside the adapter arrive at
        // AddGuabLiYuan.
        adapter.setAddGuabLiYuanInterface(AddGuabLiYuanActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so the list reloads after returning from
        // XinZengGuanliYuanActivity. TreeMap keeps the keys sorted as group_id, token, uid,
        // user_type before the map goes to MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("user_type", "2");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.group_member(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the view fields and click handlers from AddGuabLiYuanActivity_ViewBinding to
        // this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * The binding routes clicks on image_fanhui, image_shuoming and tv_xinzengguanliyuan here. Any
     * other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_shuoming:
                jiaohaotanchuan(imageShuoming);
                break;
            case R.id.tv_xinzengguanliyuan:
                Intent intent = new Intent(this, XinZengGuanliYuanActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
        }
    }

    /*说明弹窗*/
    private void jiaohaotanchuan(View view) {
        /*自定义pop*/
        GuanLiYuanQuanXianShuoMingPopupWindow popupWindow = new GuanLiYuanQuanXianShuoMingPopupWindow(AddGuabLiYuanActivity.this);
        // Outside touches may close the popup, and a background drawable is set alongside that.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // An alpha of 1.0f keeps the activity window fully opaque, so nothing behind the popup is
        // dimmed.
        backgroundAlpha(1.0f);//透明度
        popupWindow.showAsDropDown(view, 0, 0, Gravity.START);//显示位置
        // Only a click on tv_zhidaolle closes the popup; any other id reported by the popup is
        // ignored.
        popupWindow.setJiaHaoPopupWindowInterface(new GuanLiYuanQuanXianShuoMingPopupWindow.JiaHaoPopupWindowInterface() {
            @Override
            public void JiaHaoPopupWindow(View view) {
                switch (view.getId()) {
                    case R.id.tv_zhidaolle:
                        popupWindow.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void AddGuabLiYuan(View view, int position) {
        // muid carries a single uid followed by a comma, so a member with uid 57 gives "57,".
        StringBuffer stringBuffer = new StringBuffer();
        //群成员id
        String qunchengyuanid = arrayList.get(position).getUid() + ",";
        stringBuffer.append(qunchengyuanid);
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("muid", stringBuffer.toString());
        //群id
        map.put("group_id", groupBean.getGroup().getId() + "");
        // This request uses user_type "1", while the member list in onResume uses "2".
        map.put("user_type", "1");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The row position goes to the presenter and comes back in group_manageSuccess, which
        // removes that same index.
        presenter.group_manage(MapProcessingUtils.getInstance().getMap(map), position);
    }

    @Override
    public void group_memberSuccess(ArrayList<AddGuabLiYuanBean> addGuabLiYuanBean) {
        // The contents are swapped in place so the adapter's reference stays valid. The count
        // posted afterwards equals the number of rows returned.
        arrayList.clear();
        arrayList.addAll(addGuabLiYuanBean);
        adapter.notifyDataSetChanged();

        /*这里查询出来了多少个管理员*/
        EventBus.getDefault().post(new GuanLiYuanShuLiangBean(arrayList.size()));
    }

    @Override
    public void group_memberFail(String string) {
        showToast(string);

    }

    @Override
    public void group_manageSuccess(int position) {
        showToast("成功");
        // Removing one row changes the posted count, for example from 5 rows down to 4.
        arrayList.remove(position);
        adapter.notifyDataSetChanged();

        /*这里查询出来了多少个管理员*/
        EventBus.getDefault().post(new GuanLiYuanShuLiangBean(arrayList.size()));

    }

    @Override
    public void group_manageFail(String string) {
        showToast(string);
    }

    /**
     * Sets the window's alpha attribute, where 1.0f is fully opaque and smaller values let the
     * content behind show through.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().setAttributes(layoutParams);
    }

}
