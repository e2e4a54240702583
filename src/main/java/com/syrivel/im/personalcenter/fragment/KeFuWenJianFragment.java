/*
 * Builds a one-page ViewPager of action buttons with a row of dot indicators in viewGroup. intView
 * registers the page listener, then initPageAdapter inflates kefu_one and routes its four buttons
 * to onClick, then initPointer creates one dot per page. That order matters because initPointer
 * sizes imageViews from viewPages. The picture button asks for storage permission and opens an
 * image chooser whose result is logged in onActivityResult. The camera button opens
 * CameraActivity, the ll_douyidou button posts a DouYiDouBean on EventBus, and llmingpian opens
 * XuanZheMingPiaActivity.
 */
package com.syrivel.im.personalcenter.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.carme.CameraActivity;
import com.syrivel.im.message.activity.XuanZheMingPiaActivity;
import com.syrivel.im.message.bean.DouYiDouBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class KeFuWenJianFragment extends RxBaseFrgment implements View.OnClickListener {
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Request codes that onActivityResult switches on; only REQUEST_PICK is launched by this
     * fragment.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private File tempFile;
    /**
     * ViewPager pages, filled once in initPageAdapter; the adapter reads count and views from this
     * list by position.
     */
    private ArrayList<View> viewPages = new ArrayList<View>();

    private PagerAdapter adapter;
    private VerifFriendBean verifFriendBean;
    private ImageView imageView;
    /**
     * One indicator per page, matched to viewPages by index.
     */
    private ImageView[] imageViews;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tupian:
                opentuku();
                break;
            case R.id.ll_xiangji://相机
                // CameraActivity opens only when both storage and camera permissions are granted;
                // a denial shows a toast.
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        startActivity(intent);
                    }


                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(getActivity(),"拒绝权限将无法打开相册",Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false, null);

                break;
            case R.id.ll_douyidou:
                // Posts a fresh DouYiDouBean on the default EventBus for whatever subscribers are
                // registered.
                EventBus.getDefault().post(new DouYiDouBean());
                break;
            case R.id.llmingpian:
                Intent intent=new Intent(getActivity(),XuanZheMingPiaActivity.class);
                // The extra key is used exactly as spelled here, so the receiving side must read
                // the same key.
                intent.putExtra("tpye",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void intView() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Marks dot i as selected and gives every other dot the plain shape: with 3 dots,
                // selecting page 1 styles dot 1 as selected and dots 0 and 2 as plain.
                for (int position = 0; position < imageViews.length; position++) {
                    imageViews[i].setBackgroundResource(R.drawable.banner_xuanzhong_shape);
                    if (i != position) {
                        imageViews[position].setBackgroundResource(R.drawable.banner_shape);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Must run before initPointer, because the dot count comes from viewPages.size().
        initPageAdapter();
        initPointer();
    }

    private void initPointer() {
        // With the single page added in initPageAdapter this makes one dot.
        imageViews = new ImageView[viewPages.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(getActivity());
            // LayoutParams sizes are in pixels: each dot is 25 by 25 with a 15-pixel left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
//                底部指示器布局设置
            params.setMargins(15, 0, 0, 0);
            imageView.setLayoutParams(params);
            imageView.setLayoutParams(params);
//                设置小图标左右边距

            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            // The first dot starts selected to match the ViewPager opening on page 0.
            if (i == 0) {
//                    默认选中第一张图片
                imageViews[i].setBackgroundResource(R.drawable.banner_xuanzhong_shape);
            } else {
//                    默认未被选中
                imageViews[i].setBackgroundResource(R.drawable.banner_shape);
            }
            viewGroup.addView(imageViews[i]);
        }
    }


    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous BasePresenter meets the base class's requirement; this fragment keeps
        // no presenter logic.
        return new BasePresenter() {
        };
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_danliaochatfunction;
    }

    @Override
    public void doNext(long num) {

    }

    private void opentuku() {
        // The gallery opens only after READ_EXTERNAL_STORAGE is granted; a denial shows a toast.
        PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chooser wraps the pick intent, and its result comes back to this fragment's
                // onActivityResult under REQUEST_PICK.
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
            }
            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(getActivity(),"拒绝权限将无法打开相册",Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("requestCodefrggment==============" + requestCode);
        L.i("resultCodefrggment==============" + resultCode);
        // Only RESULT_OK results are handled, and the resolved file path is only logged.
        switch (requestCode) {
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    L.i("路径=====================" + FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), uri));
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    L.i("路径=====================" + FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), android.net.Uri.fromFile(tempFile)));
                }
                break;
        }
    }



    private void initPageAdapter() {
        // Inflated with no parent so that instantiateItem can later attach it to the pager.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.kefu_one, null);
        LinearLayout ll_tupian = view.findViewById(R.id.ll_tupian);
        LinearLayout ll_xiangji = view.findViewById(R.id.ll_xiangji);
        LinearLayout ll_douyidou = view.findViewById(R.id.ll_douyidou);
        LinearLayout llmingpian = view.findViewById(R.id.llmingpian);
        ll_xiangji.setOnClickListener(this);
        ll_tupian.setOnClickListener(this);
        ll_douyidou.setOnClickListener(this);
        llmingpian.setOnClickListener(this);
        viewPages.add(view);
        // The adapter serves views straight from viewPages instead of creating them per position.
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                //container当前页面所属的容器
                //position页面的编号
                //这个方法什么时候调用:当页面要销毁的时候调用
                container.removeView(viewPages.get(position));
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                //view 当前视图对象
                // 底层会调用这个方法判断，这个方法的两个对象是否是相同的对象
                //object instantiateItem 方法的返回值对象
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //container 当前的viewpager。
                //position 就是要添加当前页面的位置
                //这个方法什么时候调用：创建将要滚动到的界面
                View view = viewPages.get(position);
                container.addView(view);
                return view;
            }
        };
        viewPager.setAdapter(adapter);
    }
}
