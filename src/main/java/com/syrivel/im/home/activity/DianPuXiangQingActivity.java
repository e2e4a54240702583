/*
 * Shows one seller's shop: a header with avatar, nickname, verification label and two goods
 * counts, above a two-column grid of that seller's goods loaded 20 at a time. intView reads the
 * seller id, builds the header and grid, wires pull-to-refresh and load-more, and requests the
 * first page. Every request goes through presenter.merchant and returns to merchantSuccesss or
 * merchantFail, which share the page counter with the listeners. The contact button asks
 * presenter.verif_friend whether the seller is a friend, and verif_friendSuccess opens a chat or a
 * card screen from the answer.
 */
package com.syrivel.im.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DianPuXiangQingCallBack;
import com.syrivel.im.home.adapter.DianPuXiangQingAdapter;
import com.syrivel.im.home.bean.DianPuXiangQingBean;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.DianPuXiangQingPrsenter;
import com.syrivel.im.utils.HomeItemDecoration;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class DianPuXiangQingActivity extends RxAppActivity<DianPuXiangQingCallBack, DianPuXiangQingPrsenter> implements DianPuXiangQingCallBack {
    RelativeLayout imageFanhui;
    TextView tvName;
    ImageView imageLianximaijia;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;

    /**
     * Page most recently requested, starting at 1; refresh resets it, load-more raises it, and
     * merchantSuccesss uses it to choose between replacing and appending and lowers it after an
     * empty page.
     */
    private int page = 1;
    /**
     * Seller whose shop is shown, sent as user_id in page requests and as fuid in the friend
     * check.
     */
    private int userid;
    private ImageView imageTouxiang;
    private TextView tvUserName;
    private TextView tvShifourenzheng;
    private TextView tvFabubaobeishuliang;
    private TextView tvZaishoubaobeishuliang;
    private DianPuXiangQingAdapter dianPuXiangQingAdapter;
    private VerifFriendBean verifFriendBean;

    @Override
    public DianPuXiangQingPrsenter initPresenter() {
        return new DianPuXiangQingPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_dianpuxiangqing;
    }

    @Override
    protected void intView() {
        // The caller must put an Integer extra named userid; with no extras the chained call
        // fails, and a value of another type fails the unboxing cast.
        userid = (int) getIntent().getExtras().get("userid");
        // Hides the contact button when the seller id equals the logged-in uid, compared as
        // strings; INVISIBLE keeps its space so the title bar does not shift.
        if (HuoQuDiZhi.getInstance().getUserBean().getUid().equals("" + userid)) {
            imageLianximaijia.setVisibility(View.INVISIBLE);
        } else {
            imageLianximaijia.setVisibility(View.VISIBLE);
        }


        // Inflated without a parent and added as the adapter's header, so it scrolls with the
        // grid; its views are kept in fields for merchantSuccesss to fill.
        View view = LayoutInflater.from(context).inflate(R.layout.headet_dianpuxiangqing, null);
        imageTouxiang = view.findViewById(R.id.image_touxiang);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvShifourenzheng = view.findViewById(R.id.tv_shifourenzheng);
        tvFabubaobeishuliang = view.findViewById(R.id.tv_fabubaobeishuliang);
        tvZaishoubaobeishuliang = view.findViewById(R.id.tv_zaishoubaobeishuliang);


        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerview.addItemDecoration(new HomeItemDecoration(this, 20, 2));
        dianPuXiangQingAdapter = new DianPuXiangQingAdapter(this);
        recyclerview.setAdapter(dianPuXiangQingAdapter);
        dianPuXiangQingAdapter.addHeaderView(view);
        dianPuXiangQingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DianPuXiangQingActivity.this, ShangPingXiangQingActivity.class);
                // position is used as the index into the adapter's goods list, and that goods id
                // becomes the id extra of the detail screen.
                intent.putExtra("id", dianPuXiangQingAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });


        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                Map<String, String> map = new TreeMap<>();
                map.put("user_id", "" + userid);
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.merchant(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if the page comes back empty merchantSuccesss lowers
                // it, so at page 3 an empty page 4 leaves page at 3 and the next pull asks for 4
                // again.
                page++;
                Map<String, String> map = new TreeMap<>();
                map.put("user_id", "" + userid);
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.merchant(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // Initial load with page still 1, so the result replaces the empty grid; TreeMap keeps the
        // parameters in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", "" + userid);
        map.put("page", "" + page);
        map.put("limit", "20");
        presenter.merchant(MapProcessingUtils.getInstance().getMap(map));


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Wired by the binding class to the back and contact views; contact sends the token, the
     * logged-in uid, the seller as fuid and group_id 0, and the answer arrives in
     * verif_friendSuccess or verif_friendFail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_lianximaijia:

                Map<String, String> map = new TreeMap<>();
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", "" + userid);
                map.put("group_id", "0");
                presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 1);

                break;
        }
    }


    @Override
    public void merchantSuccesss(DianPuXiangQingBean dianPuXiangQingBean) {
        // Both finish calls run on every result, since this callback cannot tell whether a refresh
        // or a load-more started it.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // The header is rewritten from every page's response, not only page 1.
        Glide.with(context).load(dianPuXiangQingBean.getUser().getHead()).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageTouxiang);
        tvUserName.setText(dianPuXiangQingBean.getUser().getNick());
        if (dianPuXiangQingBean.getCard() == null) {
            tvShifourenzheng.setText("未认证");
        } else {
            tvShifourenzheng.setText("已认证");
        }


        tvZaishoubaobeishuliang.setText(dianPuXiangQingBean.getIn_stock() + "");
        tvFabubaobeishuliang.setText(dianPuXiangQingBean.getStock() + "");
        // Page 1 replaces the grid contents; any later page is appended after the goods already
        // shown.
        if (page == 1) {
            dianPuXiangQingAdapter.setNewData(dianPuXiangQingBean.getGoods());
        } else {
            dianPuXiangQingAdapter.addData(dianPuXiangQingBean.getGoods());
        }
        // An empty page means there is nothing more to load, so step back to the last filled page
        if (dianPuXiangQingBean.getGoods().size() == 0) {
            if (page > 1) {
                page--;
            }
        }

    }


    @Override
    public void merchantFail(String msg) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        showToast(msg);
    }


    @Override
    public void doNext(long number) {

    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean, int index) {
        this.verifFriendBean = verifFriendBean;
        Intent intent = null;
        // is_friend equal to 1 opens the chat with ctype 0 and the seller's fuid as touid; any
        // other value opens the card screen with the whole answer and add_type 5.
        if (verifFriendBean.getIs_friend() == 1) {
            intent = new Intent(this, DanLiaoActivity.class);
            intent.putExtra("ctype", "0");
            intent.putExtra("touid", verifFriendBean.getFuid());
        } else {
            intent = new Intent(this, MingPianXiangQingActivity.class);
            intent.putExtra("verifFriendBean", verifFriendBean);
            intent.putExtra("add_type", "5");
        }
        startActivity(intent);

    }

    @Override
    public void verif_friendFail(String msg) {
        showToast(msg);
    }
}
