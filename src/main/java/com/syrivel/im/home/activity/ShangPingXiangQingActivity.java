/*
 * Shows one product's detail page. onResume asks the presenter for the product named by the "id"
 * extra, and goodsinfoSuccesss fills the banner, the detail-image list, the recommendation grid
 * and the seller, price, condition and delivery texts. Taps reach onViewClicked, which toggles a
 * favourite, contacts the seller, opens the shop or runs purchase checks before ordering. Tapping
 * a banner or detail image swaps the scroll content for a full-size image overlay (rlDatu), and
 * the title bar and status bar change style with scroll position. Product and friend data arrive
 * asynchronously, so the favourite, contact and shop clicks show a toast until they have loaded.
 */
package com.syrivel.im.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShangPingXiangQingCallBack;
import com.syrivel.im.home.adapter.ShangPingXiangTuAdapter;
import com.syrivel.im.home.adapter.WeiNiTuiJianAdapter;
import com.syrivel.im.home.bean.ShangPingTuPianXianShiBean;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.ShiMingRenZhengActivity;
import com.syrivel.im.personalcenter.activity.WalletOpeningShuoMingActivity;
import com.syrivel.im.prsenter.ShangPingXiangQingPrsenter;
import com.syrivel.im.utils.HomeItemDecorationS;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.NoYuanJiaoGlideImageLoader;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangPingXiangQingActivity extends RxAppActivity<ShangPingXiangQingCallBack, ShangPingXiangQingPrsenter> implements ShangPingXiangQingCallBack, OnBannerListener {
    RelativeLayout imageFanhui;
    TextView tvName;
    ImageView fenxiangImage;
    RelativeLayout rlShangpingfenxiang;
    Banner banner;
    RecyclerView tupianRecyclerview;
    TextView tvPrice;
    TextView tvShifouquanxin;
    TextView tvShifoubaoyou;
    RelativeLayout rltitle;
    ImageView imageDatu;
    RelativeLayout rlDatu;
    TextView tvDiqu;
    ImageView imageTouxiang;
    TextView tvDianjiaName;
    LinearLayout llDianpuxiangqing;
    TextView tvFengexian;
    ImageView imageRe;
    RecyclerView weinituijianRecyclerview;
    TextView tvZaishoubaibeishuliang;
    TextView tvShangpinmiaoshu;
    TextView tvContext;
    LinearLayout nestedscrollview;
    NestedScrollView huasong;
    RelativeLayout rltitles;
    RelativeLayout imageFanhuis;
    RelativeLayout rlShangpingfenxiangs;
    ImageView imageShifoushouchang;
    TextView tvShifousouchang;
    LinearLayout llShifoushoucang;
    TextView tvLianximaijia;
    TextView tvManggou;
    LinearLayout llButom;
    /**
     * Banner image URLs from the last product load. OnBannerClick indexes into this list with the
     * banner position, so it must keep the same order as the images handed to the banner.
     */
    private ArrayList<String> arrayList;
    private ShangPingXiangTuAdapter shangPingXiangTuAdapter;
    /**
     * Product id, read again from the "id" extra on every onResume.
     */
    private int goodsid;
    private WeiNiTuiJianAdapter weiNiTuiJianAdapter;
    /**
     * Null until the first successful load. Its collect value is 0 when the product is not a
     * favourite; otherwise it is the favourite record id that the delete request sends.
     */
    private ShangPingXiangQingBean shangPingXiangQingBean;
    /**
     * Result of the friend check that is requested after a load. It stays null when the product
     * belongs to the current user, because no check is sent in that case.
     */
    private VerifFriendBean verifFriendBean;


    @Override
    protected int getResLayout() {
        return R.layout.activity_shangpingxiangqing;
    }

    @Override
    public ShangPingXiangQingPrsenter initPresenter() {
        return new ShangPingXiangQingPrsenter();
    }

    @Override
    protected void intView() {
        // Resets the immersion bar and applies the non-fullscreen "PicAndColor" form used while
        // the page sits at the top. The scroll listener and both overlay-closing clicks reapply
        // exactly these two calls.
        immersionBar.reset().init();
        immersionBar.fullScreen(false).addTag("PicAndColor").init();
        // Registered here and unregistered in onDestroy. The sticky subscriber at the end of the
        // class can fire during this call.
        EventBus.getDefault().register(this);
        arrayList=new ArrayList<>();
        tupianRecyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        shangPingXiangTuAdapter= new ShangPingXiangTuAdapter(this);
        tupianRecyclerview.setAdapter(shangPingXiangTuAdapter);
        // Tapping a detail image hides the scroll content and shows that image full size in the
        // overlay. It also switches to the second title bar and a white status bar with dark text.
        shangPingXiangTuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rltitle.setVisibility(View.GONE);
                rltitles.setVisibility(View.VISIBLE);
                immersionBar.statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
                nestedscrollview.setVisibility(View.GONE);
                rlDatu.setVisibility(View.VISIBLE);
                Glide.with(context).load(shangPingXiangTuAdapter.getData().get(position).getGoods_img()).apply(RequestOptionsUtils.getchuoyichuo(context,imageDatu)).into(imageDatu);




            }
        });

        weinituijianRecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        weinituijianRecyclerview.addItemDecoration(new HomeItemDecorationS(this, 20, 2));
        weiNiTuiJianAdapter = new WeiNiTuiJianAdapter(this);
        weinituijianRecyclerview.setAdapter(weiNiTuiJianAdapter);
        // Opens this same activity with the recommended product's id in the "id" extra, which
        // onResume reads.
        weiNiTuiJianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ShangPingXiangQingActivity.this,ShangPingXiangQingActivity.class);
                intent.putExtra("id",weiNiTuiJianAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // At scrollY 0 or less, rltitle is shown with the default immersion bar. Any positive
        // scroll, even 1 px, swaps to rltitles with a white status bar and dark status text.
        huasong.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <=0) {
                   rltitle.setVisibility(View.VISIBLE);
                   rltitles.setVisibility(View.GONE);
                    immersionBar.reset().init();
                    immersionBar.fullScreen(false).addTag("PicAndColor").init();

                } else{
                    rltitle.setVisibility(View.GONE);
                    rltitles.setVisibility(View.VISIBLE);
                    immersionBar.statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

                }
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {//保存新的intent，onResume中读取新的商品id
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would keep returning the intent that first
        // started the activity.
        this.setIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back to the page reloads the
        // product and its favourite state. The "id" extra is required and must hold an Integer for
        // this cast.
        goodsid = (int) getIntent().getExtras().get("id");
        // A TreeMap gives the request parameters a key-sorted order.
        Map<String, String> map = new TreeMap<>();
        map.put("id", goodsid + "");
        // 获取SharedPreferences对象
        SharedPreferences sp = context.getSharedPreferences("USER",
                Context.MODE_APPEND);
        String userjson = sp.getString("userinfo","");
        String userjsonDetails = sp.getString("userinfoDetails","");
        // A guest with no stored "userinfo" string is sent as uid "0". Otherwise the uid comes
        // from HuoQuDiZhi's user bean.
        if (TextUtils.isEmpty(userjson)) {
            map.put("uid","0");
        }else {
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        }

        presenter.goodsinfo(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views into the fields above through ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Cases that navigate only set intent, and the single startActivity after the switch
        // launches it. Cases that stay on the page leave intent null.
        Intent intent=null;
        switch (view.getId()) {
            // Tapping the full-size image or its container (rl_datu below) closes the overlay and
            // restores the top title bar and the default immersion bar.
            case R.id.image_datu:
                rltitle.setVisibility(View.VISIBLE);
                rltitles.setVisibility(View.GONE);
                immersionBar.reset().init();
                immersionBar.fullScreen(false).addTag("PicAndColor").init();
                rlDatu.setVisibility(View.GONE);
                nestedscrollview.setVisibility(View.VISIBLE);


                break;
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_fanhuis:
                finish();
                break;
            // A collect of 0 sends an add request with type "1" and the product id as "context".
            // Any other value is taken as the favourite record id and sent as "id" to delete it.
            // Example: if an add returns 57, collect becomes 57, and the next tap deletes record
            // 57.
            case R.id.ll_shifoushoucang:
                if (shangPingXiangQingBean!=null){
                    Map<String,String>map=new TreeMap<>();
                    if (shangPingXiangQingBean.getCollect()==0){
                        //添加收藏
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("type", "1");
                        map.put("context", shangPingXiangQingBean.getId()+"");
                        map.put("source_id", "-1");
                        map.put("source_type", "0");

                        presenter.addcollection(MapProcessingUtils.getInstance().getMap(map));

                    }else{
                        //删除收藏
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("id", shangPingXiangQingBean.getCollect()+"");
                       presenter.delcollection(MapProcessingUtils.getInstance().getMap(map));

                    }

                }else{
                    // Reached when the product has not loaded yet or its load failed.
                    showToast("网络异常");
                }
                break;
            case R.id.tv_lianximaijia:
                // The friend check may not have returned yet, or it was never sent because this is
                // the user's own product.
                if (verifFriendBean==null){
                    showToast("网络异常");
                    break;
                }
                // An is_friend of 1 opens DanLiaoActivity with ctype "0" and the seller's fuid as
                // "touid". Any other value opens MingPianXiangQingActivity with the whole
                // verification bean and add_type "5".
                if (verifFriendBean.getIs_friend()==1){
                    intent=new Intent(ShangPingXiangQingActivity.this,DanLiaoActivity.class);
                    intent.putExtra("ctype","0");
                    intent.putExtra("touid",verifFriendBean.getFuid());

                }else{
                    intent=new Intent(this,MingPianXiangQingActivity.class);
                    intent.putExtra("verifFriendBean",verifFriendBean);
                    intent.putExtra("add_type","5");
                }
                break;
            case R.id.ll_dianpuxiangqing:
                if (shangPingXiangQingBean==null){
                    showToast("网络异常");
                    break;
                }
                intent=new Intent(this,DianPuXiangQingActivity.class);
                // Passes the seller's uid so the shop page can show that seller.
                intent.putExtra("userid",shangPingXiangQingBean.getUid());
                break;
            case R.id.rl_datu:
                rltitle.setVisibility(View.VISIBLE);
                rltitles.setVisibility(View.GONE);
                immersionBar.reset().init();
                immersionBar.fullScreen(false).addTag("PicAndColor").init();
                nestedscrollview.setVisibility(View.VISIBLE);
                rlDatu.setVisibility(View.GONE);
                break;
            // The purchase checks run in order. User info must be loaded, the wallet flag
            // is_pay_wallet must be nonzero, and an identity number must be present. The first
            // failing check opens WalletOpeningShuoMingActivity or ShiMingRenZhengActivity
            // instead; only when all pass does ZhunBeiXiaDanActivity receive the product bean.
            // These branches start their activities directly rather than through intent.
            case R.id.tv_manggou:
                if (HuoQuDiZhi.getInstance().getUserInfoBean()!=null){
                    if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum())) {

                            Intent intent21 = new Intent(this, ZhunBeiXiaDanActivity.class);
                            intent21.putExtra("bean",shangPingXiangQingBean);
                            startActivity(intent21);
                        } else {
                            Intent intent21 = new Intent(this, ShiMingRenZhengActivity.class);
                            startActivity(intent21);
                        }
                    } else {
                        Intent intent21 = new Intent(this, WalletOpeningShuoMingActivity.class);
                        startActivity(intent21);
                    }
                }else{
                    showToast("网络异常请稍后再试");
                }


                break;

        }
        if (intent != null) {
            startActivity(intent);
        }

    }
    @Override
    public void doNext(long l) {

    }


    @Override
    public void goodsinfoSuccesss(ShangPingXiangQingBean shangPingXiangQingBean) {
       // Kept for the click handlers and for the collection callbacks, which update its collect
       // value.
       this. shangPingXiangQingBean=shangPingXiangQingBean;
        // Cleared first, so a reload on a later onResume replaces the banner list instead of
        // appending to it.
        arrayList.clear();
        for (int i=0;i<shangPingXiangQingBean.getImg().size();i++){
            arrayList.add(shangPingXiangQingBean.getImg().get(i).getGoods_img());
        }
        banner.setImageLoader(new NoYuanJiaoGlideImageLoader());
        banner.setImages(arrayList);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setOnBannerListener(this);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // dimg feeds the tappable detail-image list, and goods feeds the recommendation grid.
        shangPingXiangTuAdapter.setNewData(shangPingXiangQingBean.getDimg());
        weiNiTuiJianAdapter.setNewData(shangPingXiangQingBean.getGoods());
        tvPrice.setText("￥"+shangPingXiangQingBean.getGoods_price());
        // An is_new of 0 shows "二手" (second-hand); any other value shows "全新" (new).
        if (shangPingXiangQingBean.getIs_new()==0){
            tvShifouquanxin.setText("二手");
        }else{
            tvShifouquanxin.setText("全新");
        }
        // delivery_type 1 shows "自提" (pickup), 2 shows "包邮" (free shipping) and 3 shows "不包邮"
        // (shipping not included). Any other value leaves the text as it was.
        if (shangPingXiangQingBean.getDelivery_type()==1){
            tvShifoubaoyou.setText("自提");
        }else if (shangPingXiangQingBean.getDelivery_type()==3){
            tvShifoubaoyou.setText("不包邮");
        }else if (shangPingXiangQingBean.getDelivery_type()==2){
            tvShifoubaoyou.setText("包邮");
        }
        tvDiqu.setText(shangPingXiangQingBean.getShip_address());
        Glide.with(context).load(shangPingXiangQingBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context,imageTouxiang)).into(imageTouxiang);
        tvDianjiaName.setText(shangPingXiangQingBean.getNick());
        tvZaishoubaibeishuliang.setText(shangPingXiangQingBean.getNum()+"");
        tvShangpinmiaoshu.setText(shangPingXiangQingBean.getName());
        tvContext.setText(shangPingXiangQingBean.getContent());
        // The icon follows collect: 0 loads the not-favourited image and any other value the
        // favourited one. The add and delete callbacks switch between the same two images.
        if (shangPingXiangQingBean.getCollect()==0){
            Glide.with(context).load(R.mipmap.shangpingweishouchang).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoushouchang);

        }else{
            Glide.with(context).load(R.mipmap.shangpinyishouchang).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoushouchang);

        }
        //判断是否是自己
        if (HuoQuDiZhi.getInstance().getUserBean().getUid().equals(shangPingXiangQingBean.getUid()+"")){
            tvLianximaijia.setVisibility(View.INVISIBLE);

        }else{
            tvLianximaijia.setVisibility(View.VISIBLE);
            Map<String,String>map=new TreeMap<>();
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("uid",  HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("fuid", shangPingXiangQingBean.getUid()+"");
            map.put("group_id", "0");

            presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map),1);
        }


    }


    @Override
    public void goodsinfoFail(String e) {
        showToast(e);
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean, int type) {
        // Stored for the contact-seller click, which cannot proceed until this has arrived.
        this.verifFriendBean=verifFriendBean;
    }

    @Override
    public void verif_friendFail(String e) {
        showToast(e);
    }

    @Override
    public void addcollectionSuccess(String status, int data) {
        showToast(status);
        Glide.with(context).load(R.mipmap.shangpinyishouchang).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoushouchang);
        shangPingXiangQingBean.setCollect(data);
    }

    @Override
    public void addcollectionFail(String e) {
        showToast(e);
    }

    @Override
    public void delcollectionSuccess(String status) {
        showToast(status);
        Glide.with(context).load(R.mipmap.shangpingweishouchang).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoushouchang);
        // Resetting collect to 0 makes the next tap send an add request again.
        shangPingXiangQingBean.setCollect(0);
    }

    @Override
    public void delcollectionFail(String e) {
        showToast(e);
    }

    /**
     * Opens the overlay on the banner image at the same index in arrayList. Unlike the
     * detail-image tap, it leaves the title bar and status bar as they are.
     */
    @Override
    public void OnBannerClick(int position) {
        nestedscrollview.setVisibility(View.GONE);
        rlDatu.setVisibility(View.VISIBLE);
        Glide.with(context).load(arrayList.get(position)).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageDatu);

    }


    /**
     * A sticky ShangPingTuPianXianShiBean event finishes this page on the main thread. This
     * includes an event posted before the page registered, which is delivered during registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShangPingTuPianXianShiBean bean) {
        finish();

    }

}
