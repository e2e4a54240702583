/*
 * Full-screen image viewer for chat messages. A sticky EventBus list of QunLiaoBean messages
 * becomes one image address per message. ImageBrowseAdapter shows these in a ViewPager, opened at
 * the index from the intent extra "position". A message's text is used as the address directly or,
 * when it parses as a JSON object, its "message" field is used instead. The activity closes when
 * rl is tapped or when the adapter calls finsh().
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.message.adapter.ImageBrowseAdapter;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.net.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiaoTianChaKanDaTuActivity extends RxAppActivity implements ImageBrowseAdapter.ImageBrowseInterface{


    ViewPager viewpager;
    RelativeLayout rl;
    /**
     * Image addresses in message order; entry i is page i of the pager.
     */
    private ArrayList<String> arrayList;
    private ImageBrowseAdapter imageBrowseAdapter;
    private ArrayList<QunLiaoBean> imea;
    private int position;

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected void intView() {
        immersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.white).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        EventBus.getDefault().register(this);
        arrayList = new ArrayList<>();
        // Page to show first; it is applied in WeChatLoginEvent once the adapter is set.
        position = getIntent().getExtras().getInt("position");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sticky, so a list posted before this activity registered is still delivered; MAIN runs the
     * handler on the UI thread, where the pager may be changed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ArrayList<QunLiaoBean> messgaeBean) {
        for (int i = 0; i < messgaeBean.size(); i++) {

            String image = "";
            JSONObject json = null;
            // a message is either the image address itself or JSON holding it under "message"
            if (isGoodJson(messgaeBean.get(i).getMessage())) {
                try {
                    json = new JSONObject(messgaeBean.get(i).getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Gson may accept text that is not a JSON object. Then the JSONObject constructor
                // throws, json stays null and the raw message is kept. Example:
                // {"message":"a.jpg"} gives a.jpg.
                image = json != null ? json.optString("message") : messgaeBean.get(i).getMessage();

            } else {
                image = messgaeBean.get(i).getMessage();

            }

            arrayList.add(image);

        }

            L.i("图片链接地址====" + messgaeBean.get(messgaeBean.size()-1).getMessage());
        imageBrowseAdapter = new ImageBrowseAdapter(this, arrayList);
        viewpager.setAdapter(imageBrowseAdapter);
        // setCurrentItem has to follow setAdapter, since the pager has no pages to move to before
        // then.
        viewpager.setCurrentItem(position);
        imageBrowseAdapter.setImageBrowseInterface(this);
    }


    /**
     * Builds size placeholder ImageViews, each with the zanweitu mipmap as its background; size 0
     * gives an empty list.
     */
    protected List<ImageView> wrapOriginImageViewList(int size) {
        List<ImageView> initList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(LiaoTianChaKanDaTuActivity.this);
            imageView.setBackgroundResource(R.mipmap.zanweitu);
            initList.add(imageView);
        }
        return initList;
    }

    @Override
    public void doNext(long aLong) {

    }

    /**
     * True only for non-empty text that Gson's JsonParser accepts; null and empty text return
     * false without parsing.
     */
    public boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_liaotianchakandatu;
    }




    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl:
                finish();
                break;
        }
    }

    @Override
    public void finsh() {
        finish();
    }
}
