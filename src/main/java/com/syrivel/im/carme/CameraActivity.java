/*
 * Shows a camera view that either takes a photo or records a video, then closes. Each result is
 * wrapped in a CameraBean typed "pic" or "video" with its File and posted on the default EventBus.
 * A photo arrives as a Bitmap and is first written to disk by saveBitmap. A video arrives as a
 * path string that is used as it is. The cameraview field is assigned when ButterKnife.bind runs
 * in onCreate, through CameraActivity_ViewBinding.
 */
package com.syrivel.im.carme;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class CameraActivity extends RxAppActivity {

    /**
     * Left package-private so that CameraActivity_ViewBinding can assign the view with id
     * R.id.cameraview.
     */
    JCameraView cameraview;
    /**
     * Replaced with a new bean in each capture or record callback, just before it is posted.
     */
    private CameraBean bean;

    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous presenter that overrides nothing.
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        // Recorded videos are saved under the external storage root.
        cameraview.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath());
        cameraview.setMediaQuality(1600000);
        // Both error callbacks show a toast and then finish, so the screen does not stay open
        // after a camera failure or a missing audio permission.
        cameraview.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                showToast("相机出错");
                finish();
            }

            @Override
            public void AudioPermissionError() {
                showToast("没有相关权限");
                finish();
            }
        });
        //JCameraView监听
        cameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                bean = new CameraBean();
                bean.setType("pic");
                // saveBitmap returns null on failure, and then no event is posted, but the
                // activity still finishes.
                File picture = saveBitmap(bitmap);
                bean.setFile(picture);
                if (picture != null) {
                    EventBus.getDefault().post(bean);
                }
                finish();

            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                L.i("视频路劲=====" + url);
                bean = new CameraBean();
                bean.setType("video");
                // The recorded url is used directly as a file path.
                bean.setFile(new File(url));
                if (bean != null) {
                    EventBus.getDefault().post(bean);
                }
                finish();

            }
        });
        // The left button closes the screen without posting any result.
        cameraview.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Clicking the right button does nothing.
        cameraview.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns cameraview through CameraActivity_ViewBinding, which fails if the layout has no
        // R.id.cameraview.
        ButterKnife.bind(this);
    }

    /**
     * Writes the bitmap as a PNG into an image folder under external storage and returns that
     * File. On a stream error the exception is printed and null is returned.
     */
    public File saveBitmap(Bitmap bitmaps) {
        // The file name is the current epoch millis plus ".png", for example 1700000000000.png,
        // inside the folder path returned by checkDirPath.
        File file = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".png");

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // compress returns false when the bitmap cannot be encoded, and then the stream is
                // closed and null returned. Android ignores the quality value 90 for PNG, since
                // PNG is lossless.
                if (!bitmaps.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
                    outputStream.close();
                    return null;
                }
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        return file;
        }

    /**
     * Empty implementation, so the number passed in is ignored.
     */
    @Override
    public void doNext(long number) {

    }

}
