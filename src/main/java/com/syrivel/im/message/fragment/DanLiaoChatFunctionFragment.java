/*
 * Builds the function panel for a single chat: a ViewPager holding one inflated page of entries,
 * with a row of dot indicators under it. Each entry sends its click through onClick, which either
 * asks for a permission, opens an activity or posts an event on EventBus. onAttach takes the
 * VerifFriendBean from the host DanLiaoActivity. initPageAdapter reads that bean to decide whether
 * the red-packet and transfer entries show, so it must be set before intView runs. initPointer
 * sizes its dots from viewPages, so the adapter has to be filled first; images picked from the
 * gallery come back through onActivityResult.
 */
package com.syrivel.im.message.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.carme.CameraActivity;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.FaHongBaoActivity;
import com.syrivel.im.message.activity.XuanZheMingPiaActivity;
import com.syrivel.im.message.activity.ZhuanZhuangActiviy;
import com.syrivel.im.message.bean.DouYiDouBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.personalcenter.activity.ShiMingRenZhengActivity;
import com.syrivel.im.personalcenter.activity.WalletOpeningShuoMingActivity;
import com.syrivel.im.personalcenter.activity.WoDeShouChangActivity;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 单聊功能面板的fragment
 */
public class DanLiaoChatFunctionFragment extends RxBaseFrgment implements View.OnClickListener {

    /**
     * intView registers a listener and sets the adapter on this pager, so it must be assigned
     * before intView runs.
     */
    ViewPager viewPager;
    /**
     * initPointer appends one dot ImageView per page to this container.
     */
    LinearLayout viewGroup;
    /**
     * Supplies the adapter's count and its views, and sets how many dots initPointer creates;
     * initPageAdapter adds exactly one page.
     */
    private ArrayList<View> viewPages = new ArrayList<>();//设置页面
    private PagerAdapter adapter;
    /**
     * Indexed by page position, so onPageSelected can use the pager position directly as an index.
     */
    private ImageView[] imageViews;// 创建一个点的数组;
    /**
     * Holds only the last dot created; each pass of initPointer's loop overwrites it after storing
     * the dot in imageViews.
     */
    private ImageView imageView;// 一个点;
    /**
     * Request codes checked in onActivityResult; of the two, only REQUEST_PICK is passed to
     * startActivityForResult in this class, from opentuku.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * Assigned in the file entry's permission callback and posted on EventBus; the REQUEST_CAPTURE
     * branch builds a Uri from it.
     */
    private File tempFile;
    /**
     * The chat partner: its fuid goes out as target_id for red packets, the whole bean goes to
     * transfers, and its fuid and uid decide whether the money entries show.
     */
    private VerifFriendBean verifFriendBean;
    /**
     * onAttach overwrites this field with the host activity's bean, so a value set before attach
     * is replaced and only a value set after attach stays.
     */
    public void setVerifFriendBean(VerifFriendBean verifFriendBean) {
        this.verifFriendBean = verifFriendBean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_danliaochatfunction;
    }

    @Override
    protected void intView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //被选中时
            public void onPageSelected(int position) {

                // 设置背景，实现点的选中效果；
                for (int i = 0; i < imageViews.length; i++) {
                    // Highlights the dot at the selected position and resets every other dot. For
                    // example, with three dots and position 1, dot 1 gets banner_xuanzhong_shape
                    // and dots 0 and 2 get banner_shape.
                    imageViews[position]
                            .setBackgroundResource(R.drawable.banner_xuanzhong_shape);
                    // 设置当前的点被选中之后别的点的背景，实现点的未选中效果；
                    if (position != i) {
                        imageViews[i].setBackgroundResource(R.drawable.banner_shape);
                    }
                }

            }

