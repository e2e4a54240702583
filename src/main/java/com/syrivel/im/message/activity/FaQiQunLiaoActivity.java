/*
 * Lets the user pick friends from a sorted, letter-indexed list and start a group chat with the
 * chosen ones. onResume asks the presenter for the friend list when none is loaded yet.
 * mailListSuccess gives each entry an index letter, sorts the entries, feeds the letters to the
 * side bar and fills two lists with the same objects: arrayLists holds everything and arrayList is
 * what the adapter shows. Search narrows arrayList; ChoiceUser toggles an entry's isIsxuanzhong
 * flag. The confirm button sends the flagged fuids through presenter.add_group. add_groupSuccess
 * then sends an invite message through AppContent.cardServicel and opens QunLiaoActivity for the
 * new group.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaQiQunLiaoCallBack;
import com.syrivel.im.maillist.adapter.FaQiQunLiaAdapter;
import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.FaQiQunLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinComparator;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * 发起群聊
 * */
public class FaQiQunLiaoActivity extends RxAppActivity<FaQiQunLiaoCallBack, FaQiQunLiaoPrsenter> implements FaQiQunLiaAdapter.ChoiceUserInterface, FaQiQunLiaoCallBack {
    /**
     * Supplies the presenter that RxAppActivity exposes as presenter; this activity is also the
     * FaQiQunLiaoCallBack side, through mailListSuccess, add_groupSuccess and their failure
     * methods.
     */
    @Override
    public FaQiQunLiaoPrsenter initPresenter() {
        return new FaQiQunLiaoPrsenter();
    }

    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    @BindView(R.id.rl_title)
    RelativeLayout rltitle;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    /**
     * The list instance handed to the adapter, so it is only changed in place with clear and
     * addAll; assigning a new list after the adapter is built would leave the adapter showing the
     * old one.
     */
    private ArrayList<MailListBean> arrayList;
    public static final String CHECKEDUSER = "checkedUser";
    private FaQiQunLiaAdapter adapter;
    /**
     * Every loaded entry, whatever the search shows; the confirm count and the fuid list are both
     * read from here, so selections hidden by a filter still count.
     */
    private ArrayList<MailListBean> arrayLists;

    @Override
    protected int getResLayout() {
        return R.layout.activity_faqiqunliao;
    }


