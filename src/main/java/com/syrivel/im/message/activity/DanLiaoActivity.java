/*
 * Runs a one-to-one chat screen for the peer named by the "touid" and "ctype" extras: history from
 * AppContent.cardServicel.getChatData is sorted by time and shown through DanLiaoAdapter, which
 * shares arrayList with this class. A send parks its payload in a field and calls
 * yanzhengshifoukeyifaxiaoxi, which asks the presenter whether sending is allowed.
 * verify_chatSuccess then stores the row with fasongchauru, sends a pipe-delimited form over
 * WebSocketManager and appends it; pictures, voice and video first pass through presenter.upload
 * and finish in uploadSuccess. Incoming rows and acknowledgements arrive as EventBus events, and
 * every send reads verifFriendBean, filled through verif_friendSuccess after onResume requests it.
 */
package com.syrivel.im.message.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DanLiaoCallBack;
import com.syrivel.im.carme.CameraBean;
import com.syrivel.im.message.adapter.DanLiaoAdapter;
import com.syrivel.im.message.bean.DanLiaoFaSongZhiHouZijiHuidiao;
import com.syrivel.im.message.bean.DanLiaoMessageBean;
import com.syrivel.im.message.bean.DanLiaoQiangHongBaoChengGongBean;
import com.syrivel.im.message.bean.DouYiDouBean;
import com.syrivel.im.message.bean.GeRenRedEnvelopeBean;
import com.syrivel.im.message.bean.QiongKOngLiaoTianJiLuBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.ReceivetransferBean;
import com.syrivel.im.message.bean.ShouCangDanLiaoBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.message.bean.XuanZheMingPiaBean;
import com.syrivel.im.message.bean.YuYingBean;
import com.syrivel.im.message.bean.ZhuanZhangChengGongBean;
import com.syrivel.im.message.fragment.ChatEmotionFragment;
import com.syrivel.im.message.fragment.DanLiaoChatFunctionFragment;
import com.syrivel.im.message.fragment.YuYinFragment;
import com.syrivel.im.message.imInterface.ImJieshou;
import com.syrivel.im.message.popupwindow.ImItemPopupWindow;
import com.syrivel.im.message.shiping.ShiPInBoFangActivity;
import com.syrivel.im.message.utils.LiaoTianTimeJiSuan;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.DanLiaoPrsenter;
import com.syrivel.im.utils.ActivityUtils;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.GlobalOnItemClickManagerUtils;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.KeyboardUtil;
import com.syrivel.im.utils.MediaManager;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.ScreenShotListenManager;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DanLiaoActivity extends RxAppActivity<DanLiaoCallBack, DanLiaoPrsenter> implements ScreenShotListenManager.OnScreenShotListener, DanLiaoCallBack, DanLiaoAdapter.QunLiaoInterface, KeyboardUtil.OnSoftKeyboardChangeListener, DanLiaoAdapter.GifListener {

    /**
     * The bound views below are filled by ButterKnife.bind in onCreate, after super.onCreate; any
     * code that touches them must run after that bind.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.biaoqing)
    ImageView biaoqing;
    @BindView(R.id.imageyuying)
    ImageView imageyuying;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.imagejiahao)
    ImageView imagejiahao;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.ll_zhezhao)
    LinearLayout llZhezhao;
    @BindView(R.id.ll_gongnenngkuan)
    LinearLayout llGongnenngkuan;
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.lay_edit)
    FrameLayout layEdit;
    @BindView(R.id.rl_liaotianneirong)
    RelativeLayout rlLiaotianneirong;
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_queding)
    ImageView tvQueding;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;

    /**
     * Rows on screen. The adapter is built on this same list object, so every add, remove or clear
     * here must be followed by a notify call on the adapter, or the view and the list disagree.
     */
    private ArrayList<QunLiaoBean> arrayList;
    private DanLiaoAdapter adapter;
    /**
     * Created in intView, started in onResume while the activity is in the foreground, and stopped
     * in onStop and onDestroy; onDestroy also sets it to null.
     */
    private ScreenShotListenManager shotListenManager;
    /**
     * Conversation kind from the "ctype" extra; it is part of every getChatData query, so a wrong
     * value loads another conversation's rows.
     */
    private String ctype;
    private String nanm;
    /**
     * Peer id from the "touid" extra; getInt gives 0 when the extra is missing. The value 1 hides
     * tvQueding and makes dianjitouxiang do nothing.
     */
    private int touid;
    /**
     * Loaded once in intView and played on llContent whenever an mtype 7 row is shown, received or
     * sent.
     */
    private Animation anim;

    /**
     * Returns the last bean delivered to verif_friendSuccess, or null before the first response
     * arrives.
     */
    public VerifFriendBean getVerifFriendBean() {
        return verifFriendBean;
    }

    /**
     * Written only in verif_friendSuccess. verify_chatSuccess, verify_chatFail and uploadSuccess
     * all read its head and names, so a send before the first verif_friend response has nothing to
     * read.
     */
    private VerifFriendBean verifFriendBean;
    /**
     * Page index for getChatData; nothing in this class changes it, so every load asks for page 0.
     */
    private int page = 0;

    @Override
    public DanLiaoPrsenter initPresenter() {
        return new DanLiaoPrsenter();
    }


    /**
     * Sets up the screen and loads history. Order matters: the adapter must exist before the list
     * is filled and sorted, and EventBus registration comes after the first load, so sticky events
     * delivered at once append to the loaded rows.
     */
    @Override
    protected void intView() {
        // Animation used for mtype 7 rows; it must be loaded before the loop at the end of this
        // method can play it.
        anim = AnimationUtils.loadAnimation(this, R.anim.myanim);
        //监听键盘高度变化改变Activity界面大小
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);

        imJieshou = new ImJieshou();
        arrayList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Fragments restored by the FragmentManager are looked up by the same tags showFragment
        // uses, so showFragment shows an existing instance instead of adding a second one.
        chatEmotionFragment = (ChatEmotionFragment) fragmentManager.findFragmentByTag(ChatEmotionFragment.class.getName());
        chatFunctionFragment = (DanLiaoChatFunctionFragment) fragmentManager.findFragmentByTag(DanLiaoChatFunctionFragment.class.getName());
        yuYinFragment = (YuYinFragment) fragmentManager.findFragmentByTag(YuYinFragment.class.getName());

        // A custom LinearLayoutManager from this package; with stackFromEnd set, a short history
        // sits at the bottom of the screen, next to the input bar.
        WrapContentLinearLayoutManagerS linearLayoutManager = new WrapContentLinearLayoutManagerS(this);
        linearLayoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(linearLayoutManager);

        recyclerview.addItemDecoration(
                new RecycleViewDivider(this, 0, 0, getResources().getColor(R.color.white))
        );
        // The adapter holds a reference to arrayList, so the later addAll and sort are seen once
        // notifyDataSetChanged runs.
        adapter = new DanLiaoAdapter(DanLiaoActivity.this, arrayList);
        recyclerview.setAdapter(adapter);
        L.i("arrayList=======" + arrayList.size());
        adapter.notifyDataSetChanged();
        adapter.setQunLiaoInterface(this);
        adapter.setGifListener(this);
        // Pull-to-refresh only redraws the same rows and ends the refresh; page is not advanced,
        // so no older history is loaded.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        smartfreshlayout.setRefreshHeader(mClassicsHeader);
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.notifyDataSetChanged();

                smartfreshlayout.finishRefresh();
                smartfreshlayout.finishLoadMore();
            }
        });
        // Swaps the send button and the plus button as the text changes.
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so input of only spaces counts as empty: the plus
                // button shows and tvFasong stays hidden.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvFasong.setVisibility(View.VISIBLE);
                    imagejiahao.setVisibility(View.GONE);
                } else {
                    tvFasong.setVisibility(View.GONE);
                    imagejiahao.setVisibility(View.VISIBLE);
                }
            }
        });
        // 表情切换按钮点击事件
        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(DanLiaoActivity.this);
        // 设置全局点击事件监听
        globalOnItemClickListener.attachToEditText(etContext);
        // Declares that item changes do not change the RecyclerView's own size.
        recyclerview.setHasFixedSize(true);
        // Only creates the manager; listening starts in onResume.
        shotListenManager = ScreenShotListenManager.newInstance(this);
        // The extras must carry "ctype" and "touid"; they select the conversation for the query
        // below.
        Bundle bundle = getIntent().getExtras();
        ctype = bundle.getString("ctype");
        touid = bundle.getInt("touid");
        // For peer 1 the top-right button is removed from the layout (GONE), while onNewIntent
        // uses INVISIBLE, which keeps its space.
        if (touid == 1) {
            tvQueding.setVisibility(View.GONE);
        } else {
            tvQueding.setVisibility(View.VISIBLE);
        }

        // Clears before loading so a repeated call does not duplicate rows.
        arrayList.clear();
        Map<String, String> map = new HashMap<>();
        // The query is keyed by own uid, peer touid and ctype; the result is copied into
        // arrayList, not shared.
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid", touid + "");
        map.put("ctype", ctype);
        List<QunLiaoBean> list = AppContent.cardServicel.getChatData(map, page);
        arrayList.addAll(list);
        // Sorts by time after converting values in seconds to milliseconds. A value is treated as
        // seconds when it has at least 3 fewer digits than the current time. With a 13-digit
        // current time, a 10-digit value is multiplied by 1000, and an 11- or 12-digit value is
        // kept. The comparator orders rows by the converted time.
        Collections.sort(arrayList, new Comparator<QunLiaoBean>() {
            @Override
            public int compare(QunLiaoBean o1, QunLiaoBean o2) {
                long time1 = o1.getUpdate_time();
                long time2 = o2.getUpdate_time();
                long a = System.currentTimeMillis();
                String sa = String.valueOf(time1);
                String sb = String.valueOf(time2);
                String sc = String.valueOf(a);
                time1 = (sc.length() - sa.length() >= 3 ? time1 * 1000 : time1);
                time2 = (sc.length() - sb.length() >= 3 ? time2 * 1000 : time2);
                return Long.compare(time1, time2);
            }
        });
        // One full redraw after the sort, since positions of all rows may have changed.
        adapter.notifyDataSetChanged();
        // All handlers here are sticky on the main thread, so the last sticky event of each type
        // posted before this call is delivered right away. Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Plays the animation once for each mtype 7 row whose message is still "0";
        // gifPlayComplete sets the message to "1", so a finished row does not replay on the next
        // load.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 7) {
                if (arrayList.get(i).getMessage().equals("0")) {
                    llContent.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Sizes the panel container to mKeyboardHeight so an opened panel takes the same height as the
     * keyboard.
     */
    private void initEmojiView() {

        ViewGroup.LayoutParams params = idContent.getLayoutParams();
        params.height = mKeyboardHeight;

        idContent.setLayoutParams(params);

    }

    /**
     * Panel height in pixels; nothing in this class assigns it again, so it stays 400.
     */
    int mKeyboardHeight = 400;

    /**
     * Reuses this activity for another conversation: setIntent makes later getIntent calls see the
     * new extras, and the list is reloaded for the new touid. The title and verifFriendBean are
     * refreshed by the verif_friend call in onResume, which runs after this method.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ctype = getIntent().getExtras().getString("ctype");
        touid = getIntent().getExtras().getInt("touid");
        // INVISIBLE keeps the button's space in the title bar, unlike the GONE used in intView.
        if (touid == 1) {
            tvQueding.setVisibility(View.INVISIBLE);
        } else {
            tvQueding.setVisibility(View.VISIBLE);
        }
        if (touid == 1) {
            tvQueding.setVisibility(View.INVISIBLE);
        } else {
            tvQueding.setVisibility(View.VISIBLE);
        }
        // Drops the previous conversation's rows before loading the new peer's history, then sorts
        // with the same rule as intView.
        arrayList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid", touid + "");
        map.put("ctype", ctype);
        List<QunLiaoBean> list = AppContent.cardServicel.getChatData(map, page);
        arrayList.addAll(list);
        Collections.sort(arrayList, new Comparator<QunLiaoBean>() {
            @Override
            public int compare(QunLiaoBean o1, QunLiaoBean o2) {
                long time1 = o1.getUpdate_time();
                long time2 = o2.getUpdate_time();
                long a = System.currentTimeMillis();
                String sa = String.valueOf(time1);
                String sb = String.valueOf(time2);
                String sc = String.valueOf(a);
                time1 = (sc.length() - sa.length() >= 3 ? time1 * 1000 : time1);
                time2 = (sc.length() - sb.length() >= 3 ? time2 * 1000 : time2);
                return Long.compare(time1, time2);
            }
        });
        // Full redraw, since the whole list was replaced.
        adapter.notifyDataSetChanged();
        // Same replay rule as in intView: only mtype 7 rows whose message is "0" start the
        // animation.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 7) {
                if (arrayList.get(i).getMessage().equals("0")) {
                    llContent.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Refreshes peer data each time the screen returns, with request type 0, so
     * verif_friendSuccess only updates the title and verifFriendBean.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A TreeMap keeps its keys in sorted order before the map is passed through
        // MapProcessingUtils.getMap.
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", touid + "");
        map.put("group_id", "0");
        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 0);
        // Screenshot listening starts only if ActivityUtils reports this activity in the
        // foreground.
        if (ActivityUtils.isForeground(DanLiaoActivity.this)) {
            if (shotListenManager != null) {
                shotListenManager.setListener(DanLiaoActivity.this);
                shotListenManager.startListen();
            }
        }
    }

    //用于接受消息
    private ImJieshou imJieshou;
    /**
     * Set in intView and used by showFragment to build each panel transaction.
     */
    private FragmentManager fragmentManager;
    /**
     * 软键盘的功能fragment
     */
    private DanLiaoChatFunctionFragment chatFunctionFragment;

    /**
     * super.onCreate runs first, then ButterKnife fills the bound view fields from the layout
     * given by getResLayout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_danliao;
    }

    /**
     * Handles the title bar and input bar buttons.
     */
    @OnClick({R.id.biaoqing, R.id.image_fanhui, R.id.imagejiahao, R.id.imageyuying, R.id.tv_fasong, R.id.tv_queding, R.id.rl_liaotianneirong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request type 1 makes verif_friendSuccess open the peer's profile screen instead of
            // only updating the title.
            case R.id.tv_queding:
                Map<String, String> map = new TreeMap<>();
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", touid + "");
                map.put("group_id", "0");
                presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 1);
                break;
            // Only non-blank text starts a send; the text itself is read later, in
            // verify_chatSuccess, once the check has passed.
            case R.id.tv_fasong:
                if (!TextUtils.isEmpty(etContext.getText().toString().trim())) {
                    yanzhengshifoukeyifaxiaoxi("chat");

                } else {
                    showToast("请输入要发送的内容");
                }
                break;
            case R.id.image_fanhui:
                finish();
                break;
            // Tapping the chat area closes both the keyboard and the panel container.
            case R.id.rl_liaotianneirong:
                hideKeyboard(etContext);
                idContent.setVisibility(View.GONE);
                break;
            // The voice panel opens only after both CAMERA and RECORD_AUDIO are granted; on denial
            // a toast is shown and no panel opens.
            case R.id.imageyuying:
                /*
                 * 语音
                 */
                PermissionsUtil.requestPermission(DanLiaoActivity.this, new PermissionListener() {
                            // Panel 3 is the voice panel; the keyboard is hidden so it does not
                            // cover the panel.
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                //用户授予了权限
                                showFragment(3);
                                hideKeyboard(etContext);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {
                                //用户拒绝了该权限
                                Toast.makeText(DanLiaoActivity.this, "拒绝权限将无法打开语音功能", Toast.LENGTH_LONG).show();
                            }
                        }, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO
                        }, false, null);

                break;
            // Panel 2 is the function panel; the keyboard is hidden so the two do not stack.
            case R.id.imagejiahao:
                /*
                 * 加功能
                 * */
                showFragment(2);
                hideKeyboard(etContext);
                break;
            // Panel 1 is the emotion panel.
            case R.id.biaoqing:
                /*
                 * 表情
                 * */
                showFragment(1);
                hideKeyboard(etContext);
                break;
        }
    }

    /**
     * Asks the presenter whether a message may be sent to touid. The server request always carries
     * "type" "1"; the type argument is passed unchanged to presenter.verify_chat, and
     * verify_chatSuccess and verify_chatFail branch on type strings with the same values, such as
     * "chat", "pic", "voice", "video", "3", "5", "6", "7", "13" and "23".
     */
    private void yanzhengshifoukeyifaxiaoxi(String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", touid + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.verify_chat(MapProcessingUtils.getInstance().getMap(map), type);
    }

    /**
     * 请求相机
     */
    private static final int REQUEST_CAPTURE = 100;
    /**
     * 请求相册
     */
    private final static int REQUEST_PICK = 101;
    /**
     * 表情
     */
    private ChatEmotionFragment chatEmotionFragment;
    /**
     * 语音
     */
    private YuYinFragment yuYinFragment;

    /**
     * Opens panel 1, 2 or 3 in the id_content container; any other value shows the empty
     * container. All panels are hidden first, so only one is visible at a time, and each is added
     * on first use and shown afterwards.
     */
    public void showFragment(int type) {
        idContent.setVisibility(View.VISIBLE);
        // Scrolls to the newest row, since the opened panel takes space under the list.
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideFragments(transaction);
        switch (type) {
            case 1:
                if (chatEmotionFragment == null) {
                    chatEmotionFragment = new ChatEmotionFragment();
                    transaction.add(R.id.id_content, chatEmotionFragment, ChatEmotionFragment.class.getName());
                } else {
                    transaction.show(chatEmotionFragment);
                }
                break;
            case 2:
                if (chatFunctionFragment == null) {
                    chatFunctionFragment = new DanLiaoChatFunctionFragment();
                    // The tag matches the lookup in intView, so a restored instance is found there
                    // and not added again.
                    transaction.add(R.id.id_content, chatFunctionFragment, DanLiaoChatFunctionFragment.class.getName());
                } else {
                    transaction.show(chatFunctionFragment);
                }
                break;
            case 3:
                if (yuYinFragment == null) {
                    yuYinFragment = new YuYinFragment();
                    transaction.add(R.id.id_content, yuYinFragment, YuYinFragment.class.getName());
                } else {
                    transaction.show(yuYinFragment);
                }
                break;
        }
        // A single commit carries the hides and the add or show together.
        transaction.commit();
    }

    /**
     * Hides each panel that has been created; panels never created are skipped because they are
     * null.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (chatEmotionFragment != null) {
            transaction.hide(chatEmotionFragment);
        }
        if (chatFunctionFragment != null) {
            transaction.hide(chatFunctionFragment);
        }
        if (yuYinFragment != null) {
            transaction.hide(yuYinFragment);
        }
    }

    /**
     * Id returned by fasongchauru for the last locally stored outgoing row. It goes out as "msgid"
     * on the socket and is stored as the row's chat_id, which the acknowledgement handler later
     * matches.
     */
    private long chat_id;

    /**
     * Pending payloads for the send kinds. Event handlers fill them before calling
     * yanzhengshifoukeyifaxiaoxi, and verify_chatSuccess or verify_chatFail reads the field that
     * belongs to the kind it is handling.
     */
    private GeRenRedEnvelopeBean geRenRedEnvelopeBean;
    private ReceivetransferBean receivetransferBean;
    private XuanZheMingPiaBean xuanZheMingPiaBean;
    private DouYiDouBean douYiDouBean;
    private ZhuanZhangChengGongBean zhuanZhangChengGongBean;
    private YuYingBean yuYingBean;
    private ShouCangDanLiaoBean shouCangDanLiaoBean;
    private CameraBean cameraBean;
    /**
     * Set only by the File event and read once by onActivityResult, which clears it after use.
     */
    private File tempFile;//拍照的图片

    //用于接受消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(DanLiaoMessageBean danLiaoMessageBean) {
        // Handles a message from the peer. Events from any other sender are ignored. mtype 23
        // reloads the whole history from the store; other kinds become a new row that is inserted
        // and the list sorted again.
        if (danLiaoMessageBean.getUid() == touid) {
            if (danLiaoMessageBean.getMtype() == 23) {
                arrayList.clear();
                Map<String, String> map = new HashMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("touid", touid + "");
                map.put("ctype", ctype);
                List<QunLiaoBean> list = AppContent.cardServicel.getChatData(map, page);
                arrayList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                QunLiaoBean qunLiaoBean = new QunLiaoBean();
                qunLiaoBean.setUpdate_time(danLiaoMessageBean.getTime());
                qunLiaoBean.setType(danLiaoMessageBean.getType());
                // uid and touid are swapped: the row's uid is the message's touid and its touid is
                // the sender, matching the way the store keys rows by the local user.
                qunLiaoBean.setUid(danLiaoMessageBean.getTouid() + "");
                qunLiaoBean.setTouid(danLiaoMessageBean.getUid());
                qunLiaoBean.setSmsid(danLiaoMessageBean.getSmsid());
                // A transfer receipt arrives as mtype 14 and is stored as 5, so it is drawn as a
                // transfer row; verify_chatSuccess sends receipts the same way, local mtype 5 with
                // 14 on the wire.
                if (danLiaoMessageBean.getMtype() == 14) {
                    qunLiaoBean.setMtype(5);
                } else {
                    qunLiaoBean.setMtype(danLiaoMessageBean.getMtype());
                }
                qunLiaoBean.setMessage(danLiaoMessageBean.getMessage());
                qunLiaoBean.setIsd(1);
                qunLiaoBean.setIs_success(1);
                qunLiaoBean.setCtype(danLiaoMessageBean.getCtype());
                // msgid must be numeric text; Long.parseLong throws NumberFormatException for
                // anything else.
                qunLiaoBean.setChat_id(Long.parseLong(danLiaoMessageBean.getMsgid()));
                qunLiaoBean.setPic(danLiaoMessageBean.getUhead());
                qunLiaoBean.setTonick(danLiaoMessageBean.getUnick());
                qunLiaoBean.setUpdate_time(danLiaoMessageBean.getTime());

                // A transfer row also updates the first existing row with the same tran_id, so the
                // earlier transfer shows its new claimed state; the new row is still appended
                // below.
                if (danLiaoMessageBean.getMtype() == 5) {
                    qunLiaoBean.setTran_id(danLiaoMessageBean.getTran_id());
                    qunLiaoBean.setZhuanzhangislingqu(danLiaoMessageBean.getZhuanzhangislingqu());
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (danLiaoMessageBean.getTran_id().equals(arrayList.get(i).getTran_id())) {
                            arrayList.get(i).setZhuanzhangislingqu(danLiaoMessageBean.getZhuanzhangislingqu());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                // Red envelope rows need red_id and the total; zuobianhongbao and youbianhongbao
                // later read red_id from the row.
                if (danLiaoMessageBean.getMtype() == 3) {
                    qunLiaoBean.setRed_id(danLiaoMessageBean.getRed_id());
                    qunLiaoBean.setRed_total_price(danLiaoMessageBean.getRed_total_price());
                }
                // The new row is appended and the whole list sorted, using the same
                // seconds-or-milliseconds rule as intView, because the message time may be older
                // than rows already shown.
                arrayList.add(qunLiaoBean);

                Collections.sort(arrayList, new Comparator<QunLiaoBean>() {
                    @Override
                    public int compare(QunLiaoBean o1, QunLiaoBean o2) {
                        long time1 = o1.getUpdate_time();
                        long time2 = o2.getUpdate_time();
                        long a = System.currentTimeMillis();
                        String sa = String.valueOf(time1);
                        String sb = String.valueOf(time2);
                        String sc = String.valueOf(a);
                        time1 = (sc.length() - sa.length() >= 3 ? time1 * 1000 : time1);
                        time2 = (sc.length() - sb.length() >= 3 ? time2 * 1000 : time2);
                        return Long.compare(time1, time2);
                    }
                });
                adapter.notifyDataSetChanged();
                // Scrolls to the end, then once more if the list can still scroll down.
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
                if (recyclerview.canScrollVertically(1)) {
                    recyclerview.scrollToPosition(adapter.getItemCount() - 1);
                }
                // A received mtype 7 row plays the animation right away, without the "0" check
                // used on load.
                if (danLiaoMessageBean.getMtype() == 7) {
                    llContent.startAnimation(anim);
                }
            }
            // Updates the stored state for this conversation, with the sender and receiver ids and
            // the ctype of the message.
            AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(danLiaoMessageBean.getTouid() + "", danLiaoMessageBean.getUid() + "", danLiaoMessageBean.getCtype() + "");
            ActivityUtils.isForeground(DanLiaoActivity.this);
        }
    }

    //用于接受消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(DanLiaoFaSongZhiHouZijiHuidiao danLiaoMessageBean) {
        // Handles the acknowledgement of an own send: each row whose chat_id equals the
        // acknowledged msgid gets the server smsid and is_success 1. Only the last position is
        // redrawn, and that redraw covers the match when it is the newest row.
        L.i("你好啊====");
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getChat_id() == danLiaoMessageBean.getMsgid()) {
                arrayList.get(i).setSmsid(danLiaoMessageBean.getSmsid());
                arrayList.get(i).setIs_success(1);
            }
        }
        adapter.notifyItemChanged(arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Handler for an mtype 7 send. The sticky event is removed at once, so a later registration
     * does not send it again, then the "7" send check starts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(DouYiDouBean douyiBean) {
        douYiDouBean = douyiBean;
        EventBus.getDefault().removeStickyEvent(douyiBean);
        yanzhengshifoukeyifaxiaoxi("7");
    }

    /**
     * Stores the chosen name card and removes the sticky event so it is sent only once; the card
     * is read by the "6" branch of verify_chatSuccess.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(XuanZheMingPiaBean xuanZheMingPiaBean) {
        this.xuanZheMingPiaBean = xuanZheMingPiaBean;
        EventBus.getDefault().removeStickyEvent(xuanZheMingPiaBean);
        yanzhengshifoukeyifaxiaoxi("6");
    }

    /**
     * Stores the new red envelope for the "3" branch and removes the sticky event so it is not
     * sent again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(GeRenRedEnvelopeBean geRenRedEnvelopeBean) {
        this.geRenRedEnvelopeBean = geRenRedEnvelopeBean;
        EventBus.getDefault().removeStickyEvent(geRenRedEnvelopeBean);
        yanzhengshifoukeyifaxiaoxi("3");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QiongKOngLiaoTianJiLuBean qiongKOngLiaoTianJiLuBean) {
        arrayList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Kept for the "13" branch, which reads its red_record_id.
     */
    private DanLiaoQiangHongBaoChengGongBean danLiaoQiangHongBaoChengGongBean;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(DanLiaoQiangHongBaoChengGongBean danLiaoQiangHongBaoChengGongBean) {
        this.danLiaoQiangHongBaoChengGongBean = danLiaoQiangHongBaoChengGongBean;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 3) {
                if (arrayList.get(i).getRed_id().equals(danLiaoQiangHongBaoChengGongBean.getRed_id())) {
                    arrayList.get(i).setRed_type(3);
                    adapter.notifyItemChanged(i, "123");
                }
            }
        }
        yanzhengshifoukeyifaxiaoxi("13");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZhuanZhangChengGongBean zhuanZhangChengGongBean) {
        this.zhuanZhangChengGongBean = zhuanZhangChengGongBean;
        EventBus.getDefault().removeStickyEvent(zhuanZhangChengGongBean);
        yanzhengshifoukeyifaxiaoxi("5");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ReceivetransferBean receivetransferBean) {
        this.receivetransferBean = receivetransferBean;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 5) {
                if (receivetransferBean.getTran_id().equals(arrayList.get(i).getTran_id())) {
                    arrayList.get(i).setZhuanzhangislingqu(receivetransferBean.getAct());
                    adapter.notifyItemChanged(i, "123");
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created on the activity's thread, so handleMessage runs there; message 0 starts the
     * transfer-receipt send.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                yanzhengshifoukeyifaxiaoxi("转账确认收款");
            }
            return false;
        }
    });

    //用于接受消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(CameraBean fabushipinBean) {
        // The bean's own type, such as "pic" set by yansuotupian or "video", picks the send
        // branch.
        cameraBean = fabushipinBean;
        yanzhengshifoukeyifaxiaoxi(fabushipinBean.getType());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(File tempFile) {
        this.tempFile = tempFile;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(YuYingBean yuYingBean) {
        this.yuYingBean = yuYingBean;
        yanzhengshifoukeyifaxiaoxi("voice");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShouCangDanLiaoBean shouCangDanLiaoBean) {
        this.shouCangDanLiaoBean = shouCangDanLiaoBean;
        if (shouCangDanLiaoBean.getType() == 2) {
            yanzhengshifoukeyifaxiaoxi("chat");
        } else if (shouCangDanLiaoBean.getType() == 3) {
            yanzhengshifoukeyifaxiaoxi("pic");
        }
    }

    /**
     * Returns false for null or empty text, otherwise whether Gson parses it without a
     * JsonParseException. Callers use it to tell a JSON row payload from a plain value.
     */
    public boolean isGoodJson(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            JsonParser jsonParser = new JsonParser();
            jsonParser.parse(message);
            return true;
        } catch (JsonParseException ex) {
            return false;
        }

    }

    /**
     * Builds and sends an allowed message. Each branch first puts the local form in "message" and
     * stores it with fasongchauru, which returns chat_id; only then is "message" overwritten with
     * the wire form and "msgid" and "token" added. Swapping that order would store the wire text
     * or send without an id.
     */
    @Override
    public void verify_chatSuccess(String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "0");
        map.put("touid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        // tonick falls back from the friend's remark name to the nick and then to the mobile
        // number.
        map.put("tohead", verifFriendBean.getHead());
        if (!TextUtils.isEmpty(verifFriendBean.getFname())) {
            map.put("tonick", verifFriendBean.getFname());
        } else {
            if (!TextUtils.isEmpty(verifFriendBean.getNick())) {
                map.put("tonick", verifFriendBean.getNick());
            } else {
                map.put("tonick", verifFriendBean.getMobile());
            }
        }
        map.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        // isfive is "1" when panDuanShiJian returns a non-empty string for the newest row's time,
        // and "0" when it is empty or there are no rows. It is stored on the row and sent as the
        // last pipe field of most wire messages.
        if (arrayList.size() > 0) {
            if (TextUtils.isEmpty(LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time()))) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }

        map.put("is_success", "1");

        QunLiaoBean bean = new QunLiaoBean();
        JSONObject jsonObject = new JSONObject();

        // Text: the collected message wins over the typed text; an empty result returns before
        // anything is stored or sent.
        if (type.equals("chat")) {
            map.put("mtype", "0");
            bean.setMtype(0);
            String message = etContext.getText().toString().trim();
            if (shouCangDanLiaoBean != null) {
                message = shouCangDanLiaoBean.getMessage();
            } else {
                message = etContext.getText().toString().trim();
            }
            if (TextUtils.isEmpty(message)) {
                return;
            }
            bean.setMessage(message);
            map.put("message", message);
            //调用发消息接口
            chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet

            try {
                // The wire form for text is JSON holding the message and isfive, unlike the
                // pipe-delimited forms of the other kinds.
                jsonObject.put("message", message);
                jsonObject.put("isfive", map.get("isfive"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("message", jsonObject.toString());
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            shouCangDanLiaoBean = null;
            etContext.setText("");

        } else if (type.equals("pic")) {
            // A new picture has no URL yet: it is uploaded and uploadSuccess finishes the send. A
            // collected picture already has one and is sent here.
            if (shouCangDanLiaoBean == null) {
                presenter.upload(cameraBean.getType(), cameraBean.getFile(), cameraBean.getFile().getName(), arrayList.size() - 1);
                //调用上传文件接口
                return;
            }
            bean.setMtype(1);
            map.put("mtype", "1");
            String message = shouCangDanLiaoBean.getMessage();
            JSONObject object = null;
            try {
                // Three cases for a collected picture. JSON already holds the URL and size. Plain
                // text with no size yet is loaded through Glide, and the callback sets the size
                // and re-enters this method. On that second pass the flag is reset and the URL and
                // size are wrapped into JSON.
                if (isGoodJson(shouCangDanLiaoBean.getMessage())) {
                    object = new JSONObject(shouCangDanLiaoBean.getMessage());
                    message = object.optString("message");
                    imageHeight = object.optInt("imageHeight");
                    imageWidth = object.optInt("imageWidth");
                } else if (!shouCangSizeReady) {
                    // Example: a plain URL whose bitmap loads as 800 by 600 sets imageWidth 800
                    // and imageHeight 600, and the second pass sends "url|600|800|isfive". A
                    // failed load sends 0 and 0.
                    Glide.with(context).asBitmap().load(message)
                            .apply(RequestOptionsUtils.getchuoyichuo(context))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    imageWidth = bitmap.getWidth();
                                    imageHeight = bitmap.getHeight();
                                    shouCangSizeReady = true;
                                    verify_chatSuccess("pic");
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    imageWidth = 0;
                                    imageHeight = 0;
                                    shouCangSizeReady = true;
                                    verify_chatSuccess("pic");
                                }
                            });
                    // Returns so nothing is stored until the size is known; the re-entered call
                    // does the store and send.
                    return;
                } else {
                    shouCangSizeReady = false;
                    object = new JSONObject();
                    object.put("message", message);
                    object.put("imageHeight", imageHeight);
                    object.put("imageWidth", imageWidth);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The row and the store get the JSON form, while the wire form below puts height
            // before width.
            bean.setMessage(object.toString());
            map.put("message", object.toString());
            map.put("ctype", "0");
            map.put("gid", "0");
            map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
            map.put("tohead", verifFriendBean.getHead());
            map.put("tonick", verifFriendBean.getNick());
            map.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
            //调用发消息接口
            chat_id = AppContent.cardServicel.fasongchauru(map);

//          开始发送WebSocet
            map.put("message", message + "|" + imageHeight + "|" + imageWidth + "|" + map.get("isfive"));
            // msgid is the id fasongchauru just returned for this stored row.
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            shouCangDanLiaoBean = null;
        } else if (type.equals("voice")) {
            // Voice only uploads here; the map and row built in this branch are dropped at the
            // return, and uploadSuccess rebuilds both with the uploaded URL.
            map.put("mtype", "2");
            bean.setMtype(2);
            File file = new File(yuYingBean.getFilePath());
            JSONObject object = new JSONObject();
            try {
                object.put("path", yuYingBean.getFilePath());
                object.put("seconds", yuYingBean.getSeconds());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bean.setMessage(object.toString());
            map.put("message", object.toString());
            presenter.upload("voice", file, file.getName(), arrayList.size() - 1);
            //调用上传文件接口
            return;
        } else if (type.equals("video")) {
            // Video likewise uploads first; uploadSuccess stores and sends it with the uploaded
            // URL.
            map.put("mtype", "4");
            bean.setMtype(4);
            bean.setMessage(cameraBean.getFile().getPath());
            map.put("message", cameraBean.getFile().getPath());
            presenter.upload(cameraBean.getType(), cameraBean.getFile(), cameraBean.getFile().getName(), arrayList.size() - 1);
            //调用上传文件接口
            return;
        } else if (type.equals("5")) {
            //转账
            map.put("mtype", "5");
            // A new transfer is stored as already claimed state 1; the wire form is
            // "0|tran_id|amount|isfive".
            bean.setMtype(5);
            bean.setZhuanzhangislingqu(1);
            JSONObject object = new JSONObject();
            try {
                L.i("转账的数量是多少=================");
                object.put("amount", zhuanZhangChengGongBean.getAmount());
                object.put("tran_id", zhuanZhangChengGongBean.getTran_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bean.setMessage(object.toString());
            bean.setTran_id(zhuanZhangChengGongBean.getTran_id() + "");
            map.put("message", object.toString());
            map.put("tran_id", zhuanZhangChengGongBean.getTran_id() + "");
            map.put("zhuanzhangislingqu", "1");
            chat_id = AppContent.cardServicel.fasongchauru(map);

//          开始发送WebSocet

            map.put("message", "0" + "|" + zhuanZhangChengGongBean.getTran_id() + "|" + zhuanZhangChengGongBean.getAmount() + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("转账确认收款")) {
            //转帐确认收款
            map.put("mtype", "5");
            // The receipt is stored as mtype 5 with the act value, then "mtype" is changed to 14
            // only for the socket message, after fasongchauru has stored it. The wire form is
            // "act|tran_id|amount|isfive".
            bean.setMtype(5);
            bean.setZhuanzhangislingqu(receivetransferBean.getAct());
            JSONObject object = new JSONObject();
            try {
                object.put("amount", receivetransferBean.getAmount());
                object.put("tran_id", receivetransferBean.getTran_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bean.setMessage(object.toString());
            map.put("message", object.toString());
            map.put("tran_id", receivetransferBean.getTran_id());
            map.put("zhuanzhangislingqu", receivetransferBean.getAct() + "");
            chat_id = AppContent.cardServicel.fasongchauru(map);

//          开始发送WebSocet

            map.put("mtype", "14");
            map.put("message", receivetransferBean.getAct() + "|" + receivetransferBean.getTran_id() + "|" + receivetransferBean.getAmount() + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());


            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("3")) {
            //红包
            map.put("mtype", "3");
            // The red envelope starts with red_type 0;
            // WeChatLoginEvent(DanLiaoQiangHongBaoChengGongBean) later sets matching rows to 3.
            // Wire form: "0|red_id|total|message|isfive".
            bean.setMtype(3);
            bean.setRed_id(geRenRedEnvelopeBean.getRed_id());
            bean.setRed_total_price(geRenRedEnvelopeBean.getRed_total_price());
            bean.setRed_type(0);
            bean.setMessage(geRenRedEnvelopeBean.getMessage());
            map.put("message", geRenRedEnvelopeBean.getMessage());
            map.put("red_id", geRenRedEnvelopeBean.getRed_id());
            map.put("red_total_price", geRenRedEnvelopeBean.getRed_total_price() + "");
            map.put("red_type", "0");
            chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet
            map.put("message", "0" + "|" + geRenRedEnvelopeBean.getRed_id() + "|" + geRenRedEnvelopeBean.getRed_total_price() + "|" + geRenRedEnvelopeBean.getMessage() + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("13")) {
            //领取红包
            map.put("mtype", "13");
            // The local text names the peer's nick, while the wire text names the sender's own
            // nick, or a fixed word when the own nick is empty, followed by the red_record_id and
            // isfive.
            bean.setMtype(13);
            String nick = "";
            if (TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getNick())) {
                nick = "对方";
            } else {
                nick = HuoQuDiZhi.getInstance().getUserInfoBean().getNick();
            }
            String message = "你领取了" + verifFriendBean.getNick() + "的红包";
            bean.setMessage(message);
            map.put("message", message);
            chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet
            map.put("message", nick + "领取了你的红包" + "|" + danLiaoQiangHongBaoChengGongBean.getRed_record_id() + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("6")) {
            //名片
            map.put("mtype", "6");
            // The card name falls back from remark name to nick to mobile; when all three are
            // empty the JSON has no "name" key and the wire message is only the head followed by
            // "|".
            bean.setMtype(6);
            try {
                jsonObject.put("head", xuanZheMingPiaBean.getHead());

                if (!TextUtils.isEmpty(xuanZheMingPiaBean.getFname())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getFname());
                } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getNick())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getNick());
                } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getMobile())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getMobile());
                }

                jsonObject.put("account", xuanZheMingPiaBean.getAccount());
                jsonObject.put("fuid", xuanZheMingPiaBean.getFuid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bean.setMessage(jsonObject.toString());
            map.put("message", jsonObject.toString());
            chat_id = AppContent.cardServicel.fasongchauru(map);

//          开始发送WebSocet
            String message = xuanZheMingPiaBean.getHead() + "|";
            if (!TextUtils.isEmpty(xuanZheMingPiaBean.getFname())) {
                message = message + xuanZheMingPiaBean.getFname() + "|" + xuanZheMingPiaBean.getAccount() + "|" + xuanZheMingPiaBean.getFuid() + "|" + map.get("isfive");
            } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getNick())) {
                message = message + xuanZheMingPiaBean.getNick() + "|" + xuanZheMingPiaBean.getAccount() + "|" + xuanZheMingPiaBean.getFuid() + "|" + map.get("isfive");
            } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getMobile())) {
                message = message + xuanZheMingPiaBean.getMobile() + "|" + xuanZheMingPiaBean.getAccount() + "|" + xuanZheMingPiaBean.getFuid() + "|" + map.get("isfive");
            }
            map.put("message", message);
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("7")) {
            // The row is stored and sent with message "0", the value that makes intView and
            // onNewIntent play the animation until gifPlayComplete sets it to "1". Wire form:
            // "0|isfive".
            map.put("mtype", "7");
            bean.setMtype(7);
            bean.setMessage("0");
            map.put("message", "0");
            chat_id = AppContent.cardServicel.fasongchauru(map);

//          开始发送WebSocet
            map.put("message", "0" + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("8")) {
            // 此类型不发送消息
        } else if (type.equals("23")) {
            // Recall of the row at changanshijianposition, set by longAn. The server id is looked
            // up before the row is removed, because that lookup needs the position. The old row is
            // deleted from the store by smsid and from the list, and the notice row is appended
            // below.
            map.put("mtype", "23");
            bean.setMtype(23);
            String content = AppContent.cardServicel.chaxunfuwuqixoapxiID(arrayList.get(changanshijianposition).getChat_id() + "");
            bean.setMessage("你撤回了一条消息");
            map.put("message", "你撤回了一条消息");
            chat_id = AppContent.cardServicel.fasongchauru(map);
            map.put("message", content);
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
//          开始发送WebSocet
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            etContext.setText("");
            AppContent.cardServicel.shanchumoutiaoxiaoxi(arrayList.get(changanshijianposition).getSmsid());
            arrayList.remove(changanshijianposition);
            adapter.notifyItemRemoved(changanshijianposition);
        }
        // Common tail. update_time is in milliseconds, which the sort rule keeps as is; smsid
        // stays "-1" until the acknowledgement event replaces it. isfs_or_js 1 marks an own row,
        // which longAn and dianjitouxiang check.
        bean.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        bean.setUpdate_time(System.currentTimeMillis());
        bean.setType("chat");
        bean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        bean.setTouid(touid);
        // The row's tonick falls back to the account, while the map above falls back to the mobile
        // number.
        if (!TextUtils.isEmpty(verifFriendBean.getFname())) {
            bean.setTonick(verifFriendBean.getFname());
        } else if (!TextUtils.isEmpty(verifFriendBean.getNick())) {
            bean.setTonick(verifFriendBean.getNick());
        } else if (!TextUtils.isEmpty(verifFriendBean.getAccount())) {
            bean.setTonick(verifFriendBean.getAccount());
        }
        bean.setSmsid("-1");
        bean.setIsd(1);
        bean.setIs_success(1);
        bean.setCtype(1);
        bean.setChat_id(chat_id);
        bean.setIsfs_or_js(1);
        bean.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        arrayList.add(bean);
        // Inserted at the end without a sort, since its time is the current time.
        adapter.notifyItemInserted(arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        if (bean.getMtype() == 7) {
            llContent.startAnimation(anim);
        }
    }

    /**
     * The server refused the send. A handled kind is only stored and shown locally with is_success
     * 3 and the server's reason. Other kinds only show the reason. Nothing is sent on the socket.
     */
    @Override
    public void verify_chatFail(String message, String type) {
        // 不能发送时，只在本地记录这条消息
        Map<String, String> map = new TreeMap<>();
        // Builds the same base map as verify_chatSuccess, but tonick uses the nick with no
        // fallback.
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "0");
        map.put("touid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("tohead", verifFriendBean.getHead());
        map.put("tonick", verifFriendBean.getNick());
        map.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());

        if (arrayList.size() > 0) {
            if (TextUtils.isEmpty(LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time()))) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }

        // is_success "3" marks a refused row, and "meiyouquanxian" stores the server's reason with
        // it; both are also set on the row below.
        map.put("is_success", "3");
        map.put("meiyouquanxian", message);
        QunLiaoBean bean = new QunLiaoBean();
        JSONObject jsonObject = new JSONObject();
        // Text uses the collected message when present, otherwise the typed text, then clears
        // both.
        if (type.equals("chat")) {
            map.put("mtype", "0");
            bean.setMtype(0);
            String str = "";
            if (shouCangDanLiaoBean != null) {
                str = shouCangDanLiaoBean.getMessage();
            } else {
                str = etContext.getText().toString().trim();
            }
            bean.setMessage(str);
            map.put("message", str);
            chat_id = AppContent.cardServicel.fasongchauru(map);
            map.put("message", message + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            etContext.setText("");
            shouCangDanLiaoBean = null;
        } else if (type.equals("pic")) {
            map.put("mtype", "1");
            bean.setMtype(1);
            if (shouCangDanLiaoBean == null) {
                // With inJustDecodeBounds only the size of the local file is read and no pixels
                // are decoded; a file that cannot be decoded gives -1 for both sides.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cameraBean.getFile().getPath(), options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                try {
                    jsonObject.put("message", cameraBean.getFile().getPath());
                    jsonObject.put("imageWidth", imageWidth);
                    jsonObject.put("imageHeight", imageHeight);
                    map.put("message", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bean.setMessage(jsonObject.toString());

            } else {
                // A collected picture is stored exactly as collected and the field is cleared.
                bean.setMessage(shouCangDanLiaoBean.getMessage());
                map.put("message", shouCangDanLiaoBean.getMessage());
                shouCangDanLiaoBean = null;
            }
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (type.equals("voice")) {
            // A refused voice row stores the bare file path, not the JSON that yuyingbofang
            // parses, so playing that row ends in the caught JSONException.
            map.put("mtype", "2");
            bean.setMtype(2);
            bean.setMessage(yuYingBean.getFilePath());
            File file = new File(yuYingBean.getFilePath());
            map.put("message", yuYingBean.getFilePath());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (type.equals("video")) {
            // A refused video row stores the bare local path; shipingbofang handles such rows.
            map.put("mtype", "4");
            bean.setMtype(4);
            bean.setMessage(cameraBean.getFile().getPath());
            map.put("message", cameraBean.getFile().getPath());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (type.equals("6")) {
            //名片
            map.put("mtype", "6");
            bean.setMtype(6);
            try {
                jsonObject.put("head", xuanZheMingPiaBean.getHead());
                if (!TextUtils.isEmpty(xuanZheMingPiaBean.getFname())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getFname());
                } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getNick())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getNick());
                } else if (!TextUtils.isEmpty(xuanZheMingPiaBean.getMobile())) {
                    jsonObject.put("name", xuanZheMingPiaBean.getMobile());
                }

                jsonObject.put("account", xuanZheMingPiaBean.getAccount());
                jsonObject.put("fuid", xuanZheMingPiaBean.getFuid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bean.setMessage(jsonObject.toString());
            map.put("message", jsonObject.toString());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (type.equals("7")) {
            // The row shows "0", but the store receives the server's reason as the message.
            map.put("mtype", "7");
            bean.setMtype(7);
            bean.setMessage("0");
            map.put("message", message);
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else {
            // Kinds without a branch here, such as transfers, red envelopes, "13" and "23", only
            // show the reason; nothing is stored or appended.
            showToast(message);
            return;
        }
        // Same tail as a successful send, except is_success 3, the stored reason and no tonick.
        bean.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        bean.setUpdate_time(System.currentTimeMillis());
        bean.setType("chat");
        bean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        bean.setTouid(touid);
        bean.setSmsid("-1");
        bean.setIsd(1);
        bean.setIs_success(3);
        bean.setCtype(1);
        bean.setChat_id(chat_id);
        bean.setIsfs_or_js(1);
        bean.setMeiyouquanxian(message);
        bean.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        arrayList.add(bean);
        adapter.notifyItemInserted(arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean bean, int type) {
        // The bean is stored for every request type, and the function panel receives it only if
        // that panel already exists.
        verifFriendBean = bean;
        if (chatFunctionFragment != null) {
            chatFunctionFragment.setVerifFriendBean(bean);
        }
        switch (type) {
            // Type 0 from onResume, and any unknown type, only sets the title, using remark name,
            // then nick, then mobile.
            default:
                if (!TextUtils.isEmpty(bean.getFname())) {
                    tvName.setText(bean.getFname());
                } else {
                    if (!TextUtils.isEmpty(bean.getNick())) {
                        tvName.setText(bean.getNick());
                    } else {
                        tvName.setText(bean.getMobile());
                    }
                }
                break;
            // Type 1 comes from tv_queding and opens the peer's profile.
            case 1:
                Intent intent = new Intent(DanLiaoActivity.this, DanLiaoHaoYouZiLiaoActivity.class);
                intent.putExtra("verifFriendBean", bean);
                startActivity(intent);
                break;
            // Type 2 comes from mingpian and opens the card owner's details with "add_type" "2".
            case 2:
                //名片
                Intent intents = new Intent(DanLiaoActivity.this, MingPianXiangQingActivity.class);
                intents.putExtra("verifFriendBean", bean);
                intents.putExtra("add_type", "2");
                startActivity(intents);
                break;
        }
    }

    @Override
    public void verif_friendFail(String message) {
        showToast(message);
    }

    /**
     * Finishes a picture, voice or video send after the upload: the local form goes to
     * fasongchauru, then the wire form with the uploaded URL goes to the socket, and a row is
     * appended.
     */
    @Override
    public void uploadSuccess(String url, String type, int position) {
        QunLiaoBean bean = new QunLiaoBean();

        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "0");
        map.put("touid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("tohead", verifFriendBean.getHead());
        map.put("tonick", verifFriendBean.getNick());
        map.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        if (arrayList.size() > 0) {
            if (TextUtils.isEmpty(LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time()))) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }
        map.put("is_success", "1");

        JSONObject jsonObject = new JSONObject();
        try {
            // Picture: the size is read from the local compressed file without decoding pixels;
            // the local JSON and the wire form "url|height|width|isfive" carry the uploaded URL.
            if (type.equals("pic")) {
                map.put("mtype", "1");
                bean.setMtype(1);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cameraBean.getFile().getPath(), options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                jsonObject.put("message", url);
                jsonObject.put("imageWidth", imageWidth);
                jsonObject.put("imageHeight", imageHeight);
                map.put("message", jsonObject.toString());
                bean.setMessage(jsonObject.toString());
                //调用发消息接口
                chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet
                map.put("message", url + "|" + imageHeight + "|" + imageWidth + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            } else if (type.equals("voice")) {
                map.put("mtype", "2");
                bean.setMtype(2);
                // Voice keeps the local path and length in the stored JSON, so this device plays
                // from the local file, while the wire form carries the uploaded URL:
                // "url|seconds|isfive".
                File file = new File(yuYingBean.getFilePath());
                JSONObject object = new JSONObject();
                try {
                    object.put("path", yuYingBean.getFilePath());
                    object.put("seconds", yuYingBean.getSeconds());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bean.setMessage(object.toString());
                map.put("message", object.toString());
                //调用发消息接口
                chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("message", url + "|" + yuYingBean.getSeconds() + "|" + map.get("isfive"));
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            } else if (type.equals("video")) {
                map.put("mtype", "4");
                map.put("mtype", "4");
                bean.setMtype(4);
                // Video size comes from the local file's metadata as strings; a failing
                // setDataSource is ignored, and the extracted values may then be null.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(cameraBean.getFile().getPath());
                } catch (RuntimeException ex) {
                }
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//【宽】
                String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//【高】
                try {
                    mmr.release();
                } catch (Exception ex) {
                }
                // Width and height are stored as strings in the local JSON; the wire form puts
                // height before width: "url|height|width|isfive".
                jsonObject.put("width", width);
                jsonObject.put("height", height);
                jsonObject.put("message", url);
                map.put("message", jsonObject.toString());
                bean.setMessage(jsonObject.toString());
                chat_id = AppContent.cardServicel.fasongchauru(map);
//          开始发送WebSocet
                map.put("message", url + "|" + height + "|" + width + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same tail as verify_chatSuccess, without tonick; the row starts with smsid "-1" until
        // the acknowledgement arrives.
        bean.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        bean.setUpdate_time(System.currentTimeMillis());
        bean.setType("chat");
        bean.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        bean.setTouid(touid);
        bean.setSmsid("-1");
        bean.setIsd(1);
        bean.setIs_success(1);
        bean.setCtype(1);
        bean.setChat_id(chat_id);
        bean.setIsfs_or_js(1);
        bean.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        arrayList.add(bean);
        adapter.notifyItemInserted(arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Only a toast is shown; nothing is stored or appended for the failed upload.
     */
    @Override
    public void uploadFail(String message, int position) {
        showToast(message);
    }

    /**
     * Answer to zuobianhongbao's check for the row at position. Type 0 opens the grab screen with
     * the row's red_id, head, tonick and message; any other type opens the details screen.
     */
    @Override
    public void financeverifyredtSuccess(int type, int position) {
        Intent intennt = null;
        if (type == 0) {
            intennt = new Intent(this, QiangHongBaoActivity.class);
            intennt.putExtra("red_id", arrayList.get(position).getRed_id());
            intennt.putExtra("touxiang", arrayList.get(position).getPic());
            intennt.putExtra("name", arrayList.get(position).getTonick());
            intennt.putExtra("hongbaoshuoming", arrayList.get(position).getMessage());
            intennt.putExtra("ctype", 0);
            intennt.putExtra("message", type);
        } else {
            intennt = new Intent(this, HongBaoXiangQingActivity.class);
            intennt.putExtra("red_id", arrayList.get(position).getRed_id());
        }
        // The position is passed under an empty key, and "type" 0 goes with both screens.
        intennt.putExtra("", position);
        intennt.putExtra("type", 0);
        startActivity(intennt);
    }

    /**
     * Does exactly what the success callback does, so the screen opened depends only on type, not
     * on whether the check succeeded.
     */
    @Override
    public void financeverifyredtFail(int type, int position) {
        Intent intennt = null;
        if (type == 0) {
            intennt = new Intent(this, QiangHongBaoActivity.class);
            intennt.putExtra("red_id", arrayList.get(position).getRed_id());
            intennt.putExtra("touxiang", arrayList.get(position).getPic());
            intennt.putExtra("name", arrayList.get(position).getTonick());
            intennt.putExtra("hongbaoshuoming", arrayList.get(position).getMessage());
            intennt.putExtra("ctype", 0);
            intennt.putExtra("message", type);
        } else {
            intennt = new Intent(this, HongBaoXiangQingActivity.class);
            intennt.putExtra("red_id", arrayList.get(position).getRed_id());
        }
        intennt.putExtra("", position);
        intennt.putExtra("type", 0);
        startActivity(intennt);
    }

    /**
     * Collect results from longAn only show the message.
     */
    @Override
    public void addcollectionSuccess(String message, int type) {
        showToast(message);

    }

    @Override
    public void addcollectionFail(String message) {
        showToast(message);
    }

    /**
     * 点击聊天内的空白处通知隐藏输入法布局
     *
     * @param view
     * @param position
     */
    @Override
    public void QunLiao(View view, int position) {
        idContent.setVisibility(View.GONE);
        hideKeyboard(etContext);
    }

    /**
     * Created on the first playback. The playback calls are static on MediaManager, so this
     * instance only records that playback was used, which onDestroy checks before releasing.
     */
    private MediaManager mediaManager;

    // 正在播放的语音消息位置
    private int positions = -1;

    /**
     * 点击后开始播放
     *
     * @param view
     * @param position
     */
    @Override
    public void yuyingbofang(View view, int position) {
        // Three cases. Tapping the row already playing toggles pause and resume. Tapping another
        // row clears the old row's playing flag and starts the new one. Each change redraws with
        // the "1111" payload so the adapter can update the row in place.
        if (mediaManager == null) {
            mediaManager = new MediaManager();
        }
        if (positions == position) {
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                arrayList.get(position).setIsbf(false);
            } else {
                arrayList.get(position).setIsbf(true);
                MediaManager.resume();
            }
            adapter.notifyItemChanged(position, "1111");
            return;
        }
        if (positions != -1) {
            if (MediaManager.isPlaying()) {
                arrayList.get(positions).setIsbf(false);
                MediaManager.resume();
                adapter.notifyItemChanged(positions, "1111");
            }
        }
        arrayList.get(position).setIsbf(true);
        adapter.notifyItemChanged(position, "1111");
        try {
            // The row message must be JSON with a "path"; a bare path fails to parse, the
            // exception is caught and nothing plays, yet positions still moves to this row.
            JSONObject jsonObject = new JSONObject(arrayList.get(position).getMessage());
            MediaManager.playSound(jsonObject.optString("path")
                    , new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // On completion the row's flag is cleared and positions reset, so the
                            // next tap on the same row starts playback again instead of resuming.
                            arrayList.get(position).setIsbf(false);
                            adapter.notifyItemChanged(position, "1111");
                            positions = -1;
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
        positions = position;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so no more events reach this instance, releases the player if
        // it was used, and stops screenshot listening.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaManager != null) {
            MediaManager.pause();
            MediaManager.release();
            mediaManager = null;
        }

        if (shotListenManager != null) {
            //取消监听截屏
            shotListenManager.setListener(null);
            shotListenManager.stopListen();
            shotListenManager = null;
        }
        System.gc();
    }

    @Override
    public void shipingbofang(View view, int position) {
        L.i("点击事件");
        if (!TextUtils.isEmpty(arrayList.get(position).getMessage())) {
            Intent intent = new Intent(DanLiaoActivity.this, ShiPInBoFangActivity.class);
            String url = "";
            // Video rows hold JSON with the URL in "message" after an upload, or a bare local path
            // when the row came from the refused path.
            if (isGoodJson(arrayList.get(position).getMessage())) {
                JSONObject jsonObjects = null;
                try {
                    jsonObjects = new JSONObject(arrayList.get(position).getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                url = jsonObjects.optString("message");
            } else {
                url = arrayList.get(position).getMessage();
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            showToast("该视频已失效");
        }
    }

    /**
     * Asks the presenter to check the row's red envelope; the result arrives in
     * financeverifyredtSuccess or financeverifyredtFail with the same position.
     */
    @Override
    public void zuobianhongbao(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        L.i("arrayList.get(position).getRed_id()====" + arrayList.get(position).getRed_id());
        map.put("red_id", arrayList.get(position).getRed_id());
        presenter.financeverifyred(MapProcessingUtils.getInstance().getMap(map), position);
    }

    /**
     * Opens the details screen directly, with no check, using the row's red_id.
     */
    @Override
    public void youbianhongbao(View view, int position) {
        Intent intent = new Intent(DanLiaoActivity.this, HongBaoXiangQingActivity.class);
        intent.putExtra("red_id", arrayList.get(position).getRed_id());
        intent.putExtra("", position);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Nothing opens for peer 1, for rows whose uid is "1", or for own rows; a received row
     * (isfs_or_js 0) opens the profile with the current verifFriendBean.
     */
    @Override
    public void dianjitouxiang(View view, int position) {
        if (touid != 1 && !arrayList.get(position).getUid().equals("1")) {
            Intent intent = null;
            if (arrayList.get(position).getIsfs_or_js() == 0) {
                intent = new Intent(DanLiaoActivity.this, DanLiaoHaoYouZiLiaoActivity.class);
                intent.putExtra("verifFriendBean", verifFriendBean);
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Hands the tapped row to the transfer confirmation screen.
     */
    @Override
    public void zhuanzhang(View view, int position) {
        QunLiaoBean qunLiaoBean = arrayList.get(position);
        Intent intent = new Intent(DanLiaoActivity.this, QueRenZhuanZhuangActivity.class);
        intent.putExtra("qunLiaoBean", qunLiaoBean);
        startActivity(intent);
    }

    /**
     * Reads "fuid" from the card's JSON and requests that user's data with type 2, which
     * verif_friendSuccess turns into the card details screen.
     */
    @Override
    public void mingpian(View view, int position) {
        try {
            JSONObject object = new JSONObject(arrayList.get(position).getMessage());
            //获取用户信息接口
            Map<String, String> map = new TreeMap<>();
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("fuid", object.optString("fuid"));
            map.put("group_id", "0");
            presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-pass flag for collected pictures: set by the Glide callbacks and reset by the second
     * pass of the "pic" branch.
     */
    private boolean shouCangSizeReady;
    private int imageWidth;
    private int imageHeight;

    @Override
    public void tupian(View view, int position) {
        // Builds the list of picture rows (mtype 1) and the tapped row's index within it. Example:
        // rows text, picture, text, picture with position 3 give p 1; a tap on a non-picture row
        // leaves p at 0.
        List<QunLiaoBean> list = new ArrayList<>();
        int p = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 1) {
                list.add(arrayList.get(i));
                if (i == position) {
                    p = list.size() - 1;
                }
            }
        }


        // The viewer gets the list and index as extras; about 200 ms later the same list is also
        // posted on EventBus from the main thread through handlers.
        Intent intent = new Intent(DanLiaoActivity.this, LiaoTianChaKanDaTuActivity.class);
        intent.putExtra("position", p);
        intent.putExtra("arrayList", (Serializable) list);
        startActivity(intent);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = list;
                    handlers.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Message 0 carries the picture list; the cast holds because tupian builds it as an ArrayList.
     */
    private Handler handlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                ArrayList<QunLiaoBean> list = (ArrayList<QunLiaoBean>) msg.obj;
                EventBus.getDefault().post(list);
            }
            return false;
        }
    });

    // 长按的消息位置
    private int changanshijianposition = -1;

    /**
     * 长按事件
     *
     * @param view
     * @param position
     */
    @Override
    public void longAn(View view, int position) {
        // Stores the position for the recall branch of verify_chatSuccess, then shows the menu for
        // the row. Recall is shown only for own rows and is hidden again for red envelopes; each
        // mtype hides the actions that do not apply, and unknown mtypes show every action.
        changanshijianposition = position;
        ImItemPopupWindow popupWindow = new ImItemPopupWindow(DanLiaoActivity.this);
        if (arrayList.get(position).getIsfs_or_js() == 1) {
            popupWindow.getRl_chehui().setVisibility(View.VISIBLE);
        } else {
            popupWindow.getRl_chehui().setVisibility(View.GONE);
        }

        if (arrayList.get(position).getMtype() == 0) {
            popupWindow.getRl_baocun().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 1) {
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 2) {
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 3) {
            popupWindow.getRl_chehui().setVisibility(View.GONE);
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 4) {
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 5) {
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 6) {
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 7) {
            popupWindow.getRl_soucang().setVisibility(View.GONE);
            popupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            popupWindow.getRl_baocun().setVisibility(View.GONE);
            popupWindow.getRl_fuzhi().setVisibility(View.GONE);
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Keeps the window fully opaque while the menu shows.
        backgroundAlpha(1f);
        popupWindow.show(view);
        // Recall goes through the same send check as other messages and ends in the "23" branch.
        popupWindow.setCheHui(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanzhengshifoukeyifaxiaoxi("23");
                popupWindow.dismiss();
            }
        });
        // Deletes from the store by smsid and from the list, then redraws everything since later
        // positions shift.
        popupWindow.setShanChu(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地删除
                AppContent.cardServicel.shanchumoutiaoxiaoxi(arrayList.get(position).getSmsid());
                arrayList.remove(position);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        // Saving needs the pressed view to be an ImageView holding a BitmapDrawable; the save menu
        // is shown only for picture rows and kinds not handled above. The file is named by the
        // current time in milliseconds.
        popupWindow.setBaoCun(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = ((ImageView) view).getDrawable();
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                //然后将BitmapDrawable转换成Bitmap对象
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (saveBitmap(bitmap, System.currentTimeMillis() + "")) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setShouCang(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text rows are collected as type 2 and picture rows as type 3, with the raw row
                // message as "context"; the other kinds hide this action.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                String context = "";
                if (arrayList.get(position).getMtype() == 0) {
                    map.put("type", "2");
                    context = arrayList.get(position).getMessage();
                }
                if (arrayList.get(position).getMtype() == 1) {
                    map.put("type", "3");
                    context = arrayList.get(position).getMessage();
                }

                map.put("context", context);
                map.put("source_id", touid + "");
                map.put("source_type", "1");
                presenter.addcollection(MapProcessingUtils.getInstance().getMap(map));
                popupWindow.dismiss();
            }
        });
        popupWindow.setRl_fuzhi(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw row message as plain text.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, arrayList.get(position).getMessage()));
                showToast("复制成功");
                popupWindow.dismiss();
            }
        });
        popupWindow.setZhuanFa(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole row to the forward picker.
                Intent intent = new Intent(DanLiaoActivity.this, ZhuanFaXuanZheActivity.class);
                intent.putExtra("bean", (Serializable) arrayList.get(position));
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 保存bitmap到本地
     *
     * @param mBitmap
     * @return
     */
    public boolean saveBitmap(Bitmap mBitmap, String bitName) {
        // Builds a path under DCIM, with a Camera subfolder for two brand names and the DCIM root
        // for others. From Android Q on the path is not used: saveSignImage writes through
        // MediaStore and its flag is returned.
        String brand = Build.BRAND;
        String fileName;
        if (brand.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + "Camera" + "/" + bitName;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + "Camera" + "/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(bitName, mBitmap);
            return signImageSaved;
        }
        Log.v("saveBitmap brand", brand + "");
        // An existing file with the same name is deleted and replaced.
        File f = new File(fileName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // Writes JPEG at quality 90, then registers the file with MediaStore; any exception
            // returns false.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), bitName, null);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        }
        // Asks the media scanner to index the new file so it shows in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName));
        sendBroadcast(intent);
        return true;
    }

    /**
     * Result of the last saveSignImage call, read by saveBitmap right after the call.
     */
    private boolean signImageSaved;

    /**
     * Inserts a MediaStore entry and writes the bitmap into it. If the insert or the stream open
     * returns null, it stops quietly, and any exception is ignored. signImageSaved is set only
     * when the write completes, so the caller can tell a failure.
     */
    public void saveSignImage(String fileName, Bitmap bitmap) {
        signImageSaved = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // Q and later place the image under DCIM through RELATIVE_PATH; older versions set
            // DATA to the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            Uri extenal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = getContentResolver().insert(extenal, values);
            if (insertUri == null) {
                return;
            }
            OutputStream os = getContentResolver().openOutputStream(insertUri);
            if (os == null) {
                return;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();
            os.close();
            signImageSaved = true;
        } catch (Exception e) {

        }

    }

    /**
     * 设置添加屏幕的背景透明度（0.0-1.0）
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies the alpha to this activity's whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Any RESULT_OK is handled the same way, whatever the requestCode. A capture file announced by
     * the File event is used first and cleared; otherwise the Uri from the returned data is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri origialUri = null;
            if (tempFile != null) {
                origialUri = Uri.fromFile(tempFile);
                tempFile = null;
            }
            if (origialUri == null) {
                origialUri = data.getData();
            }
            // The Uri is turned into a file path, and the image is compressed before it is sent.
            String realfilePth = FileUtil.getRealFilePathFromUri(getApplicationContext(), origialUri);
            yansuotupian(realfilePth);
        }
    }

    /**
     * 压缩图片
     */
    public void yansuotupian(String path) {
        // Chooses the output folder, compresses with Luban and sends the result as a picture.
        File files = null;
        // 只取主版本号，例如 "8.1.0" 取 8
        int majorVersion = Integer.valueOf(android.os.Build.VERSION.RELEASE.split("\\.")[0]);
        // A folder name from the current time in milliseconds followed by the uid gives each
        // compression its own app-specific folder.
        String mx = System.currentTimeMillis() + HuoQuDiZhi.getInstance().getUserBean().getUid();
        // Example: release "12" gives 12, above 10, so the app-specific external folder is used;
        // release "8.1.0" gives 8 and a fixed folder under the storage root.
        if (majorVersion > 10) {
            files = getExternalFilesDir(mx);
        } else {
            String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/小闲闲";
            files = new File(SDPATH);
        }

        // ignoreBy(100) leaves images under 100 KB uncompressed.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(files.getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Reuses the bean or creates one, then starts the "pic" send check; a
                        // compression error is only logged and nothing is sent.
                        if (cameraBean == null) {
                            cameraBean = new CameraBean();
                        }
                        cameraBean.setFile(file);
                        cameraBean.setType("pic");
                        yanzhengshifoukeyifaxiaoxi("pic");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("压缩失败=====" + e.toString());
                    }
                }).launch();
    }

    /**
     * 键盘显示隐藏
     *
     * @param height
     * @param visible
     */
    @Override
    public void onSoftKeyBoardChange(int height, boolean visible) {
        // When the keyboard opens, the panel container is hidden so the two do not share the
        // space, and the list scrolls to the newest row; a hide event does nothing.
        if (visible) {
            recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            idContent.setVisibility(View.GONE);
        }
    }


    @Override
    public void gifPlayComplete(int position) {
        // Marks the animated row with message "1" so reloads do not replay it, and records the
        // change in the store for the row's uid and touid.
        L.i("抖动结束了没");
        arrayList.get(position).setMessage("1");
        adapter.notifyItemChanged(position);
        AppContent.cardServicel.xiugaidoudongjieguo(arrayList.get(position).getUid() + "", arrayList.get(position).getTouid() + "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!ActivityUtils.isForeground(DanLiaoActivity.this)) {
            //取消监听截屏
            shotListenManager.setListener(null);
            shotListenManager.stopListen();

        }
    }

    /**
     * Screenshot callbacks are received but not acted on.
     */
    @Override
    public void onShot(String imagePath) {
    }

    @Override
    public void doNext(long response) {

    }

    // 软键盘布局变化监听
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
}