            //滑动状态
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // initPageAdapter must run first: initPointer sizes the dot array from viewPages, and with
        // the order reversed no dots would be created.
        initPageAdapter();
        initPointer();
    }

    @Override
    public BasePresenter initPresenter() {
        // Presenter with no behaviour; this panel makes no presenter calls.
        return new BasePresenter() {
        };
    }

    /***
     * 添加点的内容
     */
    private void initPointer() {
        // One dot per page; the current single page gives one dot.
        imageViews = new ImageView[viewPages.size()];
        for (int i = 0; i < imageViews.length; i++) {
            // 创建一个点;
            imageView = new ImageView(getActivity());

            // LayoutParams take pixels, so each dot is 25 by 25 px with a 15 px left margin
            // between dots.
            LinearLayout.LayoutParams margin1 = new LinearLayout.LayoutParams(25,
                    25);

            //设置点的间距;
            margin1.setMargins(15, 0, 0, 0);
            imageView.setLayoutParams(margin1);

            imageView.setLayoutParams(margin1);
            //设置点两边的边距;
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;

            // 设置默认被选中的点；
            if (i == 0) {
                // Dot 0 starts highlighted to match the ViewPager's initial page, position 0.
                imageViews[i].setBackgroundResource(R.drawable.banner_xuanzhong_shape);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.banner_shape);
            }

            // Nothing clears viewGroup first, so calling initPointer again would add a second row
            // of dots.
            viewGroup.addView(imageViews[i]);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each id handled here belongs to an entry wired to this listener in initPageAdapter.
        switch (view.getId()) {
            //图片
            case R.id.ll_tupian:
                opentuku();
                break;

            //相机
            case R.id.ll_xiangji:

                // The camera needs both READ_EXTERNAL_STORAGE and CAMERA; once they are granted,
                // CameraActivity starts without a request code, so no result comes back here.
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        startActivity(intent);


                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, null);

                break;

            //红包
            case R.id.ll_honhbao:
                // Returns before building any intent when user info has not loaded, because the
                // checks below dereference it.
                if (HuoQuDiZhi.getInstance().getUserInfoBean() == null) {
                    showToast("网络异常请稍后再试");
                    return;
                }
                // Gate order: Is_pay_wallet equal to 0 leads to WalletOpeningShuoMingActivity; a
                // nonzero value with an empty IdentifyNum leads to ShiMingRenZhengActivity;
                // otherwise FaHongBaoActivity opens with type 2 and the friend's fuid as
                // target_id.
                if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                    if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum())) {
                        intent=new Intent(getActivity(), FaHongBaoActivity.class);
                        intent.putExtra("type", 2);
                                intent.putExtra("target_id",verifFriendBean.getFuid());
                    } else {
                        intent=new Intent(getActivity(), ShiMingRenZhengActivity.class);
                    }

                } else {
                    intent=new Intent(getActivity(), WalletOpeningShuoMingActivity.class);
                }
                // Every branch above assigns intent, so one startActivity covers all three
                // outcomes.
                startActivity(intent);

                break;
            //文件
            case R.id.ll_wenjian:
                // Once READ_EXTERNAL_STORAGE is granted, it posts a new timestamped .png File on
                // EventBus, so subscribers get it before the picker opens, and then starts
                // ACTION_GET_CONTENT for any type.
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // 成功回调
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Naming the file from currentTimeMillis gives each grant a new name
                        // rather than reusing an earlier file.
                        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".png");
                        EventBus.getDefault().post(tempFile);
                        // Started with startActivity rather than for a result, so whatever the
                        // picker returns never reaches this fragment's onActivityResult.
                        intent.setDataAndType(Uri.fromFile(tempFile), "*/*");
                        startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        //失败回调
                        Toast
                                .makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG)
                                .show();
                    }

                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);

                break;
            //转账
            case R.id.ll_zhangzhang:
                // Runs the same three-step wallet gate as the red-packet entry, but on success
                // opens ZhuanZhuangActiviy with the whole VerifFriendBean under "verifFriendBean".
                if (HuoQuDiZhi.getInstance().getUserInfoBean() == null) {
                    showToast("网络异常请稍后再试");
                    return;
                }
                if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                    if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum())) {
                        intent=new Intent(getActivity(), ZhuanZhuangActiviy.class);
                        intent.putExtra("verifFriendBean",verifFriendBean);
                    } else {
                        intent=new Intent(getActivity(), ShiMingRenZhengActivity.class);
                    }

                } else {
                    intent=new Intent(getActivity(), WalletOpeningShuoMingActivity.class);
                }
                startActivity(intent);

                break;
            //抖一抖
            case R.id.ll_douyidou:
                // Posts an empty DouYiDouBean on the default EventBus; what happens next depends
                // entirely on its subscribers.
                EventBus.getDefault().post(new DouYiDouBean());
                break;

            //收藏
            case R.id.ll_shoucang:

                intent=new Intent(getActivity(), WoDeShouChangActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("ctype",0);
                startActivity(intent);
                break;
            case R.id.llmingpian:
                // The extra key is "tpye" as written, so the receiving activity must read that
                // exact key.
                intent=new Intent(getActivity(), XuanZheMingPiaActivity.class);
                intent.putExtra("tpye",0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void opentuku() {

        // After READ_EXTERNAL_STORAGE is granted, it shows a chooser over MediaStore's external
        // images with ACTION_PICK. It starts the chooser from this fragment with REQUEST_PICK, so
        // the result arrives in this fragment's onActivityResult.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                // 成功回调
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
                //调用外部相册
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                //失败回调
                Toast
                        .makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG)
                        .show();
            }

        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("requestCodefrggment==============" + requestCode);
        L.i("resultCodefrggment==============" + resultCode);

        // Results other than RESULT_OK are ignored; in both branches the resolved path is only
        // logged.
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == Activity.RESULT_OK) {

                    // Turns tempFile into a file Uri and then into a path through FileUtil.
                    String fileUri = FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), Uri.fromFile(tempFile));

                    L.i("路径=====================" + fileUri);

                }
                break;
            case REQUEST_PICK://调用相册后返回
                if (resultCode == Activity.RESULT_OK) {

                    // The gallery puts the chosen image's content Uri in data, which FileUtil
                    // resolves to a file path.
                    Uri uri = data.getData();
                    String fileUri = FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), uri);

                    L.i("路径=====================" + fileUri);

                }
                break;
            default:
                break;
        }

    }

    private void initPageAdapter() {

        // Inflated with no parent, so the layout_ attributes of the root are not applied.
        View kefu_one = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_one, null);


        LinearLayout tupian = kefu_one.findViewById(R.id.ll_tupian);
        LinearLayout xiangji = kefu_one.findViewById(R.id.ll_xiangji);
        LinearLayout honhbao = kefu_one.findViewById(R.id.ll_honhbao);
        LinearLayout zhangzhang = kefu_one.findViewById(R.id.ll_zhangzhang);
        LinearLayout douyidou = kefu_one.findViewById(R.id.ll_douyidou);
        LinearLayout shoucang = kefu_one.findViewById(R.id.ll_shoucang);
        LinearLayout wenjian = kefu_one.findViewById(R.id.ll_wenjian);

        LinearLayout llmingpian = kefu_one.findViewById(R.id.llmingpian);
        tupian.setOnClickListener(this::onClick);
        xiangji.setOnClickListener(this::onClick);

        // Hides red packet and transfer when fuid is 1 or uid is "1"; INVISIBLE keeps their space,
        // so the other entries stay in place. verifFriendBean must be non-null here.
        if (verifFriendBean.getFuid()==1||verifFriendBean.getUid().equals("1")){
            honhbao.setVisibility(View.INVISIBLE);
            zhangzhang.setVisibility(View.INVISIBLE);
        }else {
            honhbao.setVisibility(View.VISIBLE);
            zhangzhang.setVisibility(View.VISIBLE);
        }
        honhbao.setOnClickListener(this::onClick);
        zhangzhang.setOnClickListener(this::onClick);
        douyidou.setOnClickListener(this::onClick);
        shoucang.setOnClickListener(this::onClick);
        wenjian.setOnClickListener(this::onClick);
        // The file entry keeps its click listener but is hidden with INVISIBLE, so its slot stays
        // empty.
        wenjian.setVisibility(View.INVISIBLE);

        llmingpian.setOnClickListener(this::onClick);


        viewPages.add(kefu_one);//添加布局;

        // 设置适配器。
        adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView(viewPages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewPages.get(position);
                container.addView(view);
                return view;

            }


            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };

        viewPager.setAdapter(adapter);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to DanLiaoActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        verifFriendBean = ((DanLiaoActivity) (context)).getVerifFriendBean();
    }

    @Override
    public void doNext(long number) {

    }
}
