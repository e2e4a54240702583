package com.syrivel.im.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.entity.HomePageEntity;
import com.syrivel.im.presenter.HomePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.activity.market.GoodsSearchActivity;
import com.syrivel.im.ui.adapter.BannerImageAdapter;
import com.syrivel.im.ui.adapter.HomeGoodsAdapter;
import com.syrivel.im.ui.adapter.HomeMenuAdapter;
import com.syrivel.im.ui.widget.HomeItemDecoration;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.HomeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.youth.banner.listener.OnBannerListener;

/**
 * Home page: a banner and a five-column menu grid sit in a header view above a two-column
 * staggered goods list. initData builds the header and adapters, wires pull-to-refresh to reload
 * the header data and goods page 1, and wires load-more to fetch the page after the last one
 * shown. The presenter answers through showHomeData and showGoodsPage, which fill the adapters,
 * while pageNum and loadedPage track the requested and shown pages. Scrolling adds up the offset
 * to switch background colors, title buttons open search, camera scanning or goods release, and
 * the status bar color follows the fragment's visibility once the view is ready.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search)
    TextView tvSearch;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    @BindView(R.id.sweep)
    ImageView sweep;
    @BindView(R.id.layTitle)
    View layTitle;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Found in the inflated header view in initData, not bound by Butter Knife.
     */
    Banner banner;
    RecyclerView menuList;
    private HomeGoodsAdapter goodsAdapter;
    private BannerImageAdapter bannerAdapter;
    private HomeMenuAdapter menuAdapter;
    /**
     * The same list object is handed to the banner adapter, so showHomeData refills it in place
     * instead of replacing it.
     */
    private final List<HomeEntity.HomeAdBean> adList = new ArrayList<>();
    private View headerView;
    /**
     * Set in initData; setUserVisibleHint does nothing before then.
     */
    private boolean isReady = false;
    /**
     * Running sum of every dy reported to the goods list's scroll listener.
     */
    private int scrollY = 0;
    /**
     * Page last requested; 1 means the next result replaces the list instead of being appended.
     */
    private int pageNum = 1;
    /**
     * Page last shown, advanced only when a page arrives, so load-more after a failed request asks
     * for the same page again.
     */
    private int loadedPage = 1;

    @Override
    public void showHomeData(HomeEntity homeEntity) {
        // Unlike finishRefresh below, no null check guards the refresh view here.
        refresh.finishRefresh();
        adList.clear();
        adList.addAll(homeEntity.headAdList);
        bannerAdapter.setDatas(adList);
        menuAdapter.setNewData(homeEntity.menuList);
    }

    @Override
    public void showGoodsPage(HomePageEntity pageEntity) {
        // Page 1 ends a pull-to-refresh and replaces the goods, and any later page ends a
        // load-more and appends.
        if (pageNum == 1) {
            refresh.finishRefresh();
            goodsAdapter.setNewData(pageEntity.records);
        } else {
            refresh.finishLoadMore();
            goodsAdapter.addData(pageEntity.records);
        }
        loadedPage = pageNum;
        // No more data once the pages shown cover the total; with total 45 and size 20, page 2
        // gives 45 <= 40, false, so more can load, and page 3 gives 45 <= 60, true.
        refresh.setNoMoreData(pageEntity.total <= pageNum * pageEntity.size);
    }

    @Override
    public void finishRefresh() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public Attachable initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initData() {
        // The header must be inflated before the banner and menu list can be looked up inside it.
        headerView = LinearLayout.inflate(getActivity(), R.layout.view_home_header, null);
        banner = headerView.findViewById(R.id.home_banner);
        menuList = headerView.findViewById(R.id.menuList);
        isReady = true;
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        menuAdapter = new HomeMenuAdapter();
        menuList.setAdapter(menuAdapter);
        // Menu items are cast to ad beans and opened the same way as banner clicks.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> AppUtils.openHomeAd(getActivity(), (HomeEntity.HomeAdBean) menuAdapter.getData().get(position)));
        goodsList.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        goodsList.addItemDecoration(new HomeItemDecoration(2));
        goodsAdapter = new HomeGoodsAdapter();
        goodsAdapter.addHeaderView(headerView);
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsId", goodsAdapter.getData().get(position).id);
            startActivity(intent);
        });
        // Only the vertical delta is used, added up so the title colors switch as the list
        // scrolls.
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                updateTitleBackground(scrollY);
            }
        });
        bannerAdapter = new BannerImageAdapter(adList);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HomeEntity.HomeAdBean bean = (HomeEntity.HomeAdBean) data;
                AppUtils.openHomeAd(getActivity(), bean);
            }

            @Override
            public void onBannerChanged(int position) {

            }
        });
        // Reloads the header data and resets pageNum to 1 before requesting, so showGoodsPage
        // replaces the goods list.
        refresh.setOnRefreshListener(refreshLayout -> {
            getPresenter().loadHome();
            pageNum = 1;
            getPresenter().loadHomePage(pageNum);
        });
        // pageNum is set to the page after the last one shown before it is requested.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum = loadedPage + 1;
            getPresenter().loadHomePage(pageNum);
        });
        // Initial load of the header data, goods page 1 and the app configuration.
        getPresenter().loadHome();
        getPresenter().loadHomePage(pageNum);
        getPresenter().loadAppConfig();
    }

    /**
     * Up to 560 pixels of total scroll the divider is hidden and the header and list use one
     * color, and past that the divider shows and both turn gray; e.g. scrolling down 300 then 300
     * gives 600 and switches to gray.
     */
    private void updateTitleBackground(int y) {
        if (y <= 560) {
            divider.setVisibility(View.GONE);
            headerView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.goods_details_activity_col));
            goodsList.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.goods_details_activity_col));
        } else {
            divider.setVisibility(View.VISIBLE);
            headerView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.bg_gray));
            goodsList.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.bg_gray));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @OnClick({R.id.search, R.id.sweep, R.id.release})
    public void onViewClicked(View view) {
        // Search opens the search screen with isSearch true, sweep asks for the camera permission
        // before handing over to the scan listener, and release checks conditions first.
        switch (view.getId()) {
            case R.id.search:
                Intent intent = new Intent(getActivity(), GoodsSearchActivity.class);
                intent.putExtra("isSearch", true);
                startActivity(intent);
                break;
            case R.id.sweep:
                PermissionHelper.getInstance().requestPermission("CAMERA", null, "相机", new HomeScanListener(this));
                break;
            case R.id.release:
                // The wallet is checked before real-name status, so a user lacking both sees only
                // the wallet prompt; the release screen opens only when both pass.
                if (!ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                    TipDialog dialog = new TipDialog(getPresenter().getContext());
                    dialog.setOnDialogClickListener(new HomeOpenWalletListener(this, dialog));
                    dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                } else if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
                    TipDialog dialog = new TipDialog(getPresenter().getContext());
                    dialog.setOnDialogClickListener(new HomeAuthenticationListener(this));
                    dialog.showTip("提示", "未实名认证，请先进行实名认证", "暂不", "去实名");
                } else {
                    startActivity(new Intent(getPresenter().getContext(), GoodsReleaseActivity.class));
                }
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // This hint can be called before the view exists, so the status bar is left untouched
        // until initData has run.
        if (!isReady) {
            return;
        } else {
            if (visible) {
                // Visible: an opaque yellow status bar with dark icons; hidden: color 0, which is
                // fully transparent.
                StatusBarUtil.setColor(getActivity(), Color.parseColor("#FFFFCD38"), 0);
                StatusBarUtil.setLightMode((Activity) Objects.requireNonNull(getActivity()));
            } else {
                StatusBarUtil.setColor(getActivity(), 0, 0);
                StatusBarUtil.setLightMode((Activity) Objects.requireNonNull(getActivity()));
            }
        }

    }

}
