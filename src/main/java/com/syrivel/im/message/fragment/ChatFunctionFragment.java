/*
 * Chat panel of extra actions: initPageAdapter inflates one page of action tiles into the
 * ViewPager, and initPointer then adds one indicator dot per page. Each tile click reaches
 * onClick. There, the picture, camera and file tiles first request runtime permissions through
 * PermissionsUtil. The red-packet and card tiles use the groupBean that onAttach takes from the
 * hosting QunLiaoActivity, and the red-packet tile also checks the user info held by HuoQuDiZhi.
 * Only the gallery pick is started for a result, and onActivityResult only logs the chosen file's
 * path.
 */
package com.syrivel.im.message.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.syrivel.im.message.activity.FaHongBaoActivity;
import com.syrivel.im.message.activity.QunLiaoActivity;
import com.syrivel.im.message.activity.XuanZheMingPiaActivity;
import com.syrivel.im.message.bean.GroupBean;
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
 * 底部添加
 */
public class ChatFunctionFragment extends RxBaseFrgment implements View.OnClickListener {
    ViewPager viewPager;
    LinearLayout viewGroup;
    private PagerAdapter adapter;
    /**
     * Pages in pager order; the adapter's count and views and the number of dots all come from
     * this list.
     */
    private ArrayList<View> viewPages = new ArrayList<View>();
    private ImageView imageView;
    /**
     * One dot per page, indexed by page position.
     */
    private ImageView[] imageViews;
    private final static int REQUEST_CAPTURE = 100;
    /**
     * Request code of the gallery chooser started in opentuku, matched in onActivityResult.
     */
    private final static int REQUEST_PICK = 101;
    /**
     * Set in the file-tile branch of onClick and read in the REQUEST_CAPTURE branch of
     * onActivityResult.
     */
    private File tempFile;
    private GroupBean groupBean;
    private int mytype = 0;

    public void setisd_orq(int type) {
        mytype = type;
    }


    @Override
    protected int getResLayout() {
        return R.layout.fragment_chatfunction;
    }

