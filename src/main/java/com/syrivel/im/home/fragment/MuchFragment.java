/*
 * Screen fragment with a scrolling header of two Banner carousels and a five-column category grid,
 * placed above a two-column product grid that pages through a SmartRefreshLayout. intView builds
 * the views and adapters, then asks the presenter for the banner data (goodsad) and the first
 * product page (goods). Results come back through the MuchCallBack methods. goodsadSuccess fills
 * both carousels and the categories, goodsSuccess and goodsFail handle product pages, and
 * gettianqiSuccess and gettianqiFail handle the weather text requested on every resume. The page
 * field is the shared state tying the refresh listeners to those callbacks.
 */
package com.syrivel.im.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.MuchCallBack;
import com.syrivel.im.home.activity.ChuRangXianWUActivity;
import com.syrivel.im.home.activity.LeiBieLiebiaoActivity;
import com.syrivel.im.home.activity.ShangPingXiangQingActivity;
import com.syrivel.im.home.activity.XuanZheShangPIngFenLeiActivity;
import com.syrivel.im.home.adapter.ShangPingFenLeiAdapter;
import com.syrivel.im.home.bean.ManTianQiBena;
import com.syrivel.im.home.bean.MuchBean;
import com.syrivel.im.home.pop.ManFaBuaPop;
import com.syrivel.im.message.activity.ScanActivity;
import com.syrivel.im.message.adapter.DuoDuoTuiJianAdapter;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;
import com.syrivel.im.net.L;
import com.syrivel.im.prsenter.MuchPrsenter;
import com.syrivel.im.utils.GlideImageLoader;
import com.syrivel.im.utils.GlideImageLoaders;
import com.syrivel.im.utils.HomeItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 多多界面
 */
public class MuchFragment extends RxBaseFrgment<MuchCallBack, MuchPrsenter> implements MuchCallBack {

