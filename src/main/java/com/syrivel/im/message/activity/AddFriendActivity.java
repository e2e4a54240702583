/*
 * Lets the signed-in user find a friend or group by typed keyword or by a scanned code. A keyword
 * entered in etSousuo goes to presenter.searchFriend, whose success opens FriendDetailsActivity. A
 * scanned code arrives either as the result of ScanActivity under request code 200 or as a sticky
 * EventBus event, and both paths send it to presenter.getcode. getcodeSuccess then inspects the
 * returned JSON and opens friend details, the group chat or AddGroupActivity. Each request map
 * carries uid and token from HuoQuDiZhi's user bean, and the view fields are filled by
 * AddFriendActivity_ViewBinding when onCreate calls ButterKnife.bind.
 */
package com.syrivel.im.message.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AddFriendCallBack;
import com.syrivel.im.message.adapter.AddFriendAdapter;
import com.syrivel.im.message.bean.AddFriendBean;
import com.syrivel.im.message.bean.AddGroupBean;
import com.syrivel.im.message.bean.SaoMiaoXiangCeerWeiMaBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.AddFriendPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;
import com.syrivel.im.utils.WxShareUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendActivity extends RxAppActivity<AddFriendCallBack, AddFriendPrsenter> implements AddFriendAdapter.AddFriendInterface, AddFriendCallBack {


    /**
     * These views are set by the binding's constructor and reset to null by its unbind; the back
     * icon, invite row and scan row route their clicks to onViewClicked.
     */
    ImageView imageFanhui;
    RelativeLayout rltitle;
    EditText etSousuo;
    LinearLayout llYaoqingwenxinhaoyou;
    LinearLayout llSaoyisao;
    RecyclerView recyclerview;
    /**
     * Backing list handed to the adapter in intView.
     */
    private ArrayList<AddFriendBean> arrayList;
    SmartRefreshLayout smartfreshlayout;
    private AddFriendAdapter adapter;

    @Override
    public AddFriendPrsenter initPresenter() {
        return new AddFriendPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_addfriend;
    }

    /**
     * Wires the list, the pull-edge rules and the search box; it dereferences the bound views, so
     * the binding must already be in place when it runs.
     */
    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new AddFriendAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setAddFriendInterface(this);
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Limits pulls to the list's edges: refresh starts only at the top and load-more only at
        // the bottom.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) {
                    return false;
                }

                // An offset of 0 means the list sits at its top, the only position where a
                // pull-to-refresh is allowed.
                int offset = recyclerview.computeVerticalScrollOffset();

                if (offset == 0) {
                    return true;
                }

                return false;

            }

            @Override
            public boolean canLoadMore(View content) {

                if (recyclerview == null) {
                    return false;
                }
                recyclerview.getHeight();
                int srollistance = recyclerview.computeVerticalScrollRange();
                int offset = recyclerview.computeVerticalScrollOffset();
                int extent=recyclerview.computeVerticalScrollExtent();
                // When the view is taller than all its content, e.g. a height of 1000 against a
                // range of 600, the list cannot scroll, so load-more is refused.
                if(recyclerview.getHeight()>srollistance){
                    return false;
                }
                // With range 2000, extent 800 and offset 1200, 2000 <= 2000 holds and the footer
                // may pull; at offset 1100 the sum is 1900 and it may not.
                if (srollistance <= offset + extent) {//滑动距离到底
                    return true;
                }
                return false;
            }
        });
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSousuo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the Enter key's release means one press sends one search instead
                // of one for the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {         //修改回车键功能

                    String value = etSousuo.getText().toString().trim();
                    // Input made only of spaces trims to empty and shows a toast instead of
                    // sending a request.
                    if (!TextUtils.isEmpty(value)) {
                        // TreeMap keeps the keys in alphabetical order (keyword, token, uid)
                        // before MapProcessingUtils.getMap processes them.
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("keyword", value);
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        presenter.searchFriend(MapProcessingUtils.getInstance().getMap(map));
                        hideKeyboard(etSousuo);
                    } else {

                        showToast("请输入要搜索的内容");
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Click target for the three views the binding hooks up; it branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_saoyisao:
                // The scanner opens only after both camera and storage permissions are granted;
                // request code 200 is the value onActivityResult matches.
                PermissionsUtil.requestPermission(
                        this,
                        new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permissions) {
                                Intent intent = new Intent(AddFriendActivity.this, ScanActivity.class);
                                startActivityForResult(intent, 200);
                            }

                            @Override
                            public void permissionDenied(String[] permission) {
                                Toast.makeText(AddFriendActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                            }
                        },
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        false,
                        null);//设置没有权限的时候是否弹出对话框提示用户授予权限
                break;
            case R.id.ll_yaoqingwenxinhaoyou:
                // Shares a web page with a fixed link, title and description through WxShareUtils.
                WxShareUtils.shareWeb(this,"https://share.example","悠悠-闲置物品交易平台","悠悠业务主要覆盖二手商品销售，二手商品回收及个人限制交易业务");
                break;
            case R.id.image_fanhui:
                finish();
                break;
        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void AddFriend(View view, int position) {


    }


    /**
     * Acts only on request 200 with RESULT_OK and non-null data; the "code" extra becomes the code
     * parameter of presenter.getcode, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            L.i("requestCode-===" + requestCode + "......resultCode====" + resultCode);
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String message = data.getStringExtra("code");
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    map.put("code", message);
                    presenter.getcode(MapProcessingUtils.getInstance().getMap(map));
                }

            }
        }

    }

    /**
     * Sticky delivery also passes the last posted scan event to this method when the activity
     * registers. The event is removed here, so a later registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(SaoMiaoXiangCeerWeiMaBean msg) {
        EventBus.getDefault().removeStickyEvent(msg);
        // Builds the same request as onActivityResult, so a code from either source ends in
        // getcodeSuccess or getcodeFaile.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("code", msg.getMessage());
        presenter.getcode(MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * Opens friend details for the found user with add_type "4"; a scanned friend code uses "3"
     * instead.
     */
    @Override
    public void searchFriendSuccess(AddFriendBean bean) {
        Intent intent = new Intent(this, FriendDetailsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("add_type", "4");
        startActivity(intent);
    }

    /**
     * Shows the search failure message and stays on this screen.
     */
    @Override
    public void searchFriendFail(String msg) {
        showToast(msg);

    }

    /**
     * Picks the next screen by which key the JSON holds. is_friend is tested first, so a reply
     * with both keys goes to friend details, and has() checks presence only, so is_friend counts
     * whatever its value. For is_group, a value of 1 opens QunLiaoActivity with ctype "1" and the
     * group id as touid; any other value opens AddGroupActivity with the parsed bean. A reply with
     * neither key leaves intent null and starts nothing.
     */
    @Override
    public void getcodeSuccess(String data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            Intent intent=null;
            //如果是好友
            if(jsonObject.has("is_friend")){
                AddFriendBean bean = JSON.parseObject(data, AddFriendBean.class);
                intent = new Intent(this, FriendDetailsActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("add_type", "3");
            }else if(jsonObject.has("is_group")){
                AddGroupBean addGroupBean = JSON.parseObject(data, AddGroupBean.class);
                if (addGroupBean.getIs_group()==1){
                    intent = new Intent(this, QunLiaoActivity.class);
                    intent.putExtra("ctype", "1");
                    intent.putExtra("touid", addGroupBean.getId());
                }else{
                    intent = new Intent(this, AddGroupActivity.class);
                    // AddGroupActivity reads its bean under this key
                    intent.putExtra("addGroupBean", addGroupBean);
                }

            }

            if (intent!=null){
                startActivity(intent);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the presenter's failure message for a code lookup.
     */
    @Override
    public void getcodeFaile(String msg) {

            showToast(msg);
    }
}
