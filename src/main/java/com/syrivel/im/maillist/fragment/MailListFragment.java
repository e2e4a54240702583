/*
 * Shows the contact list with a header row for new-friend requests and group chats, an alphabet
 * side bar and a keyword search. onResume asks the presenter for contacts, and mailListSuccess
 * gives each contact an index initial, sorts them, builds the side-bar letters and fills two
 * lists. arrayLists keeps the full result, while arrayList is what the adapter displays and what a
 * search narrows. The header's request count comes from AppContent.cardServicel and is redrawn on
 * resume, when the fragment is shown again and when a HaoYouShenQinBean event arrives. intView
 * creates both lists and the adapter, and the other callbacks use them.
 */
package com.syrivel.im.maillist.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.MailListCallBack;
import com.syrivel.im.maillist.activity.HaoYouZiLiaoActivity;
import com.syrivel.im.maillist.activity.NewFriendActivity;
import com.syrivel.im.maillist.adapter.MailListAdapter;
import com.syrivel.im.maillist.bean.HaoYouShenQinBean;
import com.syrivel.im.message.activity.AddFriendActivity;
import com.syrivel.im.message.activity.WoDeQunLiaoActivity;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.MailListPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinComparator;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailListFragment extends RxBaseFrgment<MailListCallBack, MailListPrsenter> implements MailListAdapter.MailListInterface, MailListCallBack {

    /**
     * Filled in by MailListFragment_ViewBinding from the fragment's layout; set to null again on
     * unbind.
     */
    EditText etSousuo;
    RelativeLayout rltitle;
    ImageView imageXinpengyou;
    RelativeLayout rlXinpengyou;
    ImageView imageQ;
    LinearLayout llQunliao;
    RecyclerView groupList;
    WaveSideBar wavesidebar;
    ImageView imageAddxinpengyou;
    TextView tvSousuo;
    LinearLayout llsousuo;

    /**
     * Side-bar letters from the last successful load, one per distinct initial in sorted order.
     */
    private String[] DEFAULT_INDEX_ITEMS;
    /**
     * Contacts currently shown; the adapter was given this same list, so it is only changed in
     * place with clear and addAll and is assigned just once, in intView.
     */
    private ArrayList<MailListBean> arrayList;
    /**
     * Full contact list from the last load; search reads from it, and clearing the search box
     * copies it back into arrayList.
     */
    private ArrayList<MailListBean> arrayLists;

    private MailListAdapter adapter;
    /**
     * Header label for pending requests, found in the inflated header view rather than bound by
     * Butter Knife.
     */
    private TextView tv_number;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_maillist;
    }

    @Override
    protected void intView() {
        // Paired with the unregister in onDestroy; because the subscriber is sticky, a
        // HaoYouShenQinBean posted before this point is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        arrayLists = new ArrayList<>();
        groupList.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        groupList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // Inflated with the list as parent but not attached; the scroll handler (i + 1) and the
        // click handler (position - 1) treat it as row 0, ahead of the contacts.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_tongxunlu_header, groupList, false);

        LinearLayout ll_qunliao = headerView.findViewById(R.id.ll_qunliao);
        RelativeLayout rl_xinpengyou = headerView.findViewById(R.id.rl_xinpengyou);
        tv_number = headerView.findViewById(R.id.tv_number);

        rl_xinpengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppContent.cardServicel.getgaizhuangtai();
                Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                startActivity(intent);
            }
        });
        ll_qunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WoDeQunLiaoActivity.class);
                startActivity(intent);
            }
        });
        adapter = new MailListAdapter(getActivity(), arrayList);
        groupList.setAdapter(adapter);
        adapter.setHeaderView(headerView);
        adapter.notifyDataSetChanged();

        // Scrolls to the first displayed contact whose initial equals the tapped letter, adding
        // one to skip the header; e.g. a first 'B' contact at list index 3 is scrolled to row 4 at
        // the top. During a search only the filtered rows are scanned, and a letter with no match
        // leaves the list where it is.
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < arrayList.size(); i++) {
                MailListBean mailListBean = arrayList.get(i);
                if (mailListBean.getPinyin().equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i + 1, 0);
                    break;
                }
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setChoiceUserInterface(this);

        etSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only reveals the search button, and filtering waits for its click;
                // clearing the box, or leaving only spaces, restores the full list at once.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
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
    public void onResume() {
        super.onResume();
        // Reloads the contacts on every resume; the answer comes back through mailListSuccess or
        // mailListFali.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));
        // A nonzero count is shown as '<n>位新申请' in red and zero as the plain label in black;
        // onHiddenChanged and the handler repeat this same rule.
        int getcontxt = AppContent.cardServicel.getcontxt();
        if (getcontxt != 0) {
            tv_number.setText(getcontxt + "位新申请");
            tv_number.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            tv_number.setText("新的朋友");
            tv_number.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the request label is refreshed when the fragment is shown again; the contact list
        // is not reloaded here.
        if (!hidden) {
            int getcontxt = AppContent.cardServicel.getcontxt();
            if (getcontxt != 0) {
                tv_number.setText(getcontxt + "位新申请");
                tv_number.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                tv_number.setText("新的朋友");
                tv_number.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public MailListPrsenter initPresenter() {
        return new MailListPrsenter();
    }

    @Override
    public void doNext(long doWhat) {

    }

    /**
     * Click target for the views bound in MailListFragment_ViewBinding; rl_xinpengyou and
     * ll_qunliao are also routed here but have no case, so clicks on them do nothing in this
     * method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_addxinpengyou:
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
                break;
            case R.id.tv_sousuo:
                // Replaces the displayed rows with matches from the full list; e.g. keyword 'li'
                // becomes 'LI' with case-insensitive matching, so of three contacts only one with
                // nick 'Li Lei' is left.
                String sousuo_yuju = etSousuo.getText().toString().trim();
                arrayList.clear();
                arrayList.addAll(search(sousuo_yuju));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    // 参数：待匹配的字符串
    // 功能：过滤关键字，返回包含关键字的列表
    public ArrayList<MailListBean> search(String keyword) {
        // A contact is added at most once, because the else-if chain stops at the first matching
        // field. Matching is case-sensitive unless the keyword is all lowercase.
        ArrayList<MailListBean> data = new ArrayList<>();
        // 预处理关键字
        boolean isAcronym = isAcronym(keyword);  // 判断是否为缩写（即全为小写字母）
        if (isAcronym) {
            // For example "zs" finds both "zs" and "ZS". Mixed input such as "Zs" is matched as typed.
            keyword = keyword.toUpperCase();
        }
        // 关键字按字面匹配
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), isAcronym ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        // Each field is matched with find, so the keyword may occur anywhere inside it; all four
        // fields are read for every contact, so none of them may be null.
        Matcher matcher1, matcher2, matcher3, matcher4;

        // 循环遍历列表中的所有元素，将符合过滤条件的元素存放到新的列表中
        for (int i = 0; i < arrayLists.size(); i++) {
            // 1.遍历列表中每个字符串时，每轮遍历重置正则表达式
            matcher1 = pattern.matcher(arrayLists.get(i).getAccount());
            matcher2 = pattern.matcher(arrayLists.get(i).getNick());
            matcher3 = pattern.matcher(arrayLists.get(i).getMobile());
            matcher4 = pattern.matcher(arrayLists.get(i).getFname());

            // 2.自定义过滤条件
            if (matcher1.find()) {      // 如果待匹配字符串包含关键字，则将结果加入到data中
                data.add(arrayLists.get(i));
            } else
            if (matcher2.find()) {      // 如果待匹配字符串包含关键字，则将结果加入到data中
                data.add(arrayLists.get(i));
            } else
            if (matcher3.find()) {      // 如果待匹配字符串包含关键字，则将结果加入到data中
                data.add(arrayLists.get(i));
            } else

            if (matcher4.find()) {      // 如果待匹配字符串包含关键字，则将结果加入到data中
                data.add(arrayLists.get(i));
            }


        }
        return data;
    }

    // 判断是否为缩写（即全为小写字母）
    public boolean isAcronym(String keyword) {
        // 过滤关键字，如果其中有非小写字母的字符，则返回false
        for (int i = 0; i < keyword.length(); i++) {
            // Character.isLowerCase is false for digits, spaces and CJK characters, so input such
            // as '138' or '张' is matched case-sensitively, as typed.
            if (Character.isLowerCase(keyword.charAt(i)) == false) {
                return false;
            }
        }
        // Also reached for an empty string, which therefore counts as all lowercase; the resulting
        // empty pattern then matches every contact.
        return true;
    }
// 判断是否为单个中文字符

    public boolean isSingleChineseCharacter(String keyword) {

        // The range lies in the CJK Unified Ideographs block, and matches requires the whole
        // string to be exactly one such character, so '张' passes while '张三' or '' fail.
        String regx = "[\\u4e00-\\u9fa5]";

        Pattern p_com = Pattern.compile(regx);

        Matcher m_com = p_com.matcher(keyword);

        if (m_com.matches()) {

            return true;

        } else {

            return false;

        }

    }

    @Override
    public void MailList(View v, int position) {
        // The adapter counts the header as position 0, so position 1 is arrayList index 0; the
        // displayed, possibly filtered, list is used rather than the full one.
        MailListBean bean = arrayList.get(position - 1);
        Intent intent = new Intent(getActivity(), HaoYouZiLiaoActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void mailListSuccess(ArrayList<MailListBean> result) {
        // The index initial comes from the first non-empty of fname, nick and account, otherwise
        // '#'; e.g. an empty fname with nick '张三' takes the initial PinyinUtil gives for '张三'.
        for (MailListBean bean : result) {
            if (!TextUtils.isEmpty(bean.getFname())) {
                bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getFname()));
            } else {
                if (!TextUtils.isEmpty(bean.getNick())) {
                    bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getNick()));
                } else {
                    if (!TextUtils.isEmpty(bean.getAccount())) {
                        bean.setPinyin(PinyinUtil.getPinYinFristHeadChar(bean.getAccount()));
                    } else {
                        bean.setPinyin("#");
                    }
                }


            }
        }
        //排序
        Collections.sort(result, new PinyinComparator());
        // Collapses runs of equal initials after the sort, so sorted initials A, A, B, # give A,
        // B, #; only neighbours are compared, so this relies on the sort keeping equal initials
        // together.
        ArrayList<String> indexItems = new ArrayList<>();
        //去除重复
        for (int i = 0; i < result.size(); i++) {
            if (i == 0) {
                indexItems.add(result.get(i).getPinyin());
            } else {
                if (!result.get(i).getPinyin().equals(result.get(i - 1).getPinyin())) {
                    indexItems.add(result.get(i).getPinyin());
                }
            }
        }
        // Both lists receive the same bean objects, and any active filter is dropped, so after a
        // reload the full list shows even if search text remains in the box.
        arrayList.clear();
        arrayLists.clear();
        DEFAULT_INDEX_ITEMS = new String[indexItems.size()];
        for (int i = 0; i < indexItems.size(); i++) {
            DEFAULT_INDEX_ITEMS[i] = indexItems.get(i);
        }


        wavesidebar.setIndexItems(DEFAULT_INDEX_ITEMS);
        arrayList.addAll(result);
        arrayLists.addAll(result);
        adapter.notifyDataSetChanged();

        //好友更新
        AppContent.cardServicel.gengxintongxunlu(result);
        //保存到全局应用缓存
        AppContent.arrayList = result;
    }

    /**
     * Only shows a toast; the previously loaded list stays on screen.
     */
    @Override
    public void mailListFali(String msg) {
        showToast(msg);
    }


    /**
     * Runs on the main thread and hands off to a new background thread that posts message 0 to the
     * handler, so the label is updated on the handler's thread in a later message rather than
     * within this call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(HaoYouShenQinBean Event) {
        L.i("好友申请=====");

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Created while the fragment is constructed, so it handles messages on that thread's looper;
     * only what == 0 is acted on, and returning false also lets the Handler's own handleMessage
     * run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                int getcontxt = AppContent.cardServicel.getcontxt();
                if (getcontxt != 0) {
                    tv_number.setText(getcontxt + "位新申请");
                    tv_number.setTextColor(getResources().getColor(R.color.colorRed));
                } else {
                    tv_number.setText("新的朋友");
                    tv_number.setTextColor(getResources().getColor(R.color.black));
                }
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in intView so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