    @BindView(R.id.tv_chengshi)
    TextView tvChengshi; //地名
    @BindView(R.id.tv_wendu)
    TextView tvWendu; //天气类型和温度
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.image_fabu)
    ImageView imageFabu;
    @BindView(R.id.image_xiaoxi)
    ImageView imageXiaoxi;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.duoduotuijianrecyclerview)
    RecyclerView duoduotuijianrecyclerview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.id_button)
    Button idButton;
    @BindView(R.id.ll_sousuo)
    LinearLayout llSousuo;
    /**
     * This one list instance is cleared, refilled and passed to setNewData on every
     * goodsadSuccess.
     */
    private ArrayList<MuchBean.CategoryBean> shangPingFenLeiBeanArrayList; // 商品分类
    private ArrayList<DuoDuoTuiJianBean> arrayList;
    private ShangPingFenLeiAdapter shangPingFenLeiAdapter;
    private DuoDuoTuiJianAdapter duoDuoTuiJianAdapter;
    /**
     * URLs for the top carousel, rebuilt from getBan on each goodsadSuccess.
     */
    private List<String> images;  //轮播图
    /**
     * URLs for the second carousel, rebuilt from getAd on each goodsadSuccess.
     */
    private List<String> guanggao;  //轮播图
    /**
     * 1-based product page number. Refresh resets it to 1, load-more raises it before the request,
     * and goodsFail may lower it again.
     */
    private int page = 1;
    private RecyclerView recyclerview;
    /**
     * Both carousels live in the header view that is inflated in intView, not in the fragment
     * layout.
     */
    private Banner banner, image;
    private int scrollY = 0;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_much;
    }

    /**
     * 初始化
     */
    @Override
    protected void intView() {
        // The header is inflated with no parent and then added as the product adapter's header, so
        // the carousels and category grid scroll together with the products.
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.muchheader, null);
        banner = headerView.findViewById(R.id.banner);
        image = headerView.findViewById(R.id.image);
        recyclerview = headerView.findViewById(R.id.recyclerview);
        images = new ArrayList<>();
        guanggao = new ArrayList<>();
        arrayList = new ArrayList<>();
        shangPingFenLeiBeanArrayList = new ArrayList<>();
        shangPingFenLeiAdapter = new ShangPingFenLeiAdapter(getActivity());
        //二级栏目
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerview.setAdapter(shangPingFenLeiAdapter);
        shangPingFenLeiAdapter.notifyDataSetChanged();
        shangPingFenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入二级分类页
                List<MuchBean.CategoryBean> data = shangPingFenLeiAdapter.getData();
                // The last category cell always acts as the entry that opens the category picker
                // with type 1. For example, with 10 cells, position 9 opens the picker and
                // positions 0 to 8 open the list for that category's id.
                if (position == shangPingFenLeiAdapter.getItemCount() - 1) {
                    //全部跳进选择分类
                    Intent intent = new Intent(getActivity(), XuanZheShangPIngFenLeiActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LeiBieLiebiaoActivity.class);
                    intent.putExtra("type_id", data.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        duoduotuijianrecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        duoDuoTuiJianAdapter = new DuoDuoTuiJianAdapter(getActivity());
        duoduotuijianrecyclerview.addItemDecoration(new HomeItemDecoration(getActivity(), 16, 2));
        duoduotuijianrecyclerview.setAdapter(duoDuoTuiJianAdapter);
        duoDuoTuiJianAdapter.addHeaderView(headerView);
        duoDuoTuiJianAdapter.notifyDataSetChanged();
        duoDuoTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShangPingXiangQingActivity.class);
                intent.putExtra("id", duoDuoTuiJianAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // Both requests go out as soon as the views exist, and their results arrive later through
        // the callbacks below.
        presenter.goodsad();  //商品轮播图
        presenter.goods(page);//商品列表

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));//下拉刷新头
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));//上来刷新头
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes goodsSuccess replace the list instead of
                // appending to it. The banners and categories are reloaded as well.
                page = 1;
                presenter.goods(page);
                presenter.goodsad();
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, goodsFail steps it
                // back so the same page is asked for again.
                page++;
                presenter.goods(page);

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with a fixed city string, so the weather text refreshes each time
        // the fragment returns to the foreground.
        presenter.huoqutianqi("重庆");
    }

    @Override
    public void doNext(long number) {
    }

    @Override
    public MuchPrsenter initPresenter() {
        return new MuchPrsenter();
    }

    /**
     * 获取天气成功
     *
     * @param bena
     */
    @Override
    public void gettianqiSuccess(ManTianQiBena bena) {
        // Shows the first forecast entry's type, a space, the current temperature and ℃. For
        // example, type X and temperature 25 give "X 25℃".
        tvWendu.setText(bena.getData().getForecast().get(0).getType() + " " +
                bena.getData().getWendu() + "℃");
    }

    /**
     * 获取天气失败
     *
     * @param string
     */
    @Override
    public void gettianqiFail(String string) {
        showToast(string);
    }

    @Override
    public void goodsadSuccess(MuchBean bean) {
        // Cleared first so that a pull-to-refresh does not stack duplicate slides. The loader and
        // images are set again and the banner is restarted on every call.
        images.clear();
        for (int i = 0; i < bean.getBan().size(); i++) {
            images.add(bean.getBan().get(i).getImg_url());
        }
        banner.setImageLoader(new GlideImageLoaders());  //设置图片加载器
        //设置图片集合
        banner.setImages(images);
        // 3000 ms between slides.
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(6);
        banner.start();

        //分类显示
        shangPingFenLeiBeanArrayList.clear();
        shangPingFenLeiBeanArrayList.addAll(bean.getCategory());
        shangPingFenLeiAdapter.setNewData(shangPingFenLeiBeanArrayList);

        guanggao.clear();
        for (int i = 0; i < bean.getAd().size(); i++) {
            guanggao.add(bean.getAd().get(i).getImg_url());
        }

        // The second carousel uses GlideImageLoader, while the top one uses GlideImageLoaders.
        image.setImageLoader(new GlideImageLoader());  //设置图片加载器
        //设置图片集合
        image.setImages(guanggao);
        image.setDelayTime(3000);//设置轮播时间
        image.setIndicatorGravity(6);
        image.start();
    }

    @OnClick({R.id.image_fabu, R.id.image_xiaoxi, R.id.ll_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fabu:
                //发布
                startActivity(new Intent(getActivity(), ChuRangXianWUActivity.class));
                break;
            case R.id.image_xiaoxi:
                break;
            case R.id.ll_sousuo:
                //输入框搜索
                Intent intent = new Intent(getActivity(), LeiBieLiebiaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * + 号点击事件
     *
     * @param view
     */
    private void jiaohaotanchuan(View view) {
        // Builds the publish/scan popup below the given view. The background drawable together
        // with outside-touchable lets a tap outside the popup close it.
        final ManFaBuaPop popupWindow = new ManFaBuaPop(getActivity());
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(1f);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.START);

        popupWindow.setJiaHaoPopupWindowInterface(new ManFaBuaPop.JiaHaoPopupWindowInterface() {
            @Override
            public void JiaHaoPopupWindow(View view) {
                L.i("是否点击到了111111=====" + view.getId());
                // Only the publish choice sets an intent here. The scan choice starts its activity
                // from inside the permission callback, so intent stays null for it.
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.ll_faqiqunliao:
                        //跳进发布页
                        intent = new Intent(getActivity(), ChuRangXianWUActivity.class);
                        break;
                    case R.id.ll_saoyosao:

                        //扫一扫
                        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {

                                Intent intent = new Intent(getActivity(), ScanActivity.class);
                                startActivityForResult(intent, 200);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {
                                showToast("拒绝权限将无法打开相机");
                            }
                        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);

                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
                // The popup closes after any choice, before the permission result arrives.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole host window. 1f means fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void goodsFail(String string) {
        showToast(string);
        // Both indicators are stopped, because the failure may belong to either a refresh or a
        // load-more.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // The page counter is stepped back after a failed load-more, or while the list is empty.
        // A failed refresh with items shown keeps page 1.
        if (page > 1 || duoDuoTuiJianAdapter.getData().isEmpty()) {
            // Example: page 1 with an empty list drops to 0. The next load-more raises it back to
            // 1, so goodsSuccess treats that response as the first page and uses setNewData.
            page--;
        }
    }

    @Override
    public void goodsadFail(String string) {
    }

    @Override
    public void goodsSuccess(ArrayList<DuoDuoTuiJianBean> duoDuoTuiJianBena) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Page 1 replaces all items. Any later page is appended at the current end. For example,
        // 20 items already shown means page 2 is inserted starting at index 20.
        if (page == 1) {
            duoDuoTuiJianAdapter.setNewData(duoDuoTuiJianBena);
        } else {
            duoDuoTuiJianAdapter.addData(duoDuoTuiJianAdapter.getData().size(), duoDuoTuiJianBena);
        }

    }
}
