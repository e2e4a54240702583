/*
 * Shows the members of the group passed in the "bean" intent extra, lets the user filter them by
 * nickname, and hands a choice to listeners on the default EventBus. Tapping a row posts that
 * member's GroupBean.ListBean and closes the screen. The tv_quantichangyuan view instead posts a
 * built member with uid 0. The list in groupBean is never changed: a tv_sousuo click puts a
 * filtered copy into the adapter, and clearing the search box puts the full list back.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.XuanZheQunYuanCallBack;
import com.syrivel.im.message.adapter.XuanZheQunYuanAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.prsenter.XuanZheQunYuanPrsenter;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

//选择群员
public class XuanZheQunYuanActicity extends RxAppActivity<XuanZheQunYuanCallBack, XuanZheQunYuanPrsenter> {

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_quantichangyuan)
    TextView tvQuantichangyuan;

    private XuanZheQunYuanAdapter xuanZheQunYuanAdapter;
    /**
     * Group read from the intent in intView. Its list is the source for the first display and for
     * every search.
     */
    private GroupBean groupBean;

    @Override
    protected int getResLayout() {
        return R.layout.xuanzhequanyuan;
    }

    @Override
    public XuanZheQunYuanPrsenter initPresenter() {
        return new XuanZheQunYuanPrsenter();
    }

    @Override
    protected void intView() {
        // Throws if the intent has no extras. A missing or other-typed "bean" entry fails here or
        // at the getList call below.
        groupBean = (GroupBean) getIntent().getExtras().get("bean");
        xuanZheQunYuanAdapter = new XuanZheQunYuanAdapter(context);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerView.setAdapter(xuanZheQunYuanAdapter);
        xuanZheQunYuanAdapter.setNewData(groupBean.getList());
        xuanZheQunYuanAdapter.notifyDataSetChanged();
        xuanZheQunYuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the member from the adapter's current data rather than the group list, so
                // the position stays right while a filtered result is shown.
                EventBus.getDefault().post(xuanZheQunYuanAdapter.getData().get(position));
                finish();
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
                String string = s.toString().trim();
                // Typing only shows tv_sousuo, and filtering waits for its click. A box that is
                // empty after trim hides it and restores the whole group.
                if (!TextUtils.isEmpty(string)) {
                    tvSousuo.setVisibility(View.VISIBLE);
                } else {
                    tvSousuo.setVisibility(View.GONE);
                    xuanZheQunYuanAdapter.setNewData(groupBean.getList());
                    xuanZheQunYuanAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. Until then the view fields
        // are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.image_fanhui, R.id.tv_sousuo, R.id.tv_quantichangyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_quantichangyuan:
                // Posts a built member with uid 0 and a fixed nickname in place of a real entry
                // from the group.
                GroupBean.ListBean listBean =new GroupBean.ListBean();
                listBean.setNick_name("所有人");
                listBean.setUid(0);
                EventBus.getDefault().post(listBean);
                finish();
                break;
            case R.id.tv_sousuo:
                // Filters the full group each time, so a new query never narrows the previous
                // result.
                String string = etSousuo.getText().toString().trim();
                ArrayList<GroupBean.ListBean> datas = search(string);
                xuanZheQunYuanAdapter.setNewData(datas);
                xuanZheQunYuanAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Matches are literal substrings of the nickname, case-sensitive unless the query is all
     * lowercase. An all-lowercase query is uppercased and compared with the uppercased nickname,
     * so "ab" matches both "ABC" and "abc". An empty query matches every member.
     */
    public ArrayList<GroupBean.ListBean> search(String str) {
        ArrayList<GroupBean.ListBean> filterDateList = new ArrayList<>();
        // The query picks the branch. "ab" takes the uppercase branch and matches "xAbc". "Ab"
        // holds an uppercase letter, so it falls to the case-sensitive branch and matches "Abc"
        // but not "ABC".
        if (isAcronym(str)) {
            //字母
            str = str.toUpperCase();

            // search text is matched literally
            Pattern pattern = Pattern.compile(Pattern.quote(str));
            Matcher matcher;
            for (GroupBean.ListBean listBean : groupBean.getList()) {
                // A null nickname throws NullPointerException here.
                matcher = pattern.matcher(listBean.getNick_name().toUpperCase());
                if (matcher.find()) {
                    filterDateList.add(listBean);
                }
            }
        } else {
            //汉字
            Pattern pattern = Pattern.compile(Pattern.quote(str));
            Matcher matcher;
            for (GroupBean.ListBean listBean : groupBean.getList()) {
                matcher = pattern.matcher(listBean.getNick_name());


                if (matcher.find()) {
                    filterDateList.add(listBean);
                    continue;
                }

            }
        }
        return filterDateList;
    }

    /**
     * True only when every char is a lowercase letter. "ab" gives true, while "ab1", "Ab" and
     * Chinese text give false. An empty string has no char to fail, so it gives true.
     */
    public boolean isAcronym(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isLowerCase(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


}
