/*
 * Shows the user's chat list from the AppContent.cardServicel store, under a fixed header with a
 * system-message row and an assistant row. Two lists work together: arrayList feeds the adapter
 * and leaves out ctype 2 entries, while arrayLists keeps the full store result for search and for
 * restoring the list. Resume, pull-to-refresh, a pin toggle and the MessageListBean event each
 * refetch both lists the same way before notifying the adapter. Adapter callbacks open, pin or
 * delete a chat. The plus popup opens other screens, and scanned codes arrive as events that go to
 * the presenter.
 */
package com.syrivel.im.message.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.MessageCallBack;
import com.syrivel.im.message.activity.AddFriendActivity;
import com.syrivel.im.message.activity.AddGroupActivity;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.FaQiQunLiaoActivity;
import com.syrivel.im.message.activity.FriendDetailsActivity;
import com.syrivel.im.message.activity.QunLiaoActivity;
import com.syrivel.im.message.activity.ScanActivity;
import com.syrivel.im.message.activity.XiTongXiaoXiActivitny;
import com.syrivel.im.message.activity.XiaoXianXianZhuShouActivity;
import com.syrivel.im.message.adapter.MessageAdapter;
import com.syrivel.im.message.bean.AddFriendBean;
import com.syrivel.im.message.bean.AddGroupBean;
import com.syrivel.im.message.bean.MessageBean;
import com.syrivel.im.message.bean.MessageListBean;
import com.syrivel.im.message.bean.SaoMaBean;
import com.syrivel.im.message.bean.XiTongXiaoXiBean;
import com.syrivel.im.message.bean.XiTongXiaoXiYeMianBean;
import com.syrivel.im.message.popupwindow.JiaHaoPopupWindow;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.BangZhuActivity;
import com.syrivel.im.prsenter.MessagePrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends RxBaseFrgment<MessageCallBack, MessagePrsenter> implements MessageAdapter.MessageInterface, MessageCallBack{

    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    RelativeLayout rltitle;
    private MessageAdapter adapter;
    /**
     * Displayed list handed to the adapter; it is always refilled in place with clear and addAll,
     * and ctype 2 entries are removed after each store reload.
     */
    private ArrayList<MessageBean> arrayList;
    /**
     * Unfiltered copy of the store result, including ctype 2 entries; search() reads from it, and
     * clearing the search box restores arrayList from it.
     */
    private ArrayList<MessageBean> arrayLists;
    /**
     * Views inside the inflated list header; onResume and the XiTongXiaoXiBean handler fill them
     * with the system message count, label and time.
     */
    private TextView tv_xitongxiaoxi_context,tv_xiaoxishuliang,tv_time;
    EditText etSousuo;
    TextView tvSousuo;
    ImageView imageJiahao;


    @Override
    protected int getResLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void intView() {
        // Registering delivers any pending sticky events at once, so the MessageListBean handler
        // may already have created the lists before the null check below; the check keeps those
        // instances rather than replacing them.
        EventBus.getDefault().register(this);
        if(arrayList==null){
            arrayList= new ArrayList<>();
            arrayLists= new ArrayList<>();
        }
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));
        adapter = new MessageAdapter(getActivity(), arrayList);
        final View newAttentionHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_message_header, recyclerview, false);
        RelativeLayout rl_xiaoxianxianzhushou = (RelativeLayout) newAttentionHeadView.findViewById(R.id.rl_xiaoxianxianzhushou);
        RelativeLayout rl_xitongxiaoxi = (RelativeLayout) newAttentionHeadView.findViewById(R.id.rl_xitongxiaoxi);
        tv_xitongxiaoxi_context = (TextView) newAttentionHeadView.findViewById(R.id.tv_xitongxiaoxi_context);
        tv_xiaoxishuliang = (TextView) newAttentionHeadView.findViewById(R.id.tv_xiaoxishuliang);
        tv_time = (TextView) newAttentionHeadView.findViewById(R.id.tv_time);
        rl_xitongxiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same status call that Message() makes for a chat row, here with the
                // current user's uid, touid "0" and ctype "2".
                AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(HuoQuDiZhi.getInstance().getUserBean().getUid(), "0", "2");
                Intent intent = new Intent(getActivity(), XiTongXiaoXiActivitny.class);
                startActivity(intent);
            }
        });
        rl_xiaoxianxianzhushou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), XiaoXianXianZhuShouActivity.class);
                startActivity(intent);
            }
        });
        adapter.setHeaderView(newAttentionHeadView);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setMessageInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the same way onResume does: the displayed list without ctype 2 entries,
                // then the full copy for search.
                arrayList.clear();
                arrayList.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
                Iterator<MessageBean> iterator1 = arrayList.iterator();
                while (iterator1.hasNext()) {
                    MessageBean pmsg = iterator1.next();
                    if (pmsg.getCtype() == 2) {
                        iterator1.remove();
                    }
                }
                arrayLists.clear();
                arrayLists.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                smartfreshlayout.finishRefresh();
                smartfreshlayout.finishLoadMore();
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
                // Non-empty text only reveals the search button, and filtering waits for a tap on
                // tv_sousuo. Empty text hides the button and rebuilds the displayed list from
                // arrayLists, again dropping ctype 2, so any earlier search result is undone.
                if(!TextUtils.isEmpty(s.toString().trim())){
                    tvSousuo.setVisibility(View.VISIBLE);
                }else{
                    tvSousuo.setVisibility(View.GONE);
                    arrayList.clear();
                    arrayList.addAll(arrayLists);
                    Iterator<MessageBean> iterator1 = arrayList.iterator();
                    while (iterator1.hasNext()) {
                        MessageBean pmsg = iterator1.next();
                        if (pmsg.getCtype() == 2) {
                            iterator1.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refetched on every resume, so changes made in chat screens opened from
        // here show up on return.
        arrayList.clear();
        arrayList.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        Iterator<MessageBean> iterator1 = arrayList.iterator();
        while (iterator1.hasNext()) {
            MessageBean pmsg = iterator1.next();
            if (pmsg.getCtype() == 2) {
                iterator1.remove();
            }
        }
        arrayLists.clear();
        arrayLists.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        for (int i=0;i<arrayLists.size();i++){
            L.i("消息类型===="+arrayLists.get(i).getMessage());
        }
        // Updates the header from the store's system message entry; if that entry is null the
        // header keeps its previous text and badge.
        MessageBean xtBean = AppContent.cardServicel.getXiTongXiaoXi(HuoQuDiZhi.getInstance().getUserBean().getUid());
        if (null != xtBean) {
            // A count of "0" hides the unread badge; any other value shows it along with the
            // count.
            if (xtBean.getSl().equals("0")) {
                tv_xiaoxishuliang.setVisibility(View.GONE);
            } else {
                tv_xiaoxishuliang.setVisibility(View.VISIBLE);
            }
            tv_xiaoxishuliang.setText(xtBean.getSl());
            // Maps mtype codes "30" through "41" to fixed labels. "33" and "34" share one label,
            // and a code outside that range leaves the previous label in place.
            if (xtBean.getMtype().equals("30")) {
                tv_xitongxiaoxi_context.setText("红包退款");
            } else if (xtBean.getMtype().equals("31")) {
                tv_xitongxiaoxi_context.setText("转账退款");
            } else if (xtBean.getMtype().equals("32")) {
                tv_xitongxiaoxi_context.setText("提现到账");
            } else if (xtBean.getMtype().equals("33")) {
                tv_xitongxiaoxi_context.setText("充值到账");
            } else if (xtBean.getMtype().equals("34")) {
                tv_xitongxiaoxi_context.setText("充值到账");
            } else if (xtBean.getMtype().equals("35")) {
                tv_xitongxiaoxi_context.setText("充值失败");
            } else if (xtBean.getMtype().equals("36")) {
                tv_xitongxiaoxi_context.setText("投诉通知");
            } else if (xtBean.getMtype().equals("37")) {
                tv_xitongxiaoxi_context.setText("处理通知");
            } else if (xtBean.getMtype().equals("38")) {
                tv_xitongxiaoxi_context.setText("投诉被处理通知");
            } else if (xtBean.getMtype().equals("39")) {
                tv_xitongxiaoxi_context.setText("商城订单通知");
            } else if (xtBean.getMtype().equals("40")) {
                tv_xitongxiaoxi_context.setText("商城订单退款");
            } else if (xtBean.getMtype().equals("41")) {
                tv_xitongxiaoxi_context.setText("系统通知");
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public MessagePrsenter initPresenter() {
        return new MessagePrsenter();
    }

    @OnClick({R.id.tv_sousuo, R.id.image_jiahao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_jiahao:
                jiaohaotanchuan(imageJiahao);
                break;
            case R.id.tv_sousuo:
                // Search results replace the displayed list. Unlike the reload paths, ctype 2
                // entries are not removed here because search() scans the full arrayLists.
                String trim = etSousuo.getText().toString().trim();
                arrayList.clear();
                arrayList.addAll(search(trim));
                adapter.notifyDataSetChanged();
                break;
        }
    }
    //搜索过滤
    public ArrayList<MessageBean> search(String str) {
        ArrayList<MessageBean> mSortList = new ArrayList<>();
        String regex = str;
        int flags = 0;
        //全为小写字母时转为大写匹配
        if (isAcronym(str)) {
            regex = str.toUpperCase();
            flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        //1.创建正则表达式
        Pattern p;
        try {
            p = Pattern.compile(regex, flags);
        } catch (PatternSyntaxException e) {
            // Input that is not valid regex syntax, such as "(", is searched as literal text
            // instead of throwing.
            p = Pattern.compile(Pattern.quote(regex), flags);
        }
        for (MessageBean pmsg : arrayLists) {
            L.i("消息结果===================="+pmsg.getMessage());
            //匹配消息内容、昵称、名称
            Matcher m = null;
            // Empty or null fields get no matcher and are skipped, so only non-empty text can
            // match.
            if (!TextUtils.isEmpty(pmsg.getMessage())) {
                m = p.matcher(pmsg.getMessage());
            }
            Matcher m2 = null;
            if (!TextUtils.isEmpty(pmsg.getNick())) {
                m2 = p.matcher(pmsg.getNick());
            }
            Matcher m3 = null;
            if (!TextUtils.isEmpty(pmsg.getName())) {
                m3 = p.matcher(pmsg.getName());
            }
            if (m != null && m.find()) {
                mSortList.add(pmsg);
            }
            else if (m2 != null && m2.find()) {
                mSortList.add(pmsg);
            }
            else if (m3 != null && m3.find()) {
                mSortList.add(pmsg);
            }
        }
        return mSortList;
    }
    /**
     * 判断是否全为小写字母
     */
    public boolean isAcronym(String str) {
        // Returns true only when every char is lowercase; the loop never runs for an empty string,
        // so "" returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * 加号
     */
    private void jiaohaotanchuan(View et_jiaohao) {
        // Builds a new popup each time the plus icon is clicked, anchored below it; outside
        // touches are allowed to dismiss it.
        final JiaHaoPopupWindow jiaHaoPopupWindow = new JiaHaoPopupWindow(getActivity());
        jiaHaoPopupWindow.setOutsideTouchable(true);
        jiaHaoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Alpha 1.0 leaves the activity window fully opaque while the popup is showing.
        backgroundAlpha(1.0f);
        jiaHaoPopupWindow.showAsDropDown(et_jiaohao, -(0), -(0), Gravity.START);
        jiaHaoPopupWindow.setJiaHaoPopupWindowInterface(new JiaHaoPopupWindow.JiaHaoPopupWindowInterface() {
            @Override
            public void JiaHaoPopupWindow(View v) {
                L.i("是否点击到了111111====="+v.getId());
                Intent intent = null;
                switch (v.getId()) {
                    // Scan starts only after CAMERA and WRITE_EXTERNAL_STORAGE are granted, using
                    // request code 200. The local intent stays null in this case, so the code
                    // after the switch only dismisses the popup.
                    case R.id.ll_saoyosao:
                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permissions) {
                                        Intent intent = new Intent(getActivity(), ScanActivity.class);
                                        startActivityForResult(intent, 200);
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permissions) {
                                        showToast("拒绝权限将无法打开相机");
                                    }
                                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                false, null);
                        break;
                    case R.id.ll_tianjiapenyou:
                        intent = new Intent(getActivity(), AddFriendActivity.class);
                        break;
                    case R.id.ll_faqiqunliao:
                        intent = new Intent(getActivity(), FaQiQunLiaoActivity.class);
                        break;
                    case R.id.ll_bangzhu:
                        intent = new Intent(getActivity(), BangZhuActivity.class);
                        break;
                }
                // An id that matches no case leaves intent null, and the popup is still dismissed.
                if (intent != null) {
                    startActivity(intent);
                }
                jiaHaoPopupWindow.dismiss();
            }

        });
    }

    /**
     * Changes to the window attributes take effect only after setAttributes writes them back.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Opens the chat in arrayList at the adapter's position after updating its status in the
     * store. ctype 0 opens DanLiaoActivity and any other ctype opens QunLiaoActivity, and touid,
     * ctype (as a string) and name are passed along.
     */
    @Override
    public void Message(View v, int position) {
        AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai("" + arrayList.get(position).getUid(), "" + arrayList.get(position).getTouid(), "" + arrayList.get(position).getCtype());
        Intent intent = null;
        if (arrayList.get(position).getCtype() == 0) {
            intent = new Intent(getActivity(), DanLiaoActivity.class);
        } else {
            intent = new Intent(getActivity(), QunLiaoActivity.class);
        }
        intent.putExtra("touid", arrayList.get(position).getTouid());
        intent.putExtra("ctype", arrayList.get(position).getCtype() + "");
        intent.putExtra("name", arrayList.get(position).getName());
        startActivity(intent);
    }
    /**
     * Toggles pinning: a stored state of 1 is written back as 0, and any other value is written as
     * 1. Both lists are then reloaded so the new order and state appear.
     */
    @Override
    public void zhiding(View v, int position) {
        int i = AppContent.cardServicel.getLiaotoanshifouzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", arrayList.get(position).getTouid() + "", arrayList.get(position).getCtype() + "");
        if (i == 1) {
            AppContent.cardServicel.liaotianzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", arrayList.get(position).getTouid() + "", arrayList.get(position).getCtype() + "", 0);
        } else {
            AppContent.cardServicel.liaotianzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", arrayList.get(position).getTouid() + "", arrayList.get(position).getCtype() + "", 1);
        }
        arrayList.clear();
        arrayList.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        Iterator<MessageBean> iterator1 = arrayList.iterator();
        while (iterator1.hasNext()) {
            if (iterator1.next().getCtype() == 2) {
                iterator1.remove();
            }
        }
        arrayLists.clear();
        arrayLists.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sanchu(View v, int position) {
        // Deletes the chat from the store and drops that row from arrayList by position without
        // refetching it. Only arrayLists is reloaded from the store.
        AppContent.cardServicel.sanchuliaotianliebiaoshuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", arrayList.get(position).getTouid() + "", arrayList.get(position).getCtype() + "");
        arrayList.remove(position);
        arrayLists.clear();
        arrayLists.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        adapter.notifyDataSetChanged();
    }

    /**
     * EventBus picks among these same-named handlers by event type. A SaoMaBean carries scanned
     * text as the "code" parameter. A TreeMap orders keys alphabetically (code, token, uid) before
     * MapProcessingUtils processes the map for presenter.getcode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(SaoMaBean event) {
        L.i("message========================================" + event.getMessage());
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("code", event.getMessage());
        presenter.getcode(MapProcessingUtils.getInstance().getMap(map));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(MessageListBean messageListBean) {
        L.i("收到消息没");
        if (null == arrayList) {
            arrayList = new ArrayList<>();
            arrayLists = new ArrayList<>();
        }
        arrayList.size();
        arrayList.clear();
        arrayList.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        Iterator<MessageBean> iterator1 = arrayList.iterator();
        while (iterator1.hasNext()) {
            if (iterator1.next().getCtype() == 2) {
                iterator1.remove();
            }
        }
        arrayLists.clear();
        arrayLists.addAll(AppContent.cardServicel.getMessageArrlist(HuoQuDiZhi.getInstance().getUserBean().getUid()));
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(XiTongXiaoXiBean event) {
        L.i("系统消息来了没----------------------");
        // Reads the current system message entry from the store and parses the event's "message"
        // JSON only to get its send time for tv_time. Badge and label then follow the same rules
        // as in onResume.
        MessageBean xtBean = AppContent.cardServicel.getMessageArrlist();
        XiTongXiaoXiYeMianBean xiTongXiaoXiYeMianBean = JSON.parseObject(event.getJieshouxiaoxi().get("message"), XiTongXiaoXiYeMianBean.class);
        if (xtBean.getSl().equals("0")) {
            tv_xiaoxishuliang.setVisibility(View.GONE);
        } else {
            tv_xiaoxishuliang.setVisibility(View.VISIBLE);
        }
        tv_time.setText(xiTongXiaoXiYeMianBean.getSendtime());
        tv_xiaoxishuliang.setText(xtBean.getSl());
        if (xtBean.getMtype().equals("30")) {
            tv_xitongxiaoxi_context.setText("红包退款");
        } else if (xtBean.getMtype().equals("31")) {
            tv_xitongxiaoxi_context.setText("转账退款");
        } else if (xtBean.getMtype().equals("32")) {
            tv_xitongxiaoxi_context.setText("提现到账");
        } else if (xtBean.getMtype().equals("33")) {
            tv_xitongxiaoxi_context.setText("充值到账");
        } else if (xtBean.getMtype().equals("34")) {
            tv_xitongxiaoxi_context.setText("充值到账");
        } else if (xtBean.getMtype().equals("35")) {
            tv_xitongxiaoxi_context.setText("充值失败");
        } else if (xtBean.getMtype().equals("36")) {
            tv_xitongxiaoxi_context.setText("投诉通知");
        } else if (xtBean.getMtype().equals("37")) {
            tv_xitongxiaoxi_context.setText("处理通知");
        } else if (xtBean.getMtype().equals("38")) {
            tv_xitongxiaoxi_context.setText("投诉被处理通知");
        } else if (xtBean.getMtype().equals("39")) {
            tv_xitongxiaoxi_context.setText("商城订单通知");
        } else if (xtBean.getMtype().equals("40")) {
            tv_xitongxiaoxi_context.setText("商城订单退款");
        } else if (xtBean.getMtype().equals("41")) {
            tv_xitongxiaoxi_context.setText("系统通知");
        }

    }

    @Override
    public void searchSuccess(String response) {
        Intent intent=null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("is_friend")){
                AddFriendBean addFriendBean = JSON.parseObject(response, AddFriendBean.class);
                intent = new Intent(getActivity(), FriendDetailsActivity.class);
                intent.putExtra("bean",addFriendBean);
                intent.putExtra("add_type","3");
            }else if(jsonObject.has("is_group")){
                AddGroupBean addGroupBean = JSON.parseObject(response, AddGroupBean.class);
                // is_group 1 (already a member, as in AddFriendActivity) opens the group chat
                // directly as ctype "1". Any other value shows the join screen.
                if (addGroupBean.getIs_group()==1){
                    intent=new Intent(getActivity(), QunLiaoActivity.class);
                    intent.putExtra("ctype","1");
                    intent.putExtra("touid",addGroupBean.getId());
                }else {
                    intent=new Intent(getActivity(), AddGroupActivity.class);
                    intent.putExtra("addGroupBean",addGroupBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(intent!=null){
            startActivity(intent);
        }
    }

    @Override
    public void searchFriendFail(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long l) {

    }


}