    @Override
    protected void intView() {

        //初始化控件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                //设置底部小点选中状态
                for (int i = 0; i < imageViews.length; i++) {
                    // The loop marks the selected dot on every pass and resets every other index,
                    // so only dot arg0 ends up highlighted; arg0 must be below imageViews.length.
                    imageViews[arg0].setBackgroundResource(R.drawable.banner_xuanzhong_shape);
                    if (arg0 != i) {
                        imageViews[i].setBackgroundResource(R.drawable.banner_shape);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Order matters: initPointer sizes the dot array from viewPages, so pages must be added
        // first or no dots would exist.
        initPageAdapter();
        initPointer();

    }

    /**
     * 创建指示器
     */
    private void initPointer() {
        //有几个ViewPager就创建多少个点
        imageViews = new ImageView[viewPages.size()];

        //创建小圆点
        for (int i = 0; i < imageViews.length; i++) {
            // Each dot is 25 by 25 px with a 15 px left margin.
            imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams para;
            para = new LinearLayout.LayoutParams(25, 25);
            para.setMargins(15, 0, 0, 0);//android:layout_margin左，上，右，下
            imageView.setLayoutParams(para);
            imageView.setLayoutParams(para);
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            // The first dot starts selected because the pager opens on page 0.
            if (i == 0) {
                //默认选中页的点
                imageViews[i].setBackgroundResource(R.drawable.banner_xuanzhong_shape);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.banner_shape);
            }

            // Dots are added to viewGroup in page order, so the child order matches page
            // positions.
            viewGroup.addView(imageViews[i]);
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onClick(View v) {
        // Only tiles given this listener in initPageAdapter arrive here.
        switch (v.getId()) {

            case R.id.ll_tupian:
                //选择发送图片
                opentuku();
                break;
            // Asks for camera and storage permission, then opens CameraActivity with plain
            // startActivity, so no result comes back to this fragment.
            case R.id.ll_xiangji:
                //选择打开相机
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, null);
                break;
            case R.id.ll_honhbao:
                //选择红包
                if (groupBean == null) {
                    // With no groupBean the case stops here, before any getGroup() call.
                    showToast("服务器异常请稍后再试");
                    break;
                }
                // Without user info, a network toast is shown. If is_pay_wallet is 0, the
                // wallet-opening screen opens. If it is non-zero but IdentifyNum is empty,
                // ShiMingRenZhengActivity opens. Only a wallet plus an identity number opens
                // FaHongBaoActivity, with type 1, the group id and the member count.
                if (HuoQuDiZhi.getInstance().getUserInfoBean() != null) {
                    Intent intent;
                    if (HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() != 0) {
                        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum())) {
                            intent = new Intent(getActivity(), FaHongBaoActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("target_id", groupBean.getGroup().getId());
                            intent.putExtra("renshu", groupBean.getList().size());
                        } else {
                            intent = new Intent(getActivity(), ShiMingRenZhengActivity.class);
                        }
                    } else {
                        intent = new Intent(getActivity(), WalletOpeningShuoMingActivity.class);
                    }
                    startActivity(intent);
                } else {
                    showToast("网络异常请稍后再试");
                }
                break;
            // No action here; this tile and the one below are set INVISIBLE in initPageAdapter.
            case R.id.ll_zhangzhang:
                //转账
                break;
            case R.id.ll_douyidou:
                //斗一斗
                break;
            // The intent declared in this case is in scope for the whole switch, and the
            // llmingpian case reuses it below.
            case R.id.ll_shoucang:
                //我的收藏
                Intent intent = new Intent(getActivity(), WoDeShouChangActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("ctype", 1);
                startActivity(intent);
                break;
            case R.id.llmingpian:
                //选择名片
                if (groupBean == null) {
                    showToast("服务器异常请稍后再试");
                    break;
                }
                intent = new Intent(getActivity(), XuanZheMingPiaActivity.class);
                // Passes the group's name and id with type 2 to the card picker.
                intent.putExtra("name", groupBean.getGroup().getName());
                intent.putExtra("fuid", groupBean.getGroup().getId());
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Hidden tile (INVISIBLE in initPageAdapter). After the read permission is granted, it
            // builds a path under external storage /image/ named from currentTimeMillis plus
            // ".png". It posts that File on the default EventBus and opens an ACTION_GET_CONTENT
            // intent for any type without waiting for a result.
            case R.id.ll_wenjian:
                //选择文件
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                                System.currentTimeMillis() + ".png");
                        EventBus.getDefault().post(tempFile);
                        intent.setDataAndType(Uri.fromFile(tempFile), "*/*");
                        startActivity(intent);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
                break;
        }
    }

    //打开相册
    private void opentuku() {
        // After the read permission is granted, opens an image chooser with REQUEST_PICK, so the
        // chosen image comes back to onActivityResult.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent picIntebt = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(picIntebt, "请选择图片"), REQUEST_PICK);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toast.makeText(getActivity(), "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("requestCodefrggment==============" + requestCode);
        L.i("resultCodefrggment==============" + resultCode);
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    L.i("路径=====================" + FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), Uri.fromFile(tempFile)));
                }
                break;

            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's Uri is only resolved to a path and logged.
                    Uri uri = data.getData();
                    L.i("路径=====================" + FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), uri));
                }
                break;
        }
    }

    private void initPageAdapter() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating with a null root leaves the page without the layout params of its root
        // element.
        View view = inflater.inflate(R.layout.viewpager_one, null);
        //发送图片
        LinearLayout ll_tupian = view.findViewById(R.id.ll_tupian);
        //打开相机
        LinearLayout ll_xiangji = view.findViewById(R.id.ll_xiangji);
        //红包
        LinearLayout ll_honhbao = view.findViewById(R.id.ll_honhbao);
        //转账
        LinearLayout ll_zhangzhang = view.findViewById(R.id.ll_zhangzhang);
        //斗一斗
        LinearLayout ll_kongjian = view.findViewById(R.id.ll_douyidou);
        //收藏夹
        LinearLayout ll_shoucang = view.findViewById(R.id.ll_shoucang);
        LinearLayout ll_wenjian = view.findViewById(R.id.ll_wenjian);
        LinearLayout llmingpian = view.findViewById(R.id.llmingpian);
        ll_tupian.setOnClickListener(this);
        ll_xiangji.setOnClickListener(this);
        ll_honhbao.setOnClickListener(this);
        ll_zhangzhang.setOnClickListener(this);
        ll_kongjian.setOnClickListener(this);
        ll_shoucang.setOnClickListener(this);
        ll_wenjian.setOnClickListener(this);

        // INVISIBLE hides these tiles but keeps their space, so the visible tiles keep their
        // places.
        ll_wenjian.setVisibility(View.INVISIBLE);
        ll_zhangzhang.setVisibility(View.INVISIBLE);
        ll_kongjian.setVisibility(View.INVISIBLE);
        llmingpian.setOnClickListener(this);

        // Only one page is added, so the pager shows one page and initPointer creates a single
        // dot.
        viewPages.add(view);

        //每个页面的view数据
        //填充ViewPager的数据适配器
        adapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page object is its View, so identity is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewPages.get(position));

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The stored view is reused each time; destroyItem must have removed it from its
                // parent before it can be added again.
                View view = viewPages.get(position);
                container.addView(view);
                return view;
            }

        };
        viewPager.setAdapter(adapter);
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a QunLiaoActivity, or this cast throws ClassCastException; getGroupBean
        // may give null, which the click cases check.
        groupBean = ((QunLiaoActivity) context).getGroupBean();
    }

    @Override
    public void doNext(long id) {

    }
}