    /**
     * Index letters for the side bar, one per run of equal pinyin values in sorted order, rebuilt
     * on each mailListSuccess.
     */
    private String[] DEFAULT_INDEX_ITEMS;

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new FaQiQunLiaAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls so that the first row in the shown list whose pinyin equals the tapped letter
        // sits at the top; if the filtered list has no such row, nothing scrolls.
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getPinyin().equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setChoiceUserInterface(this);
        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing never filters by itself: a non-blank query only reveals the search
                // button, and a blank one restores the full list from arrayLists.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvSousuo.setVisibility(View.VISIBLE);
                } else {
                    tvSousuo.setVisibility(View.GONE);
                    arrayList.clear();
                    arrayList.addAll(arrayLists);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads friends on resume while none are loaded yet. mailListSuccess replaces both lists with
     * the returned items.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request once entries are loaded, so coming back to this screen keeps the
        // current list and its selections.
        if (!arrayLists.isEmpty()) {
            return;
        }
        // The uid and token from HuoQuDiZhi go through MapProcessingUtils.getMap before reaching
        // the presenter; add_group below is prepared the same way.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_fanhui, R.id.tv_queding,R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                //返回
                finish();
                break;
            case R.id.tv_sousuo:
                // The trimmed query replaces the shown list's contents in place with the matches
                // from search.
                String s=etSousuo.getText().toString().trim();
                arrayList.clear();
                arrayList.addAll(search(s));
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_queding:
                //点击发起群聊 调用发起群聊的接口
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // Builds the fuid value from the user's own uid followed by each flagged entry's
                // fuid. For example, uid 7 with entries 12 and 30 flagged gives "7,12,30". chushu
                // counts the flagged entries; at zero a toast is shown and no request is sent.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(HuoQuDiZhi.getInstance().getUserBean().getUid());
                int chushu = 0;
                for (int i = 0; i < arrayLists.size(); i++) {
                    if (arrayLists.get(i).isIsxuanzhong()) {
                        stringBuffer.append(",");
                        stringBuffer.append(arrayLists.get(i).getFuid());
                        chushu++;
                    }
                }
                if (chushu == 0) {
                    showToast("请选择好友");
                } else {
                    map.put("fuid", stringBuffer.toString());
                    presenter.add_group(MapProcessingUtils.getInstance().getMap(map));
                }
                break;
        }
    }

    /**
     * Returns, in their arrayLists order, the entries whose fname, nick (when non-empty), mobile
     * or account contains the keyword as literal text; the else-if chain adds each entry at most
     * once.
     */
    public ArrayList<MailListBean> search(String keyword) {
        ArrayList<MailListBean> mPoiItems = new ArrayList<>();
        Pattern pattern;
        /* Compile the keyword as a literal pattern */
        if (isAcronym(keyword)) {
            pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        } else {
            pattern = Pattern.compile(Pattern.quote(keyword));
        }
        for (MailListBean friend : arrayLists) {
            Matcher matcherName, matcherNick, matcherPhone, matcherUserId;
            /* Match against friend's name */
            matcherName = pattern.matcher(friend.getFname());
            /* Also match against friend's nick */
            matcherNick = null;
            if (!TextUtils.isEmpty(friend.getNick())) {
                matcherNick = pattern.matcher(friend.getNick());
            }
            /* Also match against friend's phone */
            matcherPhone = pattern.matcher(friend.getMobile());
            /* Also match against friend's account */
            matcherUserId = pattern.matcher(friend.getAccount());
            if (matcherName.find()) {
                mPoiItems.add(friend);
            } else if (matcherNick != null && matcherNick.find()) {
                mPoiItems.add(friend);
            } else if (matcherPhone.find()) {
                mPoiItems.add(friend);
            } else if (matcherUserId.find()) {
                mPoiItems.add(friend);
            }
        }

        return mPoiItems;
    }

    /**
     * True when every character is lowercase. For example, "abc" is true, while "abC" and "ab1"
     * are false; an empty string is true because the loop never runs.
     */
    public boolean isAcronym(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void ChoiceUser(View view, int position) {
        //切换选中状态, 并同步到完整列表
        arrayList.get(position).setIsxuanzhong(!arrayList.get(position).isIsxuanzhong());
        // The non-null payload makes RecyclerView hand this change to the adapter's payload-aware
        // bind for just that row.
        adapter.notifyItemChanged(position, "123");
        // Copies the new flag onto every entry in arrayLists with the same id, so the full list
        // agrees with the shown row.
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayList.get(position).getId() == arrayLists.get(i).getId()) {
                arrayLists.get(i).setIsxuanzhong(arrayList.get(position).isIsxuanzhong());
            }
        }
        // Counts over the full list, so the label includes selections that the current filter
        // hides; for example, two flagged entries give "确定(2)".
        int chushu = 0;
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayLists.get(i).isIsxuanzhong()) {
                chushu++;
            }
        }
        tvQueding.setText("确定(" + chushu + ")");
    }

    @Override
    public void mailListSuccess(ArrayList<MailListBean> mailListBeans) {
        arrayList.clear();
        arrayLists.clear();
        for (MailListBean friend : mailListBeans) {
            // The index letter comes from fname, else nick, else account; an entry with all three
            // empty gets "#".
            if (!TextUtils.isEmpty(friend.getFname())) {
                friend.setPinyin(PinyinUtil.getPinYinFristHeadChar(friend.getFname()));
            } else if (!TextUtils.isEmpty(friend.getNick())) {
                friend.setPinyin(PinyinUtil.getPinYinFristHeadChar(friend.getNick()));
            } else if (!TextUtils.isEmpty(friend.getAccount())) {
                friend.setPinyin(PinyinUtil.getPinYinFristHeadChar(friend.getAccount()));
            } else {
                friend.setPinyin("#");
            }
        }
        // The loop below compares each entry only with the one before it, so it adds one letter
        // per run of equal pinyin values. For example, sorted letters A, A, B, # give A, B, #.
        Collections.sort(mailListBeans, new PinyinComparator());
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mailListBeans.size(); i++) {
            if (i == 0) {
                list.add(mailListBeans.get(i).getPinyin());
            } else {
                if (!mailListBeans.get(i).getPinyin().equals(mailListBeans.get(i - 1).getPinyin())) {
                    list.add(mailListBeans.get(i).getPinyin());
                }
            }
        }

        // Copies the letters into the array form that setIndexItems takes.
        DEFAULT_INDEX_ITEMS = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            DEFAULT_INDEX_ITEMS[i] = list.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);

        // Both lists receive the same objects, so a flag set through one is seen through the
        // other.
        arrayList.addAll(mailListBeans);
        arrayLists.addAll(mailListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void mailListFali(String error) {
        showToast(error);
    }

    @Override
    public void add_groupSuccess(FaQiQunLiaoJieGuoBean bean) {
        // Builds the chat message announcing the new group. The group id, group name and group
        // head come from bean; the sender's uid, nick and head come from HuoQuDiZhi; the fixed
        // values are sent as written.
        Map<String, String> map = new TreeMap();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "1");
        map.put("touid", "0");
        map.put("gid", bean.getGroup_id() + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("ghead", bean.getHead_img());
        map.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        map.put("gname", bean.getName());
        map.put("qunyuannicheng",HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        map.put("qunyuanid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("isfive", "0");
        map.put("mtype", "26");
        map.put("is_success", "1");
        // Builds the invite text: "你邀请了", then each flagged entry's name followed by a comma, then
        // "加入群聊" once the trailing comma is removed. For example, flagged fnames A and B give
        // "你邀请了A,B加入群聊". The name falls back from fname to nick to account.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("你邀请了");
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayLists.get(i).isIsxuanzhong()) {
                if (!TextUtils.isEmpty(arrayLists.get(i).getFname())) {
                    stringBuffer.append(arrayLists.get(i).getFname());
                } else if (!TextUtils.isEmpty(arrayLists.get(i).getNick())) {
                    stringBuffer.append(arrayLists.get(i).getNick());
                } else if (!TextUtils.isEmpty(arrayLists.get(i).getAccount())) {
                    stringBuffer.append(arrayLists.get(i).getAccount());
                }
                stringBuffer.append(",");
            }
        }
        // Removes the comma after the last name; the confirm button only calls add_group with at
        // least one entry flagged.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        stringBuffer.append("加入群聊");
        map.put("message", stringBuffer.toString());
        // The message map goes to AppContent.cardServicel.fasongchauru before the screen changes.
        AppContent.cardServicel.fasongchauru(map);

        //需要跳转到圈聊界面
        Intent intent = new Intent(this, QunLiaoActivity.class);
        // group_id is parsed to an int for the "touid" extra, so a non-numeric id throws
        // NumberFormatException here; finish() keeps back navigation from returning to the picker.
        intent.putExtra("touid", Integer.parseInt(bean.getGroup_id()));
        intent.putExtra("ctype", "1");
        startActivity(intent);
        finish();
    }

    @Override
    public void add_groupFail(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long number) {

    }
}
