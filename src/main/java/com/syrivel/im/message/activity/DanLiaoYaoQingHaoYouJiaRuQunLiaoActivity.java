/*
 * Shows the user's contacts from the mail list and creates a group chat with the ones they pick.
 * On each resume the presenter loads the contacts. mailListSuccess gives every contact an index
 * key, sorts the contacts by that key, fills the side-bar index and fills two lists: the full list
 * and the shown list, which a search can narrow. Taps toggle a selection flag and update the count
 * on the confirm button. Confirm sends the current uid plus the selected fuids to add_group. On
 * success the new group chat opens in QunLiaoActivity.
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

import butterknife.ButterKnife;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack;
import com.syrivel.im.maillist.adapter.FaQiQunLiaAdapter;
import com.syrivel.im.message.bean.FaQiQunLiaoJieGuoBean;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.DanLiaoYaoQingHaoYouJiaRuQunLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity extends RxAppActivity<DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack, DanLiaoYaoQingHaoYouJiaRuQunLiaoPrsenter> implements FaQiQunLiaAdapter.ChoiceUserInterface, DanLiaoYaoQingHaoYouJiaRuQunLiaoCallBack {
    /**
     * Distinct index keys of the loaded contacts in sorted order, rebuilt on every load and handed
     * to the side bar; keys A, A, B, D give A, B, D.
     */
    private String[] DEFAULT_INDEX_ITEMS;


    ImageView imageFanhui;
    TextView tvQueding;
    RelativeLayout rltitle;
    EditText etSousuo;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    TextView tvSousuo;
    private FaQiQunLiaAdapter adapter;
    /**
     * Rows the adapter shows, either the full list or a search result; it is cleared and refilled
     * in place because the adapter was built on this same instance.
     */
    private ArrayList<MailListBean> arrayList;
    /**
     * Full contact list from the last load; search, selection counting and the confirm request
     * read this list, so picks hidden by a filter still count.
     */
    private ArrayList<MailListBean> arrayLists;

    @Override
    protected int getResLayout() {
        return R.layout.activity_faqiqunliao;
    }

    @Override
    public DanLiaoYaoQingHaoYouJiaRuQunLiaoPrsenter initPresenter() {
        return new DanLiaoYaoQingHaoYouJiaRuQunLiaoPrsenter();
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        adapter = new FaQiQunLiaAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Scrolls to the first shown row whose key equals the touched index item; if a search has
        // filtered that key out, nothing scrolls.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getPinyin().equals(index)) {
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
                // Typing only reveals the search button, and filtering waits for its click;
                // clearing the box restores the full list, with selections kept on the beans.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Contacts are reloaded on every resume, including the return from the opened group chat;
        // the TreeMap keeps the parameter keys in sorted order.
        Map<String, String> objectMap1 = new TreeMap<>();
        objectMap1.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        objectMap1.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(objectMap1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定view
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long num) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                Map<String, String> objectMap = new TreeMap<>();
                objectMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                objectMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // The member string starts with the current user's uid and adds each selected fuid
                // after a comma, so uid 7 with picks 12 and 30 gives "7,12,30".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(HuoQuDiZhi.getInstance().getUserBean().getUid());
                int k = 0;
                for (int i = 0; i < arrayLists.size(); i++) {
                    if (arrayLists.get(i).isIsxuanzhong()) {
                        stringBuffer.append(",");
                        stringBuffer.append(arrayLists.get(i).getFuid());
                        k++;
                    }
                }
                // With no picks the request is not sent and a toast asks the user to choose a
                // friend.
                if (k == 0) {
                    showToast("请选择好友");
                    return;
                }
                objectMap.put("fuid", stringBuffer.toString());
                presenter.add_group(MapProcessingUtils.getInstance().getMap(objectMap));

                break;
            case R.id.tv_sousuo:
                String s = etSousuo.getText().toString().trim();
                arrayList.clear();
                arrayList.addAll(search(s));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Returns the contacts from the full list whose account, nick, fname or mobile contains the
     * text; the else-if chain adds each contact at most once.
     */
    public ArrayList<MailListBean> search(String pattern) {
        ArrayList<MailListBean> mailListBeans = new ArrayList<>();
        Pattern pa;
        // the search text is matched literally, not as a regular expression
        if (isAcronym(pattern)) {
            // All-lowercase input is matched ignoring case, so "zs" finds "zs" and "ZS". Otherwise
            // matching is case-sensitive.
            pa = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE);
        } else {
            pa = Pattern.compile(Pattern.quote(pattern));
        }
        for (MailListBean user : arrayLists) {
            Matcher matchZh = pa.matcher(user.getAccount());
            // Nick is matched only when it is non-empty; null marks it as skipped in the chain
            // below.
            Matcher matchZh1 = null;
            if (!TextUtils.isEmpty(user.getNick())) {
                matchZh1 = pa.matcher(user.getNick());
            }
            Matcher matchZh2 = pa.matcher(user.getFname());
            Matcher matchZh3 = pa.matcher(user.getMobile());
            if (matchZh.find()) {
                mailListBeans.add(user);
            } else if (matchZh1 != null && matchZh1.find()) {
                mailListBeans.add(user);
            } else if (matchZh2.find()) {
                mailListBeans.add(user);
            } else if (matchZh3.find()) {
                mailListBeans.add(user);
            }

        }
        return mailListBeans;
    }

    /**
     * 判断是否为拼音简写
     */
    public boolean isAcronym(String pattern) {
        // Returns true only when every char is lowercase, so "zs" gives true and "Zs" or "z1" give
        // false; an empty string gives true because the loop never runs.
        for (int i = 0; i < pattern.length(); i++) {
            char temp = pattern.charAt(i);
            if (!Character.isLowerCase(temp)) {  // 必须全部为小写才是拼音缩写
                return false;
            }
        }
        return true;
    }

    @Override
    public void ChoiceUser(View view, int index) {
        // Toggles the tapped shown row, copies the flag to each full-list entry with the same id,
        // then counts picks over the full list for the label, e.g. "确定(3)".
        arrayList.get(index).setIsxuanzhong(!arrayList.get(index).isIsxuanzhong());
        // Passing a non-null payload lets the adapter rebind just part of the row.
        adapter.notifyItemChanged(index, "123");
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayList.get(index).getId() == arrayLists.get(i).getId()) {
                arrayLists.get(i).setIsxuanzhong(arrayList.get(index).isIsxuanzhong());
            }
        }
        int k = 0;
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayLists.get(i).isIsxuanzhong()) {
                k++;
            }
        }
        tvQueding.setText("确定(" + k + ")");
    }

    @Override
    public void mailListSuccess(ArrayList<MailListBean> mailListBeans) {
        arrayList.clear();
        arrayLists.clear();
        for (MailListBean info : mailListBeans) {
            // The index key comes from the first non-empty value among fname, nick and account,
            // and is "#" when all three are empty.
            if (!TextUtils.isEmpty(info.getFname())) {
                info.setPinyin(PinyinUtil.getPinYinFristHeadChar(info.getFname()));
            } else {
                if (!TextUtils.isEmpty(info.getNick())) {
                    info.setPinyin(PinyinUtil.getPinYinFristHeadChar(info.getNick()));
                } else {
                    if (!TextUtils.isEmpty(info.getAccount())) {
                        info.setPinyin(PinyinUtil.getPinYinFristHeadChar(info.getAccount()));
                    } else {
                        info.setPinyin("#");
                    }
                }
            }

        }
        // Sorting by key places equal keys next to each other, which the loop below relies on when
        // it compares each key only with the one before it.
        Collections.sort(mailListBeans, new Comparator<MailListBean>() {
            @Override
            public int compare(MailListBean audio1, MailListBean audio2) {
                return audio1.getPinyin().compareTo(audio2.getPinyin());
            }
        });
        List<String> iteml = new ArrayList<>();
        for (int i = 0; i < mailListBeans.size(); i++) {
            if (i == 0) {
                iteml.add(mailListBeans.get(i).getPinyin());
            } else {
                if (!mailListBeans.get(i).getPinyin().equals(mailListBeans.get(i - 1).getPinyin()))
                    iteml.add(mailListBeans.get(i).getPinyin());
            }

        }
        DEFAULT_INDEX_ITEMS = new String[iteml.size()];
        for (int i = 0; i < iteml.size(); i++) {
            DEFAULT_INDEX_ITEMS[i] = iteml.get(i);
        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        // Both lists are filled from the same sorted beans, so a shown row and its full-list entry
        // are the same object.
        arrayList.addAll(mailListBeans);
        arrayLists.addAll(mailListBeans);
        adapter.notifyDataSetChanged();
        // The count is rebuilt from the selection flags that come with the freshly loaded beans.
        int k = 0;
        for (MailListBean bean : arrayLists) {
            if (bean.isIsxuanzhong()) {
                k++;
            }
        }
        tvQueding.setText("确定(" + k + ")");
    }

    @Override
    public void mailListFali(String message) {
        showToast(message);
    }

    @Override
    public void add_groupSuccess(FaQiQunLiaoJieGuoBean info) {
        Intent i = new Intent(DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity.this, QunLiaoActivity.class);
        // Integer.parseInt throws NumberFormatException if the returned group id is not a decimal
        // integer; the chat opens with ctype "1".
        i.putExtra("touid", Integer.parseInt(info.getGroup_id()));
        i.putExtra("ctype", "1");
        startActivity(i);
    }

    @Override
    public void add_groupFail(String message) {
        showToast(message);
    }
}
