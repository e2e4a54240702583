/*
 * Shows pending friend requests in a list and opens a detail screen for the one tapped. Views are
 * bound in onCreate and the list and adapter are created in intView. Each onResume asks the
 * presenter for the request list using the stored user's uid and token. apply_listSuccess then
 * replaces the list contents in place, so the adapter, which holds the same ArrayList, redraws
 * with the new data.
 */
package com.syrivel.im.maillist.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.NewFriendCallBack;
import com.syrivel.im.maillist.adapter.NewFriendAdapter;
import com.syrivel.im.maillist.bean.NewFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.NewFriendPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class NewFriendActivity extends RxAppActivity<NewFriendCallBack, NewFriendPrsenter> implements NewFriendAdapter.NewFriendInterface, NewFriendCallBack {


    /**
     * These four view fields are assigned by NewFriendActivity_ViewBinding and nulled again when
     * it unbinds.
     */
    RelativeLayout rlFanhui;
    ImageView imageFanhui;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    /**
     * Shared with the adapter, so it must be changed in place rather than reassigned, or the
     * adapter would keep showing the old list.
     */
    private ArrayList<NewFriendBean> arrayList;
    private NewFriendAdapter adapter;

    @Override
    public NewFriendPrsenter initPresenter() {
        return new NewFriendPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.avtivity_newfrieng;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        Resources resource = this.getResources();
        int mColor = resource.getColor(R.color.white);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 0, mColor));
        arrayList = new ArrayList<>();
        adapter = new NewFriendAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setNewFriendInterface(this);



    }


    @Override
    protected void onResume() {
        super.onResume();
        // TreeMap keeps its keys sorted, so getMap receives the entries ordered as token after
        // uid.
        Map<String, String> tremap = new TreeMap<>();
        tremap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        tremap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // This runs on every resume, so the list also refreshes after returning from the request
        // detail screen.
        presenter.apply_list(MapProcessingUtils.getInstance().getMap(tremap));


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
     * Bound to clicks on the back row rl_fanhui, where it closes this screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void NewFriend(View view, int postition) {
        Intent intent=new Intent(this,NewFriendWhetherToaddActivity.class);
        L.i("");
        // Passes the tapped request object as extra "bean". postition must be a valid index into
        // the current arrayList.
        intent.putExtra("bean",arrayList.get(postition));
        startActivity(intent);
    }

    @Override
    public void apply_listSuccess(ArrayList<NewFriendBean> data) {
        // Clearing and refilling keeps the adapter's reference to this same list valid.
        arrayList.clear();
        arrayList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void apply_listFail(String messg) {

    }


}
