/*
 * Runs a chat-style question screen: typed questions and tapped suggestions are appended as rows
 * to assistantBeans, the list behind the RecyclerView adapter, and each answer from the presenter
 * is appended after them. intView wires the list and sends a first request with an empty title,
 * and every request returns through xiaoxianxianzhushoSuccess or xiaoxianxianzhushoFail. When the
 * adapter reports a tap on an item inside an answer row, XiaoXianXianZhuShou appends an echo row
 * and a row carrying that item's content, with no network call. Rows are only appended, and each
 * append is followed by notifyItemInserted for index size() - 1 so the adapter's positions stay in
 * step.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.XiaoXianXianZhuShouCallBack;
import com.syrivel.im.message.adapter.XiaoXianXianZhuShouAdapter;
import com.syrivel.im.message.bean.AssistantBean;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.XiaoXianXianZhuShouPrsenter;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class XiaoXianXianZhuShouActivity extends RxAppActivity<XiaoXianXianZhuShouCallBack, XiaoXianXianZhuShouPrsenter> implements XiaoXianXianZhuShouCallBack, XiaoXianXianZhuShouAdapter.XiaoXianXianZhuShou {
    /**
     * Rows shown by the adapter, which is built on this list in intView. Rows are only appended,
     * never removed or reordered, so group positions reported by the adapter keep pointing at the
     * same rows.
     */
    private ArrayList<AssistantBean> assistantBeans;
    private XiaoXianXianZhuShouAdapter xiaoXianXianZhuShouAdapter;
    /**
     * Filled by the generated ViewBinding when ButterKnife.bind runs in onCreate, and set back to
     * null by its unbind.
     */
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.ll_gongnenngkuan)
    LinearLayout llGongnenngkuan;
    @BindView(R.id.rl_kongjian)
    RelativeLayout rlKongjian;
    /**
     * Kept as a field so the answer and tap handlers can call scrollToPositionWithOffset, which
     * RecyclerView itself does not offer.
     */
    private WrapContentLinearLayoutManagerS wrapContentLinearLayoutManagerS;


    @Override
    public XiaoXianXianZhuShouPrsenter initPresenter() {
        return new XiaoXianXianZhuShouPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_xiaoxianxianzhushou;
    }

    @Override
    protected void intView() {
        assistantBeans = new ArrayList<>();
        wrapContentLinearLayoutManagerS = new WrapContentLinearLayoutManagerS(this);
        // Stacking from the end keeps a short conversation pinned to the bottom of the list, next
        // to the input field.
        wrapContentLinearLayoutManagerS.setStackFromEnd(true);
        recyclerview.setLayoutManager(wrapContentLinearLayoutManagerS);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white)));
        xiaoXianXianZhuShouAdapter = new XiaoXianXianZhuShouAdapter(this, assistantBeans);
        recyclerview.setAdapter(xiaoXianXianZhuShouAdapter);//设置适配器
        // Registers this activity as the tap listener, so taps on items inside answer rows reach
        // XiaoXianXianZhuShou.
        xiaoXianXianZhuShouAdapter.setXiaoXianXianZhuShou(this);
        // First request: an empty title with type "1", whose answer becomes the first row through
        // xiaoxianxianzhushoSuccess. TreeMap keeps the keys sorted before MapProcessingUtils
        // processes the map.
        Map<String, String> map = new TreeMap<>();
        map.put("title", "");
        map.put("type", "1");
        presenter.xiaoxianxianzhusho(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // XiaoXianXianZhuShouActivity_ViewBinding.
        ButterKnife.bind(this);//绑定ButterKnife
    }

    /**
     * Appends one row per response. An empty result gives a row with a fixed title and no list;
     * otherwise the row carries the whole result list. Either way the type is 0.
     */
    @Override
    public void xiaoxianxianzhushoSuccess(ArrayList<XiaoXianXianZhuShouBean> xiaoXianXianZhuShouBeans) {
        AssistantBean assistantBean = new AssistantBean();
        if (xiaoXianXianZhuShouBeans.size() == 0) {
            assistantBean.setTitle("哎呀问题太深奥了!");
        } else {
            assistantBean.setArrayList(xiaoXianXianZhuShouBeans);
        }
        assistantBean.setType(0);
        assistantBeans.add(assistantBean);
        // Example: with 3 rows already shown, the new row is index 3, so item 3 is inserted and
        // both scroll calls target it. Offset 0 lines the row's top up with the list's top, so a
        // long answer is read from its start.
        xiaoXianXianZhuShouAdapter.notifyItemInserted(assistantBeans.size() - 1);
        recyclerview.scrollToPosition( assistantBeans.size() - 1);
        wrapContentLinearLayoutManagerS.scrollToPositionWithOffset(assistantBeans.size() - 1,0);

    }

    /**
     * Only shows a toast. No row is appended, so a question already echoed stays without an answer
     * row.
     */
    @Override
    public void xiaoxianxianzhushoFail(String string) {
        showToast(string);
    }

    /**
     * Handles the back icon, taps on the empty area (which hide the keyboard) and the send button.
     */
    @OnClick({R.id.image_fanhui, R.id.rl_kongjian, R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.rl_kongjian:
                hideKeyboard(etContext);
                break;
            case R.id.tv_fasong:
                // Input is trimmed, and blank input returns before any row is added or any request
                // is sent.
                String context = etContext.getText().toString().trim();
                if (TextUtils.isEmpty(context)) {
                    return;
                }
                // The question row is appended before the request is sent, so it sits above its
                // answer, which arrives later through xiaoxianxianzhushoSuccess.
                AssistantBean assistantBean = new AssistantBean();
                assistantBean.setTitle(context);
                assistantBean.setType(1);
                assistantBeans.add(assistantBean);
                xiaoXianXianZhuShouAdapter.notifyItemInserted(assistantBeans.size() - 1);
                recyclerview.scrollToPosition( assistantBeans.size() - 1);
                Map<String, String> map = new TreeMap<>();
                map.put("title", context);
                map.put("type", "1");
                presenter.xiaoxianxianzhusho(MapProcessingUtils.getInstance().getMap(map));
                // Cleared only after the text has been copied into both the row and the request
                // map.
                etContext.setText("");
                break;
        }
    }

    /**
     * Required by the callback interface; it does nothing here.
     */
    @Override
    public void doNext(long number) {

    }


    /**
     * Called by the adapter with groupPosition indexing assistantBeans and childPosition indexing
     * that row's own list, so the tapped row must carry a list. It appends two rows: a type 1 row
     * with the tapped item's title, then a type 3 row with the same title, an empty list and the
     * item's content. Example: with 4 rows, the echo lands at index 4 and the content row at index
     * 5, and both scroll calls target 5.
     */
    @Override
    public void XiaoXianXianZhuShou(View view, int groupPosition, int childPosition) {
        AssistantBean assistantBean2 = new AssistantBean();
        assistantBean2.setTitle(assistantBeans.get(groupPosition).getArrayList().get(childPosition).getTitle());
        assistantBean2.setType(3);
        assistantBean2.setArrayList(new ArrayList<>());
        assistantBean2.setContext(assistantBeans.get(groupPosition).getArrayList().get(childPosition).getContent());

        AssistantBean assistantBean = new AssistantBean();
        assistantBean.setTitle(assistantBeans.get(groupPosition).getArrayList().get(childPosition).getTitle());
        assistantBean.setType(1);
        // Each add gets its own notifyItemInserted, so the announced index always matches the row
        // just added.
        assistantBeans.add(assistantBean);
        xiaoXianXianZhuShouAdapter.notifyItemInserted(assistantBeans.size() - 1);

        assistantBeans.add(assistantBean2);
        xiaoXianXianZhuShouAdapter.notifyItemInserted(assistantBeans.size() - 1);
        recyclerview.scrollToPosition( assistantBeans.size() - 1);
        wrapContentLinearLayoutManagerS.scrollToPositionWithOffset(assistantBeans.size() - 1,0);

    }

    /**
     * Any message redraws every row and scrolls to the last one; the message's contents are
     * ignored. The no-argument Handler uses the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            //重写处理消息
            xiaoXianXianZhuShouAdapter.notifyDataSetChanged();

            recyclerview.scrollToPosition( assistantBeans.size() - 1);
        }
    };
}
