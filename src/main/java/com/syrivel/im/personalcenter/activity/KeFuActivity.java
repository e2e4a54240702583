/*
 * Builds a chat-style screen: a bottom-anchored message list, a pull-to-refresh header, and an
 * input field. The input field swaps between two controls depending on whether its trimmed text is
 * empty. onCreate calls ButterKnife.bind, which runs KeFuActivity_ViewBinding to fill the
 * package-private view fields and route clicks on five views to onViewClicked. intView reads those
 * fields, so they must already be bound when it runs. The activity passes itself as the listener
 * for the adapter, the soft-keyboard observer and the screenshot manager. It hands data to the
 * adapter through arrayList.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.KeFuCallBack;
import com.syrivel.im.message.adapter.DanLiaoAdapter;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.fragment.ChatEmotionFragment;
import com.syrivel.im.message.fragment.YuYinFragment;
import com.syrivel.im.net.L;
import com.syrivel.im.personalcenter.fragment.KeFuWenJianFragment;
import com.syrivel.im.prsenter.KeFuPrsenter;
import com.syrivel.im.utils.GlobalOnItemClickManagerUtils;
import com.syrivel.im.utils.KeyboardUtil;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.ScreenShotListenManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing these listener interfaces lets each registration in intView pass `this`, so all
 * callbacks land on this activity.
 */
public class KeFuActivity extends RxAppActivity<KeFuCallBack, KeFuPrsenter> implements ScreenShotListenManager.OnScreenShotListener, KeFuCallBack, DanLiaoAdapter.QunLiaoInterface, KeyboardUtil.OnSoftKeyboardChangeListener, DanLiaoAdapter.GifListener {

    @Override
    public KeFuPrsenter initPresenter() {
        return new KeFuPrsenter();
    }
    /**
     * Fields without a modifier are package-private, so KeFuActivity_ViewBinding in the same
     * package can assign them directly. Its unbind resets them to null.
     */
    RelativeLayout imageFanhui;
    TextView tvTitle;
    TextView tvKefufianhua;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    ImageView imageyuying;
    EditText etContext;
    ImageView biaoqing;
    TextView tvFasong;
    ImageView imagejiahao;
    LinearLayout llGongnenngkuan;
    TextView tvContext;
    LinearLayout llZhezhao;
    FrameLayout idContent;
    FrameLayout layEdit;
    private YuYinFragment yuYinFragment;
    /*监听截屏工具*/
    private ScreenShotListenManager shotListenManager;
    /*监听输入法显示隐藏*/
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Passed to the adapter in intView and empty at that point, so the log line below prints a
     * size of 0.
     */
    private ArrayList<QunLiaoBean> arrayList;
    private DanLiaoAdapter adapter;
    private ChatEmotionFragment chatEmotionFragment;
    private FragmentManager fragmentManager;
    private KeFuWenJianFragment keFuWenJianFragment;
    private Animation anim;


    @Override
    protected int getResLayout() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void intView() {
        anim = AnimationUtils.loadAnimation(this, R.anim.myanim);
        //监听输入法变化
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);
        arrayList = new ArrayList<>();/*群聊数组*/
        fragmentManager = getSupportFragmentManager();

        WrapContentLinearLayoutManagerS manager = new WrapContentLinearLayoutManagerS(this);
        // Stacking from the end fills the list from the bottom, so a short list sits against the
        // input bar and the last item stays in view.
        manager.setStackFromEnd(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        adapter = new DanLiaoAdapter(KeFuActivity.this, arrayList);
        recyclerview.setAdapter(adapter);
        L.i("arrayList=======" + arrayList.size());
        adapter.notifyDataSetChanged();
        adapter.setQunLiaoInterface(this);
        adapter.setGifListener(this);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        // Refreshing fetches nothing; it only redraws the current list. It then closes both the
        // refresh and load-more indicators so the header does not stay spinning.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.notifyDataSetChanged();
                smartfreshlayout.finishRefresh();
                smartfreshlayout.finishLoadMore();
            }
        });
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty and shows imagejiahao. Input
                // "hi " is non-empty and shows tvFasong, so exactly one of the two is visible
                // after every edit.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvFasong.setVisibility(View.VISIBLE);
                    imagejiahao.setVisibility(View.GONE);
                } else {
                    tvFasong.setVisibility(View.GONE);
                    imagejiahao.setVisibility(View.VISIBLE);
                }

            }
        });

        /*绑定EditText事件*/
        GlobalOnItemClickManagerUtils.getInstance(this).attachToEditText(etContext);
        //设置RecyclerView 固定长宽
        recyclerview.setHasFixedSize(true);
        shotListenManager = ScreenShotListenManager.newInstance(this);
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {


    }

    @Override
    public void onShot(String imagePath) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the content view exists. The binding's required lookups
        // throw if any bound id is missing from the layout.
        ButterKnife.bind(this);
    }


    /**
     * Receives clicks from the five views wired in the binding. Only the image_fanhui id is
     * handled, by closing the activity; the other ids match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image_fanhui:
                finish();
                break;

        }
    }


    /**
     * Adapter callbacks receive the view that was acted on and its adapter position in arrayList.
     */
    @Override
    public void mingpian(View ll_message, int position) {

    }

    @Override
    public void tupian(View ll_message, int position) {

    }

    @Override
    public void zuobianhongbao(View ll_message, int position) {

    }

    @Override
    public void youbianhongbao(View ll_message, int position) {

    }

    @Override
    public void longAn(View item, int position) {

    }

    @Override
    public void zhuanzhang(View view, int position) {

    }

    @Override
    public void yuyingbofang(View view, int position) {

    }

    @Override
    public void shipingbofang(View view, int position) {

    }

    @Override
    public void QunLiao(View view, int position) {

    }

    @Override
    public void dianjitouxiang(View view, int position) {

    }

    @Override
    public void doNext(long time) {

    }

    @Override
    public void gifPlayComplete(int nextIndex) {

    }
}
