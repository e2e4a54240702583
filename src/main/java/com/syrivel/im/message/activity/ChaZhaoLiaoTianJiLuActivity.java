/*
 * Searches the messages of one group conversation on screen. The first page of messages is read
 * into memory once when the view is set up, and entries with mtype 22 are dropped. Every search
 * after that filters this in-memory list and does not read again. A text query, pull-to-refresh or
 * either of two type buttons puts its filtered result into the adapter. The label of tvSousuo
 * switches between "搜索" and "取消" to record whether results are showing, and clicking a result in a
 * ctype "1" conversation opens QunLiaoActivity and posts the clicked item's smsid over EventBus.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChaZhaoLiaoTianJiLuCallBack;
import com.syrivel.im.message.adapter.ChaZhaoLiaoTianJiLuAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.QunLiaoChaZhaoLiaoTianJiLuBean;
import com.syrivel.im.prsenter.ChaZhaoLiaoTianJiLuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChaZhaoLiaoTianJiLuActivity extends RxAppActivity<ChaZhaoLiaoTianJiLuCallBack, ChaZhaoLiaoTianJiLuPrsenter> {

    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    EditText etSousuo;
    TextView tvSousuo;
    TextView tvHaoyou;
    TextView tvHongbao;
    TextView tvTupian;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    LinearLayout ll;
    TextView tvZanwuxiaoxi;
    private ChaZhaoLiaoTianJiLuAdapter chaZhaoLiaoTianJiLuAdapter;
    private GroupBean groupBean;
    /**
     * Base list for every search: the messages loaded in intView, minus mtype 22. Searches read
     * from it and never from the adapter's data, so earlier results never narrow a later search.
     */
    private ArrayList<QunLiaoBean> arrayList;
    /**
     * Read from the intent. Only "1" makes a result click do anything; "0" and any other value
     * leave the intent null.
     */
    private String ctype;
    /**
     * Nothing in this class changes it, so only page 1 is ever requested from getChatData.
     */
    private int page = 1;

    @Override
    public ChaZhaoLiaoTianJiLuPrsenter initPresenter() {
        return new ChaZhaoLiaoTianJiLuPrsenter();
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_chazhaoliaotianjilu;
    }


    @Override
    protected void intView() {
        // The intent extras must carry a GroupBean under "groupBean" and a ctype string, and the
        // group must be set, since its id is read at once for the query below.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        ctype = getIntent().getExtras().getString("ctype");

        arrayList = new ArrayList<>();
        arrayList.clear();
        // Query keys for getChatData: the current user as uid, the group id as touid, and the
        // conversation type.
        Map<String, String> map = new HashMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid", groupBean.getGroup().getId() + "");
        map.put("ctype", ctype);
        arrayList.addAll(AppContent.cardServicel.getChatData(map, page));
        // Removal goes through the iterator because removing from an ArrayList inside a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<QunLiaoBean> it = arrayList.iterator();
        while (it.hasNext()) {
            QunLiaoBean qunLiaoBean = it.next();
            if (qunLiaoBean.getMtype() == 22) {
                it.remove();
            }
        }

        chaZhaoLiaoTianJiLuAdapter = new ChaZhaoLiaoTianJiLuAdapter(this);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.setAdapter(chaZhaoLiaoTianJiLuAdapter);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh re-runs the text search on the current query. With an empty query it
        // only ends the refresh and leaves the list as it is, unlike the search button, which
        // searches even an empty query.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                String souuo = etSousuo.getText().toString().trim();
                if (TextUtils.isEmpty(souuo)) {
                    // Both finish calls run on every path so the header never stays in its loading
                    // state.
                    smartfreshlayout.finishLoadMore();
                    smartfreshlayout.finishRefresh();
                    return;
                } else {
                    ArrayList<QunLiaoBean> attachBeans = sousuoneirong(souuo);
                    chaZhaoLiaoTianJiLuAdapter.setNewData(attachBeans);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvSousuo.setText("取消");
                    ll.setVisibility(View.GONE);
                    // An empty result shows the tvZanwuxiaoxi notice instead of a blank list.
                    if (attachBeans.size() == 0) {
                        tvZanwuxiaoxi.setVisibility(View.VISIBLE);
                    } else {
                        tvZanwuxiaoxi.setVisibility(View.GONE);
                    }
                }
                smartfreshlayout.finishLoadMore();
                smartfreshlayout.finishRefresh();
            }
        });


        chaZhaoLiaoTianJiLuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stays null unless ctype is "1", so the check before startActivity skips every
                // other type.
                Intent intent = null;
                if (ctype.equals("0")) {

                } else if (ctype.equals("1")) {
                    intent = new Intent(ChaZhaoLiaoTianJiLuActivity.this, QunLiaoActivity.class);
                    intent.putExtra("touid", groupBean.getGroup().getId());
                    intent.putExtra("ctype", ctype);
                    intent.putExtra("name", groupBean.getGroup().getName());
                    // The post runs on a new thread after a 200 ms pause, so it goes out about 200
                    // ms after startActivity is called. The position is looked up in the adapter's
                    // data when the thread runs, not at the moment of the click.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            QunLiaoChaZhaoLiaoTianJiLuBean qunLiaoBean = new QunLiaoChaZhaoLiaoTianJiLuBean();
                            qunLiaoBean.setSmsid(chaZhaoLiaoTianJiLuAdapter.getData().get(position).getSmsid());
                            EventBus.getDefault().post(qunLiaoBean);
                        }
                    }).start();
                }
                if (intent != null) {
                    startActivity(intent);
                }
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
                // Clearing the box resets the screen the same way the "取消" branch of onViewClicked
                // does: the type buttons are shown, the list is emptied and the notice is hidden.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    tvSousuo.setText("搜索");
                    ll.setVisibility(View.VISIBLE);
                    chaZhaoLiaoTianJiLuAdapter.setNewData(null);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvZanwuxiaoxi.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * tvSousuo's label doubles as state: "搜索" means no results are showing and "取消" means they
     * are. tv_haoyou also sends its clicks here, but it reaches the default branch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        String sousuo = tvSousuo.getText().toString().trim();
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_sousuo:
                if (sousuo.equals("搜索")) {

                    // An empty box still searches: isAcronym("") is true and a quoted empty
                    // pattern matches every message, so all loaded messages are listed.
                    String str = etSousuo.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    }
                    ArrayList<QunLiaoBean> attachBeans = sousuoneirong(str);
                    chaZhaoLiaoTianJiLuAdapter.setNewData(attachBeans);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvSousuo.setText("取消");
                    ll.setVisibility(View.GONE);
                    if (attachBeans.size() == 0) {
                        tvZanwuxiaoxi.setVisibility(View.VISIBLE);
                    } else {
                        tvZanwuxiaoxi.setVisibility(View.GONE);
                    }
                } else {
                    tvSousuo.setText("搜索");
                    ll.setVisibility(View.VISIBLE);
                    chaZhaoLiaoTianJiLuAdapter.setNewData(null);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvZanwuxiaoxi.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_hongbao:
                // Acts only while no results are showing. After any search the button does nothing
                // until "取消" or clearing the box resets the screen.
                if (tvSousuo.getText().toString().trim().equals("搜索")) {

                    String str = etSousuo.getText().toString().trim();
                    ArrayList<QunLiaoBean> attachBeans = hongbaosousuo();

                    chaZhaoLiaoTianJiLuAdapter.setNewData(attachBeans);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvSousuo.setText("取消");
                    ll.setVisibility(View.GONE);
                    if (attachBeans.size() == 0) {
                        tvZanwuxiaoxi.setVisibility(View.VISIBLE);
                    } else {
                        tvZanwuxiaoxi.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_tupian:
                if (tvSousuo.getText().toString().trim().equals("搜索")) {

                    ArrayList<QunLiaoBean> attachBeans = tupianousuo();

                    chaZhaoLiaoTianJiLuAdapter.setNewData(attachBeans);
                    chaZhaoLiaoTianJiLuAdapter.notifyDataSetChanged();
                    tvSousuo.setText("取消");
                    ll.setVisibility(View.GONE);
                    if (attachBeans.size() == 0) {
                        tvZanwuxiaoxi.setVisibility(View.VISIBLE);
                    } else {
                        tvZanwuxiaoxi.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns matches in the order of arrayList. Each message's text goes straight to the matcher,
     * so none may be null. Example: "ab" takes the case-insensitive path and finds "xAbx", but
     * "ab1" fails isAcronym because '1' is not lowercase, so only text containing exactly "ab1"
     * matches.
     */
    private ArrayList<QunLiaoBean> sousuoneirong(String s) {
        ArrayList<QunLiaoBean> qunLiaoBeans = new ArrayList<>();
        // An all-lowercase query is matched ignoring case, e.g. "ab" finds both "ab" and "AB". Any
        // other query is matched case-sensitively as typed.
        if (isAcronym(s)) {
            String upperCase = s.toUpperCase();
            // Pattern.quote makes the query literal, so "a.b" matches only a real dot.
            // UNICODE_CASE makes case folding apply beyond ASCII letters.
            Pattern pattern = Pattern.compile(Pattern.quote(upperCase), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            for (QunLiaoBean qunLiaoBean : arrayList) {
                String querystatus = qunLiaoBean.getMessage();
                Matcher matcher = pattern.matcher(querystatus);

                if (matcher.find()) {
                    qunLiaoBeans.add(qunLiaoBean);
                }
            }
        } else {
            // Case-sensitive literal match of the query as typed, e.g. "Ab" finds "xAbx" but not
            // "xabx".
            Pattern pattern = Pattern.compile(Pattern.quote(s));
            for (QunLiaoBean qunLiaoBean : arrayList) {
                String querystatus = qunLiaoBean.getMessage();
                Matcher matcher = pattern.matcher(querystatus);


                if (matcher.find()) {
                    qunLiaoBeans.add(qunLiaoBean);
                }
            }
        }
        return qunLiaoBeans;
    }

    /**
     * 判断字符串是否全部为小写字母
     */
    public boolean isAcronym(String str) {
        // Any digit, space, punctuation mark or uppercase letter ends the loop with false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }

        // An empty string also gets here, because the loop never runs, so it counts as all
        // lowercase.
        return true;
    }

    /**
     * Keeps the loaded messages whose mtype is 3, in load order. The text in the box is ignored.
     */
    private ArrayList<QunLiaoBean> hongbaosousuo() {
        ArrayList<QunLiaoBean> qunLiaoBeans = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 3) {
                qunLiaoBeans.add(arrayList.get(i));
            }
        }
        return qunLiaoBeans;
    }

    /**
     * Same filter as hongbaosousuo, but it keeps mtype 1.
     */
    private ArrayList<QunLiaoBean> tupianousuo() {
        ArrayList<QunLiaoBean> qunLiaoBeans = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 1) {
                qunLiaoBeans.add(arrayList.get(i));
            }
        }
        return qunLiaoBeans;
    }
}
