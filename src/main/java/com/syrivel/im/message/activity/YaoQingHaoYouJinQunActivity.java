/*
 * Lets the user pick friends to invite into the group passed in the "groupBean" extra. intView
 * requests the friend list. group_memberSuccess gives each friend a first-letter key, sorts by it,
 * and fills the side index and both lists. arrayLists holds every friend and their selection
 * flags, while arrayList is what the adapter shows: everything, or a search result. The adapter's
 * YaoQingHaoYouJinQun callback toggles a flag and refreshes the count on tv_queding. A tv_queding
 * click sends the selected fuids to presenter.group_apply, and group_applySuccess closes the
 * screen.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YaoQingHaoYouJinQunCallBack;
import com.syrivel.im.message.adapter.YaoQingHaoYouJinQunAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.YaoQingHaoYouJinQunBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.YaoQingHaoYouJinQunPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YaoQingHaoYouJinQunActivity extends RxAppActivity<YaoQingHaoYouJinQunCallBack,
        YaoQingHaoYouJinQunPrsenter> implements YaoQingHaoYouJinQunCallBack,
        YaoQingHaoYouJinQunAdapter.YaoQingHaoYouJinQunInterface {
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;


    /**
     * Distinct first-letter keys in sorted order, rebuilt on each load and handed to the side bar.
     */
    private String[] DEFAULT_INDEX_ITEMS;
    private YaoQingHaoYouJinQunAdapter adapter;
    /**
     * List handed to the adapter, holding the rows on screen. Load and search refill it in place
     * and then notify the adapter.
     */
    private ArrayList<YaoQingHaoYouJinQunBean> arrayList;
    /**
     * Every loaded friend. Search, the selection count and the confirm request read this list,
     * never the shown one.
     */
    private ArrayList<YaoQingHaoYouJinQunBean> arrayLists;

    private GroupBean groupBean;

    @Override
    protected int getResLayout() {
        return R.layout.activity_yaoqinghaoyoujinqun;
    }

    @Override
    public YaoQingHaoYouJinQunPrsenter initPresenter() {
        return new YaoQingHaoYouJinQunPrsenter();
    }

    @Override
    protected void intView() {
        // Throws if the intent has no extras. A missing "groupBean" entry only fails later, at the
        // tv_queding click.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        arrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        groupList.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));
        adapter = new YaoQingHaoYouJinQunAdapter(this, arrayList);
        groupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        wavesidebar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String s) {
                // Scrolls the first row whose key equals the tapped letter to the top. The list is
                // sorted by key, so that row heads its section. After a search, a letter with no
                // shown rows finds no match and nothing scrolls.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getPinyin().equals(s)) {
                        ((LinearLayoutManager) groupList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setYiChuQunChengYuanInterface(this);
        // TreeMap keeps the parameters in key order before they pass to MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));


    }

    @Override
    public void doNext(long id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.image_fanhui, R.id.tv_sousuo, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                // Joins the fuid of each selected friend with a trailing comma, so fuids 12 and 34
                // give "12,34,". With none selected, fuid is empty. It reads the full list, so
                // friends hidden by a search stay selected.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < arrayLists.size(); i++) {
                    if (arrayLists.get(i).isIsxuanzhong() == true) {
                        stringBuffer.append(arrayLists.get(i).getFuid());
                        stringBuffer.append(",");
                    }

                }
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", stringBuffer.toString());
                // groupBean and its getGroup() must be non-null here or the click throws.
                map.put("group_id", groupBean.getGroup().getId()+"");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("type", "1");
                presenter.group_apply(MapProcessingUtils.getInstance().getMap(map));


                break;
            case R.id.tv_sousuo:
                // Always searches the full list, so each query starts over. An empty query matches
                // everyone and restores the whole list.
                String string = etSousuo.getText().toString().trim();
                arrayList.clear();
                ArrayList<YaoQingHaoYouJinQunBean> datas = search(string);
                arrayList.addAll(datas);
                adapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Checks fname, nick, mobile and account in turn. The first hit adds the friend once and skips
     * the rest. Nick is skipped when it is empty. An all-lowercase query is matched literally and
     * case-insensitively; any other query is matched literally and case-sensitively.
     */
    public ArrayList<YaoQingHaoYouJinQunBean> search(String str) {
        ArrayList<YaoQingHaoYouJinQunBean> filterDateList = new ArrayList<>();

        // "li" is uppercased and matched ignoring case, so it finds "Li", "LI" and "li". "Li"
        // takes the other branch and finds only "Li".
        if (isAcronym(str)) {
            //字母
            str = str.toUpperCase();

            // search text is matched literally, ignoring case
            Pattern pattern = Pattern.compile(Pattern.quote(str), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher matcher;
            Matcher matcher1 = null;
            Matcher matcher2;
            Matcher matcher3;
            for (YaoQingHaoYouJinQunBean listBean : arrayLists) {
                // fname, mobile and account must be non-null, since Pattern.matcher throws
                // NullPointerException on null input. Only nick is guarded: a null or empty nick
                // is skipped.
                matcher = pattern.matcher(listBean.getFname());
                matcher1 = null;
                if (!TextUtils.isEmpty(listBean.getNick()))
                    matcher1 = pattern.matcher(listBean.getNick());
                matcher2 = pattern.matcher(listBean.getMobile());
                matcher3 = pattern.matcher(listBean.getAccount());

                if (matcher.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher1 != null && matcher1.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher2.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher3.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
            }
        } else {

            //汉字
            Pattern pattern = Pattern.compile(Pattern.quote(str));
            Matcher matcher;
            Matcher matcher1 = null;
            Matcher matcher2;
            Matcher matcher3;
            for (YaoQingHaoYouJinQunBean listBean : arrayLists) {
                matcher = pattern.matcher(listBean.getFname());
                matcher1 = null;
                if (!TextUtils.isEmpty(listBean.getNick()))
                    matcher1 = pattern.matcher(listBean.getNick());
                matcher2 = pattern.matcher(listBean.getMobile());
                matcher3 = pattern.matcher(listBean.getAccount());

                if (matcher.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher1 != null && matcher1.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher2.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
                if (matcher3.find()) {
                    filterDateList.add(listBean);
                    continue;
                }
            }
        }
        return filterDateList;
    }

    public boolean isAcronym(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The parameter shadows the field. this.arrayLists is the stored full list, and arrayLists is
     * the incoming one.
     */
    @Override
    public void group_memberSuccess(ArrayList<YaoQingHaoYouJinQunBean> arrayLists) {
        int j;
        arrayList.clear();
        this.arrayLists.clear();
        for (YaoQingHaoYouJinQunBean bean : arrayLists) {
            // The key falls back from fname to nick to account. A friend with all three empty gets
            // "#".
            if (!TextUtils.isEmpty(bean.getFname())) {
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getFname()));
            } else if (!TextUtils.isEmpty(bean.getNick())) {
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getNick()));
            } else if (!TextUtils.isEmpty(bean.getAccount())) {
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getAccount()));
            } else {
                bean.setPinyin("#");
            }

        }
        // Plain String order puts "#" before letters, so that group comes first.
        Collections.sort(arrayLists, new Comparator<YaoQingHaoYouJinQunBean>() {
            @Override
            public int compare(YaoQingHaoYouJinQunBean o1, YaoQingHaoYouJinQunBean o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        ArrayList<String> arrayList1 = new ArrayList<String>();
        // The list is sorted, so comparing each key with the one before keeps one copy per key.
        // Keys #, A, A, B give the index #, A, B.
        for (j = 0; j < arrayLists.size(); j++) {
            if (j == 0) {
                arrayList1.add(arrayLists.get(j).getPinyin());
            } else {
                if (!arrayLists.get(j).getPinyin().equals(arrayLists.get(j - 1).getPinyin())) {
                    arrayList1.add(arrayLists.get(j).getPinyin());
                }
            }
        }
        DEFAULT_INDEX_ITEMS = new String[arrayList1.size()];
        for (j = 0; j < arrayList1.size(); j++) {
            DEFAULT_INDEX_ITEMS[j] = arrayList1.get(j);

        }
        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        // Both lists get the same sorted friends, so the shown list starts out complete.
        arrayList.addAll(arrayLists);
        this.arrayLists.addAll(arrayLists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void group_memberFail(String msg) {
        showToast(msg);
    }

    /**
     * Closes only on success. A failure just shows a toast and leaves the selection as it is.
     */
    @Override
    public void group_applySuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void group_applyFail(String msg) {
        showToast(msg);
    }

    @Override
    public void YaoQingHaoYouJinQun(View view, int position) {
        // Toggles the tapped row's flag and redraws only that row, with "123" as the change
        // payload.
        arrayList.get(position).setIsxuanzhong(!arrayList.get(position).isIsxuanzhong());
        adapter.notifyItemChanged(position, "123");
        // Copies the flag to the full-list entry with the same id, since the confirm request and
        // the count below read that list.
        for (int i = 0; i < arrayLists.size(); i++) {
            if (arrayList.get(position).getId() == arrayLists.get(i).getId()) {
                arrayLists.get(i).setIsxuanzhong(arrayList.get(position).isIsxuanzhong());
            }
        }
        // Counts selections across every friend, including ones hidden by a search, and shows the
        // number in parentheses after the label, so two picks show "(2)".
        int shuliang = 0;
        for (int j = 0; j < arrayLists.size(); j++) {
            if (arrayLists.get(j).isIsxuanzhong() == true) {
                shuliang++;
            }
        }
        tvQueding.setText("确定(" + shuliang + ")");


    }
}
