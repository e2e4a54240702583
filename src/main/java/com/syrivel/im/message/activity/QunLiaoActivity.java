/*
 * Group chat screen. It loads the locally stored history for the group id passed in as touid,
 * shows it through QunLiaoAdapter and sends new messages over WebSocketManager. Every send starts
 * with presenter.verify_chat. verify_chatSuccess or verify_chatFail then builds the row, stores it
 * with AppContent.cardServicel.fasongchauru and appends it to arrayList. Pictures, voice and video
 * are uploaded first and finished in uploadSuccess. Sticky EventBus events deliver incoming
 * messages, picker results, red packets and cards, and each stores its payload in a field before
 * verification reads it. Group info, fetched in onResume, drives the title, notice bar, mute
 * overlay and floating reward button.
 */
package com.syrivel.im.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.ClipImageActivity;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.QunLiaoCallBack;
import com.syrivel.im.carme.CameraBean;
import com.syrivel.im.floatingview.CFloatingManager;
import com.syrivel.im.floatingview.CFloatingView;
import com.syrivel.im.message.adapter.QunLiaoAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.QiongKOngLiaoTianJiLuBean;
import com.syrivel.im.message.bean.QunGongGaoBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.QunLiaoChaZhaoLiaoTianJiLuBean;
import com.syrivel.im.message.bean.QunLiaoFaSongZhiHouZijiHuidiao;
import com.syrivel.im.message.bean.QunLiaoHongBaoZhuangTaiBean;
import com.syrivel.im.message.bean.QunLiaoQiangHongBaoChengGongBean;
import com.syrivel.im.message.bean.QunRedEnvelopeBean;
import com.syrivel.im.message.bean.QunShangJinHongBaoBean;
import com.syrivel.im.message.bean.QunZiLiaoBean;
import com.syrivel.im.message.bean.ShouCangQunLiaoBean;
import com.syrivel.im.message.bean.TuiQunBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.message.bean.YuYingBean;
import com.syrivel.im.message.fragment.ChatEmotionFragment;
import com.syrivel.im.message.fragment.ChatFunctionFragment;
import com.syrivel.im.message.fragment.YuYinFragment;
import com.syrivel.im.message.popupwindow.ImItemPopupWindow;
import com.syrivel.im.message.shiping.ShiPInBoFangActivity;
import com.syrivel.im.message.utils.LiaoTianTimeJiSuan;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QunLiaoPrsenter;
import com.syrivel.im.utils.ActivityUtils;
import com.syrivel.im.utils.DateTimeUtil;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.GlobalOnItemClickManagerUtils;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.KeyboardUtil;
import com.syrivel.im.utils.MarqueeTextView;
import com.syrivel.im.utils.MediaManager;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's callback, the adapter's click interface and the soft-keyboard
 * listener. QunLiaoPrsenter results, row taps and keyboard changes therefore all arrive at this
 * one instance and share its fields.
 */
public class QunLiaoActivity extends RxAppActivity<QunLiaoCallBack, QunLiaoPrsenter> implements QunLiaoCallBack, QunLiaoAdapter.QunLiaoInterface, KeyboardUtil.OnSoftKeyboardChangeListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gonggao)
    MarqueeTextView tvGonggao;
    @BindView(R.id.ll_guanbigonggao)
    RelativeLayout llGuanbigonggao;
    @BindView(R.id.ll_gonggao)
    LinearLayout llGonggao;
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.biaoqing)
    ImageView biaoqing;
    @BindView(R.id.imagejiahao)
    ImageView imagejiahao;
    @BindView(R.id.tv_fasong)
    TextView tvFasong;
    @BindView(R.id.tvContext)
    TextView tvContext;
    @BindView(R.id.tv_queding)
    ImageView tvQueding;
    @BindView(R.id.rl_kongbao)
    RelativeLayout rlKongbao;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.ll_gongnenngkuan)
    LinearLayout llGongnenngkuan;
    @BindView(R.id.lay_edit)
    FrameLayout layEdit;
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.imageyuying)
    ImageView imageyuying;
    /**
     * llZhezhao is the overlay that replaces the input row llGongnenngkuan while the user or the
     * whole group is muted. Every mute path hides the input row and shows the overlay, and every
     * unmute path reverses that.
     */
    @BindView(R.id.ll_zhezhao)
    LinearLayout llZhezhao;
    private WrapContentLinearLayoutManagerS wrapContentLinearLayoutManagerS;
    private QunLiaoAdapter adapter;
    /**
     * Rows shown by QunLiaoAdapter, which holds this same list. Every add, remove or field change
     * here is followed by a notify call so the RecyclerView stays in step with the data.
     */
    private ArrayList<QunLiaoBean> arrayList;
    /**
     * History page index passed to getChatData; nothing in this class changes it from 0.
     */
    private int page = 0;
    /**
     * ctype and touid come from the launch intent's extras. touid is the group id, sent as gid
     * when chatting and as id when fetching group info. Without extras they stay null and 0.
     */
    private String ctype;
    private int touid;
    /**
     * Text length after the previous edit, kept by the @ watcher. Only an edit that makes the text
     * longer and ends in @ opens the member picker.
     */
    private int isshifoushanchu = 0;
    private String neirong = "";
    /**
     * Latest group info from GroupInformationSuccess. It is null until that first reply arrives,
     * and most send, tap and notice paths read it directly, so they rely on the reply having come
     * in.
     */
    private GroupBean groupBean;
    /**
     * Comma-separated uids of the members chosen from the @ picker; picking uid 12 and then 34
     * leaves "12,34".
     */
    private StringBuffer stringBuffer;
    /**
     * Notice-dismissed flags, one boolean per group, keyed by the group id as text; true keeps the
     * notice bar hidden.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Floating reward button. setfloatingImp builds it on demand, and handler's what == 1 message
     * shows or removes it.
     */
    private CFloatingManager.FloatingImp floatingImp;
    /**
     * Runs on the main thread, where the activity creates it. Message 1 is posted after each
     * group-info reply. It removes the floating button when there is no reward or the reward's
     * status is not 1. It attaches the button when the status is 1 and the current uid differs
     * from the group owner's uid. The mute countdown runnable is posted on this same handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 1) {
                if (groupBean.getReward() == null) {
                    if (floatingImp != null) {
                        // Detaches, removes and nulls the view in that order, so the next active
                        // reward makes setfloatingImp build a fresh view.
                        floatingImp.detach(QunLiaoActivity.this);
                        floatingImp.remove();
                        floatingImp = null;
                        System.gc();
                    }
                } else {
                    if (groupBean.getReward().getStatus() == 1) {
                        if (groupBean.getGroup().getGroup_user_id().equals(AppContent.getInstance().getUserBean().getUid())) {

                        } else {
                            // setfloatingImp builds the view only while floatingImp is null, so
                            // repeated messages reuse one view and attach it again.
                            setfloatingImp();
                            floatingImp.attach(QunLiaoActivity.this);
                        }
                    } else {
                        if (floatingImp != null) {
                            floatingImp.detach(QunLiaoActivity.this);
                            floatingImp.remove();
                            floatingImp = null;
                            System.gc();
                        }
                    }
                }
            }
            return false;
        }
    });
    private QunLiaoQiangHongBaoChengGongBean qunLiaoQiangHongBaoChengGongBean;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    private FragmentManager fragmentManager;
    /**
     * Pending payloads. Each event handler stores its payload here and then calls
     * yanzhengshifoukeyifaxiaoxi. verify_chatSuccess or verify_chatFail reads the field for the
     * matching type, so the field must be set before verification starts.
     */
    private QunRedEnvelopeBean qunRedEnvelopeBean;
    private QunShangJinHongBaoBean shangJinHongBaoBean;
    private CameraBean cameraBean;
    private YuYinFragment yuYinFragment;
    private YuYingBean yuYingBean;
    private ShouCangQunLiaoBean shouCangDanLiaoBean;
    private QunLiaoXuanZheMingPianbean qunLiaoXuanZheMingPianbean;
    /**
     * Local id that fasongchauru returned for the last stored outgoing row. It goes out as msgid
     * and is kept on the row, so the QunLiaoFaSongZhiHouZijiHuidiao acknowledgement can find that
     * row by chat_id.
     */
    private long chat_id;
    /**
     * Phone-like strings that getNumber2 found in the text being sent.
     */
    private ArrayList<String> list;
    /**
     * Set in yuyingbofang and checked and cleared in onDestroy; playback itself goes through
     * static MediaManager methods.
     */
    private MediaManager mediaManager;
    /**
     * Mute countdown, run again every 60 s while the user's mute_time is still ahead. Minutes left
     * are the whole-minute quotient. 150,000 ms left gives 2, shown as 2 minutes. 30,000 ms left
     * gives 0, so the remainder branch shows 1 minute. Once the time has passed, it restores the
     * input row and stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A ParseException lands in the catch below, which does not post again, so the
                // countdown ends there.
                Long aLong1 = DateTimeUtil.stringParserLong(groupBean.getUser().getMute_time());
                Long aLong = System.currentTimeMillis();
                Long aLong2 = aLong1 - aLong;
                if (aLong2 > 0) {
                    Long dayss = aLong2 / (1000 * 60);
                    if (dayss > 0) {
                        tvContext.setText("禁言中,约" + dayss + "分钟之后解禁");
                    } else if (aLong2 % (1000 * 60) > 0) {
                        tvContext.setText("禁言中,约1分钟之后解禁");
                    }
                    // Each tick keeps the input row hidden, clears etContext, closes the keyboard
                    // and hides the bottom panel.
                    llGongnenngkuan.setVisibility(View.GONE);
                    llZhezhao.setVisibility(View.VISIBLE);
                    etContext.setText("");
                    hideKeyboard(etContext);
                    idContent.setVisibility(View.GONE);
                    // Re-arms this same runnable, so at most one countdown chain should be
                    // pending. GroupInformationSuccess removes any pending run before posting
                    // a new one.
                    handler.postDelayed(runnable, 1000 * 60);
                } else {
                    llGongnenngkuan.setVisibility(View.VISIBLE);
                    llZhezhao.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Red packet id of the last packet opened through the financeverifyredt callbacks or reported
     * by QunLiaoQiangHongBaoChengGongBean. The "13" branch of verify_chatSuccess looks up the
     * sender with it.
     */
    private String red_id;
    /**
     * Index of the voice row now playing or paused, or -1 when there is none. yuyingbofang uses it
     * to tell a second tap on the same row from a tap on another row.
     */
    private int positions = -1;
    /**
     * Two-pass flag for sending a favourited image whose message is not JSON. The first pass
     * measures the image with Glide, sets this flag to true and calls verify_chatSuccess("pic")
     * again. The second pass sees true, builds the JSON and sets the flag back to false.
     */
    private boolean shouCangSizeReady;
    /**
     * Image size for the favourite path. It comes from the favourite's JSON or from the Glide
     * load, and is 0 when that load fails.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Main-thread handler that turns message 0 from tupian into an EventBus post of the picture
     * list.
     */
    private Handler handlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 0) {
                ArrayList<QunLiaoBean> pictures = (ArrayList<QunLiaoBean>) message.obj;
                EventBus.getDefault().post(pictures);
            }
            return false;
        }
    });
    /**
     * Index of the last long-pressed row; the "23" branch of verify_chatSuccess recalls the row at
     * this index.
     */
    private int changanshijianposition = -1;

    /**
     * Returns null before the first group-info reply.
     */
    public GroupBean getGroupBean() {
        return groupBean;
    }

    @Override
    public QunLiaoPrsenter initPresenter() {
        return new QunLiaoPrsenter();
    }

    @Override
    protected void intView() {
        stringBuffer = new StringBuffer();
        sharedPreferences = getSharedPreferences("QUNGONGGAO", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(this, this);
        EventBus.getDefault().register(this);
        // Without extras, ctype stays null and touid 0, and the history query below uses those
        // values.
        if (getIntent().getExtras() != null) {
            ctype = getIntent().getExtras().getString("ctype");
            touid = getIntent().getExtras().getInt("touid");
        }
        arrayList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by the same class-name tags that showFragment adds them with.
        // Panels the FragmentManager restores are therefore reused instead of being added a second
        // time.
        chatEmotionFragment = (ChatEmotionFragment) fragmentManager.findFragmentByTag(ChatEmotionFragment.class.getName());
        chatFunctionFragment = (ChatFunctionFragment) fragmentManager.findFragmentByTag(ChatFunctionFragment.class.getName());
        yuYinFragment = (YuYinFragment) fragmentManager.findFragmentByTag(YuYinFragment.class.getName());
        wrapContentLinearLayoutManagerS = new WrapContentLinearLayoutManagerS(this);
        // Stacking from the end keeps a short history pinned to the bottom, next to the input row.
        wrapContentLinearLayoutManagerS.setStackFromEnd(true);
        wrapContentLinearLayoutManagerS.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(wrapContentLinearLayoutManagerS);
        recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(com.syrivel.im.R.color.white)));
        adapter = new QunLiaoAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        // Pull to refresh only rebinds the current list and closes the header; it loads no older
        // page.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.notifyDataSetChanged();
                smartfreshlayout.finishRefresh();
                smartfreshlayout.finishLoadMore();
            }
        });
        adapter.notifyDataSetChanged();
        adapter.setQunLiaoInterface(this);
        // Shows the send button when the trimmed text is non-empty and the plus button otherwise,
        // so text made only of spaces still shows the plus button.
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvFasong.setVisibility(View.VISIBLE);
                    imagejiahao.setVisibility(View.GONE);
                } else {
                    tvFasong.setVisibility(View.GONE);
                    imagejiahao.setVisibility(View.VISIBLE);
                }
            }
        });
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(etContext);
        // Loads stored history for this user, group and ctype from the local store.
        arrayList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("touid", touid + "");
        map.put("ctype", ctype);
        arrayList.addAll(AppContent.cardServicel.getChatData(map, page));
        // Rows with mtype 22 are dropped through the iterator, which allows removal during the
        // loop without a ConcurrentModificationException.
        Iterator<QunLiaoBean> it = arrayList.iterator();
        while (it.hasNext()) {
            QunLiaoBean item = it.next();
            if (item.getMtype() == 22) {
                it.remove();
            }
        }
        // Sorts the local history by update_time, oldest first. A stored time with at least three
        // fewer digits than the current millisecond clock is taken to be in seconds and multiplied
        // by 1000 before comparing. With now = 1,700,000,000,000 (13 digits), a stored
        // 1,700,000,000 (10 digits) becomes 1,700,000,000,000. The result is 1 when msg1 is later,
        // -1 when it is earlier, otherwise 0. Collections.sort is stable, so rows reported as 0 keep their current
        // relative order.
        Collections.sort(arrayList, new Comparator<QunLiaoBean>() {
            @Override
            public int compare(QunLiaoBean msg1, QunLiaoBean msg2) {
                long o1Date = msg1.getUpdate_time();
                long o2Date = msg2.getUpdate_time();
                int count = 3;
                long nowTime = System.currentTimeMillis();
                String o1DateStr = String.valueOf(o1Date);
                String o2DateStr = String.valueOf(o2Date);
                String nowTimeStr = String.valueOf(nowTime);
                if (nowTimeStr.length() - o1DateStr.length() >= count) {
                    o1Date = o1Date * 1000L;
                }
                if (nowTimeStr.length() - o2DateStr.length() >= count) {
                    o2Date = o2Date * 1000L;
                }
                long now = o1Date - o2Date;
                return now > 0 ? 1 : (now < 0 ? -1 : 0);
            }
        });
        adapter.notifyDataSetChanged();
        // Starts the view at the newest row.
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        // @ detection: the text must be longer than before and end with @. Typing "hi@" grows the
        // text from 2 to 3 characters and opens XuanZheQunYuanActicity. Deleting "hi@x" back to
        // "hi@" shrinks it from 4 to 3 and opens nothing.
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tctf = s.toString();
                if (tctf.length() > isshifoushanchu) {
                    if (!TextUtils.isEmpty(tctf)) {
                        String stont = tctf.substring(tctf.length() - 1);
                        if (!TextUtils.isEmpty(stont)) {
                            if (stont.equals("@")) {
                                L.i("shanchuzifuchuan===" + isshifoushanchu);
                                // The picker opens only once group info has loaded, since it is
                                // handed groupBean.
                                if (groupBean != null) {
                                    Intent intent = new Intent(QunLiaoActivity.this, XuanZheQunYuanActicity.class);
                                    intent.putExtra("bean", groupBean);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                // Stored after the check, so the next edit is compared with this one.
                isshifoushanchu = tctf.length();
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qunliao;
    }


    /**
     * Builds the floating reward view once: a movable button showing an animated GIF. Tapping it
     * opens FaHongBaoHuoZhiFuMiMaActivity for this group. The intent carries red_type 2, the
     * reward's price, a count of 1 and the reward's uid as touid. Callers attach the view
     * afterwards.
     */
    private void setfloatingImp() {
        if (floatingImp == null) {
            floatingImp = CFloatingManager.build()
                    .setLayout(R.layout.en_floating_view)
                    .setImageviewbeijing(new CFloatingView.IFloatingImageViews() {
                        @Override
                        public void imageViews(CFloatingView floatingView) {
                            Glide.with(context).asGif().load(R.mipmap.dashangtubiao).into((ImageView) floatingView.view.findViewById(R.id.icon));
                        }
                    })
                    .setListener(new CFloatingView.MagnetViewListener() {
                        @Override
                        public void onRemove(CFloatingView magnetView) {

                        }

                        @Override
                        public void onClick(CFloatingView magnetView) {
                            // A later group-info reply can clear the reward while the button is
                            // still on screen, so the reward is checked again at tap time.
                            if (groupBean.getReward() != null) {

                                Intent intent = new Intent(QunLiaoActivity.this, FaHongBaoHuoZhiFuMiMaActivity.class);
                                intent.putExtra("target_id", groupBean.getGroup().getId());//目标id
                                intent.putExtra("target_type", 1);//目标类型 1群组
                                intent.putExtra("red_type", 2);
                                String title = "";
                                title = TextUtils.isEmpty("") ? "恭喜发财，大吉大利！" : "";
                                intent.putExtra("message", title);
                                intent.putExtra("red_price", groupBean.getReward().getPrice());
                                intent.putExtra("red_num", "1");
                                intent.putExtra("touid", groupBean.getReward().getUid() + "");
                                intent.putExtra("type", "1");
                                startActivity(intent);

                            }
                        }

                        @Override
                        public void onEndAppear(CFloatingView magnetView) {

                        }

                        @Override
                        public void onEndHide(CFloatingView magnetView) {

                        }

                    })
                    .setIsMovable(true)
                    .setIsHideEdge(false)
                    .create();
        }

    }

    /**
     * Detaches the floating button whenever the screen stops. onResume then fetches group info,
     * whose handler message attaches the button again if the reward is still active.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (floatingImp != null) {
            floatingImp.detach(QunLiaoActivity.this);
        }
    }

    /**
     * Fetches group info each time the screen returns, with config 1. GroupInformationSuccess then
     * refreshes the header, notice, mute state and reward button without opening
     * QunZiLiaoActivity. The TreeMap hands the parameters to getMap in key order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", touid + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_guanbigonggao, R.id.tv_fasong, R.id.image_fanhui, R.id.ll_gonggao, R.id.tv_gonggao, R.id.rl_kongbao, R.id.biaoqing, R.id.tv_queding, R.id.imagejiahao, R.id.imageyuying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_guanbigonggao:
                // Saving true under the group id keeps the notice hidden on later visits, until a
                // QunGongGaoBean event writes false.
                editor.putBoolean((groupBean.getGroup().getId() + ""), true);
                editor.commit();
                llGonggao.setVisibility(View.GONE);
                break;
            case R.id.tv_fasong:
                String str = etContext.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    // With is_nraq 1, the text is screened locally before the server is asked. Any
                    // 11-digit number starting with 1, or any URL-like substring, blocks the send.
                    if (groupBean.getGroup().getIs_nraq() == 1) {
                        list = new ArrayList<>();
                        list = getNumber2(str);
                        String regex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
                        boolean isMatche = false;
                        Pattern p = Pattern.compile(regex);
                        // Pattern.matches needs the whole candidate to match. "13812345678" is
                        // blocked. "0571-1234567", which getNumber2 also finds, contains a dash
                        // and is not blocked by this check.
                        for (int i = 0; i < list.size(); i++) {
                            if (Pattern.matches(regex, list.get(i))) {
                                isMatche = true;
                            }
                        }
                        if (isMatche) {
                            showToast("群主已开启风控拦截不能发送电话号码");
                            return;
                        }
                        // Slots without a match stay null, so a non-empty slot means linkString
                        // found a URL-like substring.
                        String[] urlArray = linkString(str);
                        boolean isw = false;
                        for (int i = 0; i < urlArray.length; i++) {
                            if (!TextUtils.isEmpty(urlArray[i])) {
                                isw = true;
                            }
                        }
                        if (isw) {
                            showToast("群主已开启风控拦截不能发送网址");
                            return;
                        }
                        // Both branches only ask the server. The actual send happens in
                        // verify_chatSuccess("chat"), which reads etContext again.
                        yanzhengshifoukeyifaxiaoxi("chat");
                    } else {
                        yanzhengshifoukeyifaxiaoxi("chat");
                    }
                } else {
                    showToast("请输入要发送的内容");
                }
                break;
            // Index 1 is the emotion panel and index 2 the function panel; the keyboard is closed
            // so only the panel shows.
            case R.id.biaoqing:
                showFragment(1);
                hideKeyboard(etContext);
                break;
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.imagejiahao:
                showFragment(2);
                hideKeyboard(etContext);
                break;
            case R.id.imageyuying:
                // The voice panel (index 3) opens only once both CAMERA and RECORD_AUDIO are
                // granted; a denial only shows a toast.
                PermissionsUtil.requestPermission(QunLiaoActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        showFragment(3);
                        hideKeyboard(etContext);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(QunLiaoActivity.this, "拒绝权限将无法打开语音功能", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, false, null);
                break;
            case R.id.tv_gonggao:
                // Ignored until group info has loaded. user_type "3" opens FaBuQunGongGaoActivity
                // and any other value opens ChaKanQunGongGaoActivity, both with groupBean.
                if (groupBean == null) {
                    return;
                }
                Intent intent;
                if (groupBean.getUser().getUser_type().equals("3")) {
                    intent = new Intent(QunLiaoActivity.this, FaBuQunGongGaoActivity.class);
                } else {
                    intent = new Intent(QunLiaoActivity.this, ChaKanQunGongGaoActivity.class);

                }
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                hideKeyboard(etContext);
                break;
            // Requests group info with config 0, so GroupInformationSuccess or
            // GroupInformationFali opens QunZiLiaoActivity after the reply.
            case R.id.tv_queding:
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("id", touid + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map), 0);

                break;
            // Tapping the blank area closes both the keyboard and the bottom panel.
            case R.id.rl_kongbao:
                hideKeyboard(etContext);
                idContent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns each URL-like substring of str in order, starting at slot 0. The array has
     * str.length() / 5 slots, so a 12-character string gives 2. Unused slots stay null.
     */
    public String[] linkString(String str) {
        String regex = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";//设置正则表达式

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        String[] AllCircleArray = new String[str.length() / 5];
        int j = 0;
        while (matcher.find()) {
            AllCircleArray[j] = matcher.group();
            j++;
        }
        return AllCircleArray;
    }

    /**
     * Finds phone-like runs, scanning left to right without overlap. It accepts three digits, a
     * dash and eight digits; four digits, a dash and seven digits; or any 11 digits in a row.
     * "call 13812345678 or 0571-1234567" yields both numbers. It also replaces the list field with
     * the result.
     */
    public ArrayList getNumber2(String str) {

        list = new ArrayList<String>();
        Pattern pt = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}"); //创建正则表达式
        Matcher mt = pt.matcher(str);
        while (mt.find()) {
            String temp = mt.group(0).toString(); //获取匹配到的字符串
            list.add(temp);
        }
        return list;
    }

    /**
     * Starts every send by asking the server through verify_chat whether this user may post. It
     * passes type 2 and the group id as fuid. The type string picks the branch that
     * verify_chatSuccess or verify_chatFail runs.
     */
    private void yanzhengshifoukeyifaxiaoxi(String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "2");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", touid + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.verify_chat(MapProcessingUtils.getInstance().getMap(map), type);
    }

    /**
     * Shows the bottom panel area, scrolls to the newest row and hides all three panels. It then
     * adds the chosen panel on first use under its class-name tag, or shows it again. Index 1 is
     * emotion, 2 function and 3 voice; any other index leaves all three hidden inside a visible
     * container.
     */
    public void showFragment(int index) {
        idContent.setVisibility(View.VISIBLE);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (chatEmotionFragment == null) {
                    chatEmotionFragment = new ChatEmotionFragment();
                    transaction.add(com.syrivel.im.R.id.id_content, chatEmotionFragment, ChatEmotionFragment.class.getName());
                } else {
                    transaction.show(chatEmotionFragment);
                }
                break;
            case 2:
                if (chatFunctionFragment == null) {
                    chatFunctionFragment = new ChatFunctionFragment();
                    transaction.add(com.syrivel.im.R.id.id_content, chatFunctionFragment, ChatFunctionFragment.class.getName());
                } else {
                    transaction.show(chatFunctionFragment);
                }
                break;
            case 3:
                if (yuYinFragment == null) {
                    yuYinFragment = new YuYinFragment();
                    transaction.add(com.syrivel.im.R.id.id_content, yuYinFragment, YuYinFragment.class.getName());
                } else {
                    transaction.show(yuYinFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Panels that are still null have never been added, so there is nothing to hide.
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


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(GroupBean.ListBean data) {
        String neirong = etContext.getText().toString().trim() + data.getNick_name();
        etContext.setText(neirong);
        etContext.setSelection(neirong.length());
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.append(",");
        }
        stringBuffer.append(data.getUid());
    }

    /**
     * Clears only the rows on screen; the local store is not touched here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QiongKOngLiaoTianJiLuBean data) {
        arrayList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Incoming socket message for any chat. Only maps whose gid equals touid are handled, and gid
     * must be present and numeric for parseInt. The store calls run first. Then mtype 23 reloads
     * the whole page, while every other type becomes one new row.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(Map<String, String> stringStringMap) {
        if (!(Integer.parseInt(stringStringMap.get("gid").toString()) == touid)) {
            return;
        }
        ActivityUtils.isForeground(QunLiaoActivity.this);
        AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(stringStringMap.get("uid").toString(), stringStringMap.get("touid").toString(), stringStringMap.get("ctype").toString());
        AppContent.cardServicel.xiugaitouxiang(stringStringMap);
        // mtype 23 reloads the page from the local store instead of appending, so the list matches
        // the store after the change.
        if (stringStringMap.get("mtype").toString().equals("23")) {
            arrayList.clear();
            Map<String, String> map = new HashMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("touid", touid + "");
            map.put("ctype", ctype);
            arrayList.addAll(AppContent.cardServicel.getChatData(map, page));
            adapter.notifyDataSetChanged();
        } else {
            // Builds the row from the map. Every key read here must be present, since toString on
            // a missing key throws. Both touid and qunyuanid are taken from "qunyuanid", and isd
            // and is_success are set to 1.
            QunLiaoBean qunLiaoBeanss = new QunLiaoBean();
            qunLiaoBeanss.setUpdate_time(Long.parseLong(stringStringMap.get("time").toString()));
            qunLiaoBeanss.setType(stringStringMap.get("type").toString());
            qunLiaoBeanss.setMtype(Integer.parseInt(stringStringMap.get("mtype").toString()));
            if (stringStringMap.get("mtype").toString().equals("3")) {
                qunLiaoBeanss.setRed_total_price(stringStringMap.get("red_total_price").toString());
            }
            qunLiaoBeanss.setMessage(stringStringMap.get("message").toString());
            qunLiaoBeanss.setIsd(1);
            qunLiaoBeanss.setIs_success(1);
            qunLiaoBeanss.setTouid(Long.parseLong(stringStringMap.get("qunyuanid").toString()));
            qunLiaoBeanss.setQunyuanid(Integer.parseInt(stringStringMap.get("qunyuanid").toString()));
            qunLiaoBeanss.setQunyuannicheng(stringStringMap.get("qunyuannicheng").toString());
            qunLiaoBeanss.setCtype(Integer.parseInt(stringStringMap.get("ctype").toString()));
            qunLiaoBeanss.setChat_id(Long.parseLong(stringStringMap.get("msgid").toString()));
            qunLiaoBeanss.setPic(stringStringMap.get("tohead").toString());
            qunLiaoBeanss.setTonick(stringStringMap.get("tonick").toString());
            L.i("头像===================" + qunLiaoBeanss.getUhead());
            arrayList.add(qunLiaoBeanss);
            // Uses the same ordering as intView's sort, so a row carrying a seconds-precision time
            // slots in among millisecond times.
            Collections.sort(arrayList, new Comparator<QunLiaoBean>() {
                @Override
                public int compare(QunLiaoBean msg1, QunLiaoBean msg2) {
                    long o1Date = msg1.getUpdate_time();
                    long o2Date = msg2.getUpdate_time();
                    int count = 3;
                    long nowTime = System.currentTimeMillis();
                    String o1DateStr = String.valueOf(o1Date);
                    String o2DateStr = String.valueOf(o2Date);
                    String nowTimeStr = String.valueOf(nowTime);
                    if (nowTimeStr.length() - o1DateStr.length() >= count) {
                        o1Date = o1Date * 1000L;
                    }
                    if (nowTimeStr.length() - o2DateStr.length() >= count) {
                        o2Date = o2Date * 1000L;
                    }
                    long now = o1Date - o2Date;
                    return now > 0 ? 1 : (now < 0 ? -1 : 0);
                }
            });
            adapter.notifyDataSetChanged();
            // Scrolls to the newest row only while the list can still move down.
            if (recyclerview.canScrollVertically(1)) {
                recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            }
            // These setters change the row after notifyDataSetChanged above, so the view shows the
            // new values on its next bind.
            if (stringStringMap.get("mtype").toString().equals("3")) {
                qunLiaoBeanss.setQunyuannicheng(stringStringMap.get("tonick").toString());
            }
            // mtype 11 toggles the all-member mute overlay only for the two exact notice texts;
            // any other text leaves the input row as it is.
            if (stringStringMap.get("mtype").toString().equals("11")) {
                if (stringStringMap.get("message").toString().equals("全员禁言")) {
                    llGongnenngkuan.setVisibility(View.GONE);
                    llZhezhao.setVisibility(View.VISIBLE);
                    tvContext.setText("全员禁言中");
                    etContext.setText("");
                    hideKeyboard(etContext);
                    idContent.setVisibility(View.GONE);
                } else {
                    if (stringStringMap.get("message").toString().equals("全员禁言已解除")) {
                        llGongnenngkuan.setVisibility(View.VISIBLE);
                        llZhezhao.setVisibility(View.GONE);
                    }
                }
            }
            if (stringStringMap.get("mtype").toString().trim().equals("3")) {
                qunLiaoBeanss.setRed_id(stringStringMap.get("red_id").toString());
            }
            // mtype 12 and mtype 25 fetch group info again with config 1, refreshing the header,
            // notice, mute and reward state without leaving this screen.
            if (stringStringMap.get("mtype").toString().equals("12")) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("id", touid + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map), 1);
            }
            if (stringStringMap.get("mtype").toString().equals("25")) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("id", touid + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map), 1);
            }
        }
    }

    /**
     * Server acknowledgement of an own message. Every row whose chat_id equals msgid is marked
     * sent and given the server smsid; the loop does not stop at the first match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunLiaoFaSongZhiHouZijiHuidiao data) {
        L.i("你好啊====");
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getChat_id() == data.getMsgid()) {
                arrayList.get(i).setIs_success(1);
                arrayList.get(i).setSmsid(data.getSmsid());
                adapter.notifyItemChanged(i);
            }
        }
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Jumps to a searched record: the first row whose smsid equals the event's is scrolled to the
     * top of the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunLiaoChaZhaoLiaoTianJiLuBean data) {
        int i = 0;
        for (i = 0; i < arrayList.size(); i++) {
            if (data.getSmsid().equals(arrayList.get(i).getSmsid())) {
                break;
            }
        }
        // not found: jump to the top
        if (i >= arrayList.size()) {
            i = 0;
        }
        wrapContentLinearLayoutManagerS.scrollToPositionWithOffset(i, 0);

    }

    /**
     * A new notice was published. Writing false for this group lets the bar show again, and the
     * marquee starts. groupBean must already be loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunGongGaoBean data) {
        editor.putBoolean((groupBean.getGroup().getId() + ""), false);
        editor.commit();
        tvGonggao.setText("公告：" + data.getGonggao());
        tvGonggao.setMarqueeEnable(true);
        llGonggao.setVisibility(View.VISIBLE);
    }

    /**
     * A grab succeeded. Every mtype 3 row with this red_id is set to red_type 3 and rebound with
     * payload "123", and the "13" notice is then sent through verification. Each mtype 3 row needs
     * a non-null red_id for the equals call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunLiaoQiangHongBaoChengGongBean data) {
        qunLiaoQiangHongBaoChengGongBean = data;
        red_id = data.getRed_id();
        for (int i = 0; i < arrayList.size(); i++) {
            if ((arrayList.get(i).getMtype() == 3) && arrayList.get(i).getRed_id().equals(red_id)) {
                arrayList.get(i).setRed_type(3);
                adapter.notifyItemChanged(i, "123");
            }
        }
        yanzhengshifoukeyifaxiaoxi("13");
    }

    /**
     * A red packet was sent; the "3" branch of verify_chatSuccess reads it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunRedEnvelopeBean data) {
        qunRedEnvelopeBean = data;
        yanzhengshifoukeyifaxiaoxi("3");
    }

    /**
     * A reward was paid; the "24" branch of verify_chatSuccess builds its text from groupBean's
     * reward.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunShangJinHongBaoBean data) {

        shangJinHongBaoBean = data;
        yanzhengshifoukeyifaxiaoxi("24");
    }

    /**
     * Camera result; its own type string becomes the send type and selects the matching branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(CameraBean data) {
        cameraBean = data;
        yanzhengshifoukeyifaxiaoxi(data.getType());
    }

    /**
     * Recorded voice clip; verify_chatSuccess("voice") stores it and starts the upload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(YuYingBean data) {
        yuYingBean = data;
        yanzhengshifoukeyifaxiaoxi("voice");
    }

    /**
     * Chosen business card for the "6" branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunLiaoXuanZheMingPianbean data) {
        qunLiaoXuanZheMingPianbean = data;
        yanzhengshifoukeyifaxiaoxi("6");
    }

    /**
     * Either this event or QunZiLiaoBean closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(TuiQunBean data) {
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunZiLiaoBean data) {
        finish();
    }

    private File tempFile;

    /**
     * Remembers a file that onActivityResult uses instead of the result's data URI.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(File file) {
        tempFile = file;
    }

    /**
     * Favourite to forward: type 2 is sent as text and type 3 as a picture; other types start no
     * send.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShouCangQunLiaoBean shouCangQunLiaoBean) {
        shouCangDanLiaoBean = shouCangQunLiaoBean;
        if (shouCangQunLiaoBean.getType() == 2) {
            yanzhengshifoukeyifaxiaoxi("chat");
        } else if (shouCangQunLiaoBean.getType() == 3) {
            yanzhengshifoukeyifaxiaoxi("pic");
        } else if (shouCangQunLiaoBean.getType() == 5) {

        }
    }


    /**
     * True when Gson's JsonParser reads the text without a JsonParseException; null or empty text
     * gives false. Callers then parse the text with org.json.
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

    /**
     * Runs after the server allows the send. It builds the shared map: gid is the group id, touid
     * is 0, and it adds the sender's and group's heads and names plus isfive. Each type then fills
     * mtype and message, stores the row with fasongchauru to get chat_id, and sends the map as
     * JSON over the socket. The store gets the rich form, while the socket gets a JSON or
     * '|'-joined form. Uploaded media return early and finish in uploadSuccess.
     */
    @Override
    public void verify_chatSuccess(String type) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "1");
        map.put("touid", 0 + "");
        map.put("gid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("ghead", groupBean.getGroup().getHead_img());
        map.put("unick", groupBean.getUser().getNick_name());
        map.put("gname", groupBean.getGroup().getName());
        map.put("qunyuannicheng", groupBean.getUser().getNick_name());

        map.put("qunyuanid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
        // isfive is 1 when panDuanShiJian returns non-empty text for the newest row's update_time.
        // It is 0 otherwise and for an empty list. It goes into the map, the socket payload and
        // the row.
        if (arrayList.size() > 0) {
            String iszhege = LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time());
            if (TextUtils.isEmpty(iszhege)) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }
        map.put("is_success", "1");
        JSONObject jsonObject = new JSONObject();
        QunLiaoBean qunLiaoBeanss = new QunLiaoBean();

        if (type.equals("chat")) {
            map.put("mtype", "0");
            qunLiaoBeanss.setMtype(0);
            String edc = etContext.getText().toString().trim();
            String neirongs = "";
            // A pending text favourite replaces the typed text and is cleared once sent.
            if (shouCangDanLiaoBean != null) {
                neirongs = shouCangDanLiaoBean.getMessage();
            } else {
                neirongs = etContext.getText().toString().trim();
            }
            // Returns before anything is stored or sent, so an empty message leaves the list
            // unchanged.
            if (TextUtils.isEmpty(neirongs)) {
                return;
            }
            qunLiaoBeanss.setMessage(neirongs);
            map.put("message", neirongs);
            // The store gets the plain text. The socket then gets a JSON object holding message
            // and isfive, so "hi" with isfive 0 goes out as an object with message "hi" and isfive
            // "0".
            chat_id = AppContent.cardServicel.fasongchauru(map);
            try {
                jsonObject.put("message", neirongs);
                jsonObject.put("isfive", map.get("isfive"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("message", jsonObject.toString());
            map.put("msgid", chat_id + "");
            L.i("参数数据是多少====================================" + map.get("message"));
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            // Clearing the box resets both watchers: the send button hides and the @ length drops
            // to 0.
            etContext.setText("");
            shouCangDanLiaoBean = null;
        } else if (type.equals("pic")) {
            // A picked or captured image is uploaded first; uploadSuccess stores it, sends it and
            // appends the row.
            if (shouCangDanLiaoBean == null) {
                presenter.upload(cameraBean.getType(), cameraBean.getFile(), cameraBean.getFile().getName(), arrayList.size() - 1);
                return;
            } else {
                qunLiaoBeanss.setMtype(1);
                qunLiaoBeanss.setMessage(shouCangDanLiaoBean.getMessage());
                map.put("mtype", "1");
                String neirong = shouCangDanLiaoBean.getMessage();
                JSONObject object = null;
                try {
                    // A favourite image stored as JSON carries its own URL and size, and optInt
                    // gives 0 for missing keys. A plain URL takes two passes: the first loads it
                    // with Glide and returns, and the callback re-enters this method. For a 640 x
                    // 480 image, the second pass stores JSON with imageHeight 480 and imageWidth
                    // 640 and sends "url|480|640|isfive".
                    if (isGoodJson(shouCangDanLiaoBean.getMessage())) {
                        object = new JSONObject(shouCangDanLiaoBean.getMessage());
                        neirong = object.optString("message");
                        imageHeight = object.optInt("imageHeight");
                        imageWidth = object.optInt("imageWidth");
                    } else if (!shouCangSizeReady) {
                        Glide.with(context).asBitmap().load(neirong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @NonNull Transition<? super Bitmap> transition) {
                                imageWidth = resource.getWidth();
                                imageHeight = resource.getHeight();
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
                        return;
                    } else {
                        shouCangSizeReady = false;
                        object = new JSONObject();
                        object.put("message", neirong);
                        object.put("imageHeight", imageHeight);
                        object.put("imageWidth", imageWidth);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                qunLiaoBeanss.setMessage(object.toString());
                map.put("message", object.toString());
                map.put("ctype", "1");
                map.put("gid", touid + "");
                map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
                map.put("ghead", groupBean.getGroup().getHead_img());
                map.put("unick", groupBean.getUser().getNick_name());
                map.put("gname", groupBean.getGroup().getName());
                chat_id = AppContent.cardServicel.fasongchauru(map);
                // The socket form is message|height|width|isfive, in that order.
                map.put("message", neirong + "|" + imageHeight + "|" + imageWidth + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
                shouCangDanLiaoBean = null;
            }
        } else if (type.equals("voice")) {
            // Voice stores a row holding the local path and length as JSON, then uploads the file
            // and returns; uploadSuccess sends it and appends the row.
            map.put("mtype", "2");
            qunLiaoBeanss.setMtype(2);
            File file = new File(yuYingBean.getFilePath());
            JSONObject object = new JSONObject();
            try {
                object.put("path", yuYingBean.getFilePath());
                object.put("seconds", yuYingBean.getSeconds());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            qunLiaoBeanss.setMessage(object.toString());
            map.put("message", object.toString());
            chat_id = AppContent.cardServicel.fasongchauru(map);
            presenter.upload("voice", file, file.getName(), arrayList.size() - 1);
            return;
        } else if (type.equals("video")) {
            map.put("mtype", "4");
            qunLiaoBeanss.setMtype(4);
            qunLiaoBeanss.setMessage(cameraBean.getFile().getPath());
            map.put("message", cameraBean.getFile().getPath());
            presenter.upload(cameraBean.getType(), cameraBean.getFile(), cameraBean.getFile().getName(), arrayList.size() - 1);
            return;
        } else if (type.equals("3")) {
            map.put("mtype", "3");
            qunLiaoBeanss.setMtype(3);
            qunLiaoBeanss.setRed_id(qunRedEnvelopeBean.getRed_id() + "");
            qunLiaoBeanss.setRed_total_price(qunRedEnvelopeBean.getRed_total_price() + "");
            qunLiaoBeanss.setRed_type(0);
            qunLiaoBeanss.setMessage(qunRedEnvelopeBean.getMessage());
            qunLiaoBeanss.setQunyuannicheng(groupBean.getUser().getNick_name());
            map.put("message", qunRedEnvelopeBean.getMessage());
            map.put("red_id", qunRedEnvelopeBean.getRed_id() + "");
            map.put("red_total_price", qunRedEnvelopeBean.getRed_total_price());
            map.put("red_type", "0");
            L.i("qunRedEnvelopeBean.getRed_id()==================" + groupBean.getUser().getNick_name());
            chat_id = AppContent.cardServicel.fasongchauru(map);
            map.put("message", "0|" + qunRedEnvelopeBean.getRed_id() + "|" + qunRedEnvelopeBean.getRed_total_price() + "|" + qunRedEnvelopeBean.getMessage() + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("13")) {
            map.put("mtype", "13");
            qunLiaoBeanss.setMtype(13);
            QunLiaoBean qunLiaoBean = AppContent.cardServicel.getfahongbaoderendeID(groupBean.getUser().getUid() + "", groupBean.getGroup().getId() + "", "1", red_id);
            L.i("HuoQuDiZhi.getInstance().getUserBean().getUid()====" + HuoQuDiZhi.getInstance().getUserBean().getUid());
            L.i("qunLiaoBean.getTouid()====" + qunLiaoBean.getTouid());
            if (new BigDecimal(HuoQuDiZhi.getInstance().getUserBean().getUid()).doubleValue() == new BigDecimal(qunLiaoBean.getTouid()).doubleValue()) {
                qunLiaoBeanss.setMessage("你领取了自己发的红包");
                map.put("message", "你领取了自己发的红包");
            } else {
                qunLiaoBeanss.setMessage("你领取了" + qunLiaoBean.getQunyuannicheng() + "的红包");
                map.put("message", "你领取了" + qunLiaoBean.getQunyuannicheng() + "的红包");
            }
            map.put("touid", qunLiaoBean.getTouid() + "");
            chat_id = AppContent.cardServicel.fasongchauru(map);

            // Finds the poster of the grabbed packet among the mtype 3 rows; the last match wins.
            // A socket notice, "notice|red_record_id|isfive", goes out only when that uid is not
            // the current user's. It is therefore also sent when no row matches and uid stays -1.
            int uid = -1;
            L.i("列表的红包ID===" + qunLiaoQiangHongBaoChengGongBean.getRed_id());
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getMtype() == 3) {
                    L.i("列表的红包ID===" + arrayList.get(i).getRed_id());
                    if (arrayList.get(i).getRed_id().equals(qunLiaoQiangHongBaoChengGongBean.getRed_id())) {
                        uid = arrayList.get(i).getQunyuanid();
                    }
                }
            }
            if (uid != AppContent.getInstance().getUserInfoBean().getUid()) {
                String neirong = groupBean.getUser().getNick_name() + "领取了你的红包";
                map.put("touid", qunLiaoBean.getTouid() + "");
                map.put("message", neirong + "|" + qunLiaoQiangHongBaoChengGongBean.getRed_record_id() + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            }
        } else if (type.equals("24")) {
            map.put("mtype", "24");
            qunLiaoBeanss.setMtype(24);
            String neirong = "你打赏了";
            for (int i = 0; i < groupBean.getList().size(); i++) {
                if (groupBean.getReward().getUid() == groupBean.getList().get(i).getUid()) {
                    neirong += groupBean.getList().get(i).getNick_name() + groupBean.getReward().getPrice() + "元";
                    groupBean.getList().get(i).getNick_name();
                }
            }
            qunLiaoBeanss.setMessage(neirong);
            map.put("message", neirong);
            map.put("touid", groupBean.getReward().getUid() + "");
            chat_id = AppContent.cardServicel.fasongchauru(map);

            if (groupBean.getReward().getUid() != groupBean.getUser().getUid()) {
                String neirongs = groupBean.getUser().getNick_name() + "打赏了你" + groupBean.getReward().getPrice() + "元";
                map.put("touid", groupBean.getReward().getUid() + "");
                map.put("message", neirongs);
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            }
        } else if (type.equals("6")) {
            map.put("mtype", "6");
            qunLiaoBeanss.setMtype(6);
            try {
                jsonObject.put("head", qunLiaoXuanZheMingPianbean.getHead());
                if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getFname()))
                    jsonObject.put("name", qunLiaoXuanZheMingPianbean.getFname());
                else if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getNick()))
                    jsonObject.put("name", qunLiaoXuanZheMingPianbean.getNick());
                else if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getMobile()))
                    jsonObject.put("name", qunLiaoXuanZheMingPianbean.getMobile());
                jsonObject.put("account", qunLiaoXuanZheMingPianbean.getAccount());
                jsonObject.put("fuid", qunLiaoXuanZheMingPianbean.getFuid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            qunLiaoBeanss.setMessage(jsonObject.toString());
            map.put("message", jsonObject.toString());
            chat_id = AppContent.cardServicel.fasongchauru(map);

            String neirong = qunLiaoXuanZheMingPianbean.getHead() + "|";
            if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getFname()))
                neirong += qunLiaoXuanZheMingPianbean.getFname() + "|" + qunLiaoXuanZheMingPianbean.getAccount() + "|" + qunLiaoXuanZheMingPianbean.getFuid() + "|" + map.get("isfive");
            else if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getNick()))
                neirong += qunLiaoXuanZheMingPianbean.getNick() + "|" + qunLiaoXuanZheMingPianbean.getAccount() + "|" + qunLiaoXuanZheMingPianbean.getFuid() + "|" + map.get("isfive");
            else if (!TextUtils.isEmpty(qunLiaoXuanZheMingPianbean.getMobile()))
                neirong += qunLiaoXuanZheMingPianbean.getMobile() + "|" + qunLiaoXuanZheMingPianbean.getAccount() + "|" + qunLiaoXuanZheMingPianbean.getFuid() + "|" + map.get("isfive");
            map.put("message", neirong);
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
        } else if (type.equals("23")) {

            map.put("mtype", "23");
            qunLiaoBeanss.setMtype(23);
            String neirong = AppContent.cardServicel.chaxunfuwuqixoapxiID(arrayList.get(changanshijianposition).getChat_id() + "");
            qunLiaoBeanss.setMessage("你撤回了一条消息");
            map.put("message", "你撤回了一条消息");
            chat_id = AppContent.cardServicel.fasongchauru(map);

            map.put("message", neirong);
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            etContext.setText("");
            AppContent.cardServicel.shanchumoutiaoxiaoxi(arrayList.get(changanshijianposition).getSmsid());
            arrayList.remove(changanshijianposition);
            adapter.notifyItemRemoved(changanshijianposition);
        }
        // Common tail for every branch that did not return: it fills the own-message fields and
        // appends the row. smsid stays "-1" until the acknowledgement replaces it. isfs_or_js 1 is
        // what lets longAn offer recall for this row.
        qunLiaoBeanss.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        qunLiaoBeanss.setUpdate_time(System.currentTimeMillis());
        qunLiaoBeanss.setType("chat");
        qunLiaoBeanss.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        qunLiaoBeanss.setTouid(touid);
        qunLiaoBeanss.setSmsid("-1");
        qunLiaoBeanss.setIsd(1);
        qunLiaoBeanss.setIs_success(1);
        qunLiaoBeanss.setCtype(1);
        qunLiaoBeanss.setChat_id(chat_id);
        qunLiaoBeanss.setIsfs_or_js(1);
        qunLiaoBeanss.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        qunLiaoBeanss.setQunyuannicheng(groupBean.getUser().getNick_name());
        qunLiaoBeanss.setQunyuanid(HuoQuDiZhi.getInstance().getUserInfoBean().getUid());
        this.arrayList.add(qunLiaoBeanss);
        adapter.notifyItemInserted(this.arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Sending was refused. It shows the reason, stores a row with is_success 3 and the reason in
     * meiyouquanxian, and appends that row. Nothing goes over the socket on this path.
     */
    @Override
    public void verify_chatFail(String msg, String string) {
        showToast(msg);
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "1");
        map.put("touid", 0 + "");
        map.put("gid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("ghead", groupBean.getGroup().getHead_img());
        map.put("unick", groupBean.getUser().getNick_name());
        map.put("gname", groupBean.getGroup().getName());
        map.put("qunyuannicheng", groupBean.getUser().getNick_name());

        map.put("qunyuanid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
        if (arrayList.size() > 0) {
            String iszhege = LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time());
            if (TextUtils.isEmpty(iszhege)) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }
        map.put("is_success", "3");
        map.put("meiyouquanxian", msg);
        QunLiaoBean qunLiaoBeanss = new QunLiaoBean();
        // Only chat, pic, voice and video get a message body here. Other types only show the reason.
        if (string.equals("chat")) {
            map.put("mtype", "0");
            qunLiaoBeanss.setMtype(0);
            String str = etContext.getText().toString().trim();
            qunLiaoBeanss.setMessage(str);
            map.put("message", str);
            chat_id = AppContent.cardServicel.fasongchauru(map);
            map.put("message", msg + "|" + map.get("isfive"));
            map.put("msgid", chat_id + "");
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            etContext.setText("");
        } else if (string.equals("pic")) {
            map.put("mtype", "1");
            qunLiaoBeanss.setMtype(1);
            qunLiaoBeanss.setMessage(cameraBean.getFile().getPath());
            map.put("message", cameraBean.getFile().getPath());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (string.equals("voice")) {
            map.put("mtype", "2");
            qunLiaoBeanss.setMtype(2);
            qunLiaoBeanss.setMessage(yuYingBean.getFilePath());
            File file = new File(yuYingBean.getFilePath());
            map.put("message", yuYingBean.getFilePath());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else if (string.equals("video")) {
            map.put("mtype", "4");
            qunLiaoBeanss.setMtype(4);
            qunLiaoBeanss.setMessage(cameraBean.getFile().getPath());
            map.put("message", cameraBean.getFile().getPath());
            chat_id = AppContent.cardServicel.fasongchauru(map);
        } else {
            return;
        }
        qunLiaoBeanss.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        qunLiaoBeanss.setUpdate_time(System.currentTimeMillis());
        qunLiaoBeanss.setType("chat");
        qunLiaoBeanss.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        qunLiaoBeanss.setTouid(touid);
        qunLiaoBeanss.setSmsid("-1");
        qunLiaoBeanss.setIsd(1);
        qunLiaoBeanss.setIs_success(3);
        qunLiaoBeanss.setCtype(1);
        qunLiaoBeanss.setChat_id(chat_id);
        qunLiaoBeanss.setIsfs_or_js(1);
        qunLiaoBeanss.setMeiyouquanxian(msg);
        qunLiaoBeanss.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        this.arrayList.add(qunLiaoBeanss);
        adapter.notifyItemInserted(this.arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Applies a group-info reply. It stores the reply, triggers the reward-button update and sets
     * the notice, title and mute state. For any config other than 1 it also opens
     * QunZiLiaoActivity.
     */
    @Override
    public void GroupInformationSuccess(GroupBean beans, int config) {
        this.groupBean = beans;
        // The worker thread only posts message 1. handler processes it on the main thread after
        // this method has returned, reading the groupBean field as it stands at that point.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                message.obj = groupBean;
                handler.sendMessage(message);
            }
        }).start();

        // The flag defaults to true. A group's notice therefore shows only after a QunGongGaoBean
        // event has written false for its id, and then only when the placard is non-empty.
        if (sharedPreferences.getBoolean((beans.getGroup().getId() + ""), true)) {
            llGonggao.setVisibility(View.GONE);
            tvGonggao.setMarqueeEnable(false);
        } else {
            if (!TextUtils.isEmpty(beans.getGroup().getPlacard())) {
                tvGonggao.setText("公告：" + beans.getGroup().getPlacard());
                tvGonggao.setMarqueeEnable(true);
                llGonggao.setVisibility(View.VISIBLE);
            } else {
                llGonggao.setVisibility(View.GONE);
                tvGonggao.setMarqueeEnable(false);
            }
        }
        // The title is the group name followed by the member count, e.g. "Team(12)" for 12
        // members.
        tvName.setText(beans.getGroup().getName() + "(" + beans.getList().size() + ")");
        if (config != 1) {
            Intent intent = new Intent(QunLiaoActivity.this, QunZiLiaoActivity.class);
            intent.putExtra("id", touid);
            intent.putExtra("ctype", ctype);
            startActivity(intent);
        }

        // A group-wide mute takes precedence over the user's own mute_time and starts no
        // countdown.
        if (beans.getGroup().getIs_mute() == 1) {
            llGongnenngkuan.setVisibility(View.GONE);
            llZhezhao.setVisibility(View.VISIBLE);
            tvContext.setText("全员禁言中");
            etContext.setText("");
            hideKeyboard(etContext);
            idContent.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(beans.getUser().getMute_time())) {
                llGongnenngkuan.setVisibility(View.GONE);
                llZhezhao.setVisibility(View.VISIBLE);
                etContext.setText("");
                hideKeyboard(etContext);
                idContent.setVisibility(View.GONE);
                try {
                    Long aLong1 = DateTimeUtil.stringParserLong(beans.getUser().getMute_time());
                    Long aLong = System.currentTimeMillis();
                    Long aLong2 = aLong1 - aLong;
                    if (aLong2 > 0) {
                        Long dayss = aLong2 / (1000 * 60);
                        if (dayss > 0) {
                            // More than 720 minutes (12 hours) left is shown as permanent, and no
                            // countdown is posted. A mute ending in 5 minutes shows 5 and reruns
                            // the runnable in 60 s.
                            if (dayss > 60 * 12) {
                                tvContext.setText("永久禁言");
                                return;
                            }
                            tvContext.setText("禁言中,约" + dayss + "分钟之后解禁");
                        } else if (aLong2 % (1000 * 60) > 0) {
                            tvContext.setText("禁言中,约1分钟之后解禁");
                        }
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000 * 60);
                    } else {
                        llGongnenngkuan.setVisibility(View.VISIBLE);
                        llZhezhao.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                llGongnenngkuan.setVisibility(View.VISIBLE);
                llZhezhao.setVisibility(View.GONE);
            }
        }
    }

    /**
     * act 1 means the group no longer exists. The local data for this group is removed through
     * tuiqunzhihoushanchushuju and the screen closes. Otherwise, and only for config other than 1,
     * the message is shown, the reply data is parsed into groupBean and QunZiLiaoActivity still
     * opens. Failures with config 1 are silent.
     */
    @Override
    public void GroupInformationFali(ResJson resJson, int config) {
        if (resJson.getAct() == 1) {
            showToast("该群已被解散");
            AppContent.cardServicel.tuiqunzhihoushanchushuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", touid + "", ctype);
            finish();
        } else if (config != 1) {
            showToast(resJson.getMsg());
            groupBean = JSON.parseObject(resJson.getData(), GroupBean.class);
            Intent intent = new Intent(QunLiaoActivity.this, QunZiLiaoActivity.class);
            intent.putExtra("id", touid);
            intent.putExtra("ctype", ctype);
            startActivity(intent);
        }
    }

    /**
     * Finishes a pic, voice or video send after the upload. It builds the same map as
     * verify_chatSuccess, stores the row, sends the URL form over the socket and appends the row.
     */
    @Override
    public void uploadSuccess(String url, String type, int index) {
        QunLiaoBean qunLiaoBeanss = new QunLiaoBean();
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("ctype", "1");
        map.put("touid", 0 + "");
        map.put("gid", touid + "");
        map.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        map.put("ghead", groupBean.getGroup().getHead_img());
        map.put("unick", groupBean.getUser().getNick_name());
        map.put("gname", groupBean.getGroup().getName());
        map.put("qunyuannicheng", groupBean.getUser().getNick_name());

        map.put("qunyuanid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
        if (arrayList.size() > 0) {
            String iszhege = LiaoTianTimeJiSuan.getIntest().panDuanShiJian(arrayList.get(arrayList.size() - 1).getUpdate_time());
            if (TextUtils.isEmpty(iszhege)) {
                map.put("isfive", "0");
            } else {
                map.put("isfive", "1");
            }
        } else {
            map.put("isfive", "0");
        }
        map.put("is_success", "1");
        try {
            JSONObject jsonObject = new JSONObject();
            // For pictures, only the bounds of the local file are decoded. The socket gets
            // "url|height|width|isfive", so a photo 1080 wide and 1920 high at url u with isfive 0
            // gives "u|1920|1080|0".
            if (type.equals("pic")) {
                map.put("mtype", "1");
                qunLiaoBeanss.setMtype(1);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 只加载图片的尺寸信息，不加载像素数据
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cameraBean.getFile().getPath(), options);
                // 获取图片的宽度和高度信息
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                jsonObject.put("message", url);
                jsonObject.put("imageWidth", imageWidth);
                jsonObject.put("imageHeight", imageHeight);
                map.put("message", jsonObject.toString());
                qunLiaoBeanss.setMessage(jsonObject.toString());
                chat_id = AppContent.cardServicel.fasongchauru(map);
                map.put("message", url + "|" + imageHeight + "|" + imageWidth + "" + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            } else if (type.equals("voice")) {
                map.put("mtype", "2");
                qunLiaoBeanss.setMtype(2);
                JSONObject object = new JSONObject();
                try {
                    object.put("path", yuYingBean.getFilePath());
                    object.put("seconds", yuYingBean.getSeconds());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                qunLiaoBeanss.setMessage(object.toString());
                map.put("message", object.toString());
                chat_id = AppContent.cardServicel.fasongchauru(map);
                map.put("message", url + "|" + yuYingBean.getSeconds() + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            } else if (type.equals("video")) {
                map.put("mtype", "4");
                qunLiaoBeanss.setMtype(4);
                qunLiaoBeanss.setMessage(url);
                map.put("message", url);
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    retr.setDataSource(cameraBean.getFile().getPath());
                } catch (RuntimeException ex) {
                }
                retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); // 视频旋转方向 度数
                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonObject.put("width", width);
                jsonObject.put("height", height);
                jsonObject.put("message", url);
                map.put("message", jsonObject.toString());
                qunLiaoBeanss.setMessage(jsonObject.toString());
                chat_id = AppContent.cardServicel.fasongchauru(map);
                map.put("message", url + "|" + height + "|" + width + "|" + map.get("isfive"));
                map.put("msgid", chat_id + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        qunLiaoBeanss.setIsfive(Integer.parseInt(map.get("isfive").toString()));
        qunLiaoBeanss.setUpdate_time(System.currentTimeMillis());
        qunLiaoBeanss.setType("chat");
        qunLiaoBeanss.setUid(HuoQuDiZhi.getInstance().getUserBean().getUid());
        qunLiaoBeanss.setTouid(touid);
        qunLiaoBeanss.setSmsid("-1");
        qunLiaoBeanss.setIsd(1);
        qunLiaoBeanss.setIs_success(1);
        qunLiaoBeanss.setCtype(1);
        qunLiaoBeanss.setChat_id(chat_id);
        qunLiaoBeanss.setIsfs_or_js(1);
        qunLiaoBeanss.setPic(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        qunLiaoBeanss.setQunyuannicheng(groupBean.getUser().getNick_name());
        qunLiaoBeanss.setQunyuanid(HuoQuDiZhi.getInstance().getUserInfoBean().getUid());
        arrayList.add(qunLiaoBeanss);
        adapter.notifyItemInserted(this.arrayList.size() - 1);
        recyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }


    /**
     * Only shows a toast; no row is stored or appended.
     */
    @Override
    public void uploadFail(String msg, int s) {
        showToast(msg);
    }

    /**
     * Opens a member's card or profile after the friend check. When the group has privacy on
     * (is_privacy 1) and the two users are not friends, nothing opens.
     */
    @Override
    public void verif_friendSuccess(VerifFriendBean result, int type) {
        if (groupBean.getGroup().getIs_privacy() == 1) {
            if (result.getIs_friend() == 0) {
                showToast("群主已开启了群成员保护,您与要查看的群成员不是好友,不能查看");
                return;
            }
        }
        // type == 2 comes from a business-card tap and opens the card details. Avatar taps pass 1 and
        // open the user profile.
        if (type == 2) {
            Intent intent = new Intent(QunLiaoActivity.this, MingPianXiangQingActivity.class);
            intent.putExtra("verifFriendBean", result);
            intent.putExtra("add_type", "1");
            startActivity(intent);
        } else {
            Intent intent = new Intent(QunLiaoActivity.this, YongHuZiLiaoActivity.class);
            intent.putExtra("verifFriendBean", result);
            intent.putExtra("add_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void verif_friendFail(String msg, int type) {
        showToast(msg);
    }

    /**
     * config 0 opens QiangHongBaoActivity with the row's sender, avatar and text; any other value
     * opens HongBaoXiangQingActivity. position must still index the tapped row. red_id is
     * remembered for the grab notice.
     */
    @Override
    public void financeverifyredtSuccess(int config, int position, int jumptype) {
        Intent intent;
        if (config == 0) {
            intent = new Intent(this, QiangHongBaoActivity.class);
            intent.putExtra("red_id", arrayList.get(position).getRed_id());
            intent.putExtra("touxiang", arrayList.get(position).getPic());
            intent.putExtra("name", arrayList.get(position).getQunyuannicheng());
            intent.putExtra("hongbaoshuoming", arrayList.get(position).getMessage());
            intent.putExtra("ctype", 1);
            intent.putExtra("message", config);
            intent.putExtra("id", groupBean.getGroup().getId() + "");
            intent.putExtra("position", position);
            intent.putExtra("type", 1);
        } else {
            intent = new Intent(this, HongBaoXiangQingActivity.class);
            intent.putExtra("red_id", arrayList.get(position).getRed_id());
            intent.putExtra("position", position);
            intent.putExtra("type", 1);
        }
        red_id = arrayList.get(position).getRed_id();
        startActivity(intent);
    }

    /**
     * Routes the same way as financeverifyredtSuccess, opening the grab or detail screen for the
     * row.
     */
    @Override
    public void financeverifyredtFail(int config, int position, int jumptype) {
        Intent intent;
        if (config == 0) {
            intent = new Intent(this, QiangHongBaoActivity.class);
            intent.putExtra("red_id", arrayList.get(position).getRed_id());
            intent.putExtra("touxiang", arrayList.get(position).getPic());
            intent.putExtra("name", arrayList.get(position).getQunyuannicheng());
            intent.putExtra("hongbaoshuoming", arrayList.get(position).getMessage());
            intent.putExtra("ctype", 1);
            intent.putExtra("message", config);
            intent.putExtra("id", groupBean.getGroup().getId() + "");
        } else {
            intent = new Intent(this, HongBaoXiangQingActivity.class);
            intent.putExtra("red_id", arrayList.get(position).getRed_id());
        }
        intent.putExtra("position", position);
        intent.putExtra("type", 1);
        red_id = arrayList.get(position).getRed_id();
        startActivity(intent);
    }

    /**
     * Updates a packet's state reported by another screen; position must be a valid index in the
     * current list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(QunLiaoHongBaoZhuangTaiBean data) {
        arrayList.get(data.getPosition()).setRed_type(data.getType());
        adapter.notifyItemChanged(data.getPosition(), "123");
    }

    @Override
    public void addcollectionSuccess(String msg, int s) {
        showToast(msg);
    }

    @Override
    public void addcollectionFail(String code) {
        showToast(code);
    }


    /**
     * Tap on a row: closes the bottom panel and the keyboard.
     */
    @Override
    public void QunLiao(View view, int position) {
        idContent.setVisibility(View.GONE);
        hideKeyboard(etContext);
    }

    /**
     * Voice playback toggle. A second tap on the same row pauses or resumes it. A tap on another
     * row clears the old row's playing flag and plays the new row's "path". Example: tapping row 4
     * plays it and sets positions to 4, tapping 4 again pauses it, and tapping 6 clears row 4 and
     * plays row 6. When a clip ends, its flag clears and positions returns to -1.
     */
    @Override
    public void yuyingbofang(View view, int position) {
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
        } else {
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
                JSONObject jsonObject = new JSONObject(arrayList.get(position).getMessage());
                MediaManager.playSound(jsonObject.optString("path"), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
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
    }


    /**
     * Unregisters from EventBus, cancels any pending mute countdown and releases the player if
     * playback was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        if (mediaManager != null) {
            MediaManager.pause();
            MediaManager.release();
            mediaManager = null;
        }
        System.gc();
    }

    /**
     * Opens the video player with the row's URL. That is the "message" field when the text is JSON
     * and the raw text otherwise; an empty message shows a toast instead.
     */
    @Override
    public void shipingbofang(View view, int position) {
        L.i("点击事件");
        if (!TextUtils.isEmpty(arrayList.get(position).getMessage())) {
            Intent intent = new Intent(QunLiaoActivity.this, ShiPInBoFangActivity.class);
            String neirong = arrayList.get(position).getMessage();
            if (isGoodJson(arrayList.get(position).getMessage())) {
                JSONObject object = null;
                try {
                    object = new JSONObject(arrayList.get(position).getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                neirong = object.optString("message");
            }
            intent.putExtra("url", neirong);
            startActivity(intent);
        } else {
            showToast("该视频已失效");
        }
    }

    /**
     * Avatar tap: runs the friend check for the row's touid inside this group, and reply type 1
     * opens YongHuZiLiaoActivity.
     */
    @Override
    public void dianjitouxiang(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", arrayList.get(position).getTouid() + "");
        map.put("group_id", groupBean.getGroup().getId() + "");
        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 1);

    }

    /**
     * Packet tap; sends the same request as youbianhongbao but with 1 as the last argument to
     * financeverifyred.
     */
    @Override
    public void zuobianhongbao(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        L.i("arrayList.get(position).getRed_id()====" + arrayList.get(position).getRed_id());
        map.put("red_id", arrayList.get(position).getRed_id());
        presenter.financeverifyred(MapProcessingUtils.getInstance().getMap(map), position, 1);
    }

    /**
     * Packet tap that passes 0 as the last argument to financeverifyred.
     */
    @Override
    public void youbianhongbao(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        L.i("arrayList.get(position).getRed_id()====" + arrayList.get(position).getRed_id());
        map.put("red_id", arrayList.get(position).getRed_id());
        presenter.financeverifyred(MapProcessingUtils.getInstance().getMap(map), position, 0);
    }

    /**
     * Card tap: reads fuid from the row's JSON and runs the friend check with group_id "0"; reply
     * type 2 opens MingPianXiangQingActivity. A row that is not JSON only logs.
     */
    @Override
    public void mingpian(View view, int position) {
        try {
            JSONObject jsonObject = new JSONObject(arrayList.get(position).getMessage());
            Map<String, String> map = new TreeMap<>();
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("fuid", jsonObject.optString("fuid"));
            map.put("group_id", "0");
            presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map), 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the large-image viewer at the tapped picture, collecting only mtype 1 rows. For rows
     * [text, pic, text, pic, pic] and a tap on index 3, the list holds rows 1, 3 and 4 and the
     * start position is 1. The list follows about 200 ms later through handlers to EventBus, after
     * the viewer has been started.
     */
    @Override
    public void tupian(View view, int position) {
        int tuwizhi = 0;
        ArrayList<QunLiaoBean> pictures = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getMtype() == 1) {
                pictures.add(arrayList.get(i));
                if (i == position) {
                    tuwizhi = pictures.size() - 1;
                }
            }
        }
        Intent intent = new Intent(QunLiaoActivity.this, LiaoTianChaKanDaTuActivity.class);
        intent.putExtra("position", tuwizhi);
        startActivity(intent);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = pictures;
                    handlers.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Long-press menu. It remembers the position for recall and chooses options by mtype. Recall
     * shows only for own rows (isfs_or_js 1) and never for red packets, and copy is made visible
     * for mtypes 0 to 6.
     */
    @Override
    public void longAn(View view, int position) {
        changanshijianposition = position;
        ImItemPopupWindow imItemPopupWindow = new ImItemPopupWindow(this);
        if (arrayList.get(position).getIsfs_or_js() == 1) {
            imItemPopupWindow.getRl_chehui().setVisibility(View.VISIBLE);
        } else {
            imItemPopupWindow.getRl_chehui().setVisibility(View.GONE);
        }
        if (arrayList.get(position).getMtype() == 0) {
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getMtype() == 1) {
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getMtype() == 2) {
            imItemPopupWindow.getRl_soucang().setVisibility(View.GONE);
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
            imItemPopupWindow.getRl_zhuanfa().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 3) {
            imItemPopupWindow.getRl_chehui().setVisibility(View.GONE);
            imItemPopupWindow.getRl_soucang().setVisibility(View.GONE);
            imItemPopupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getMtype() == 4) {
            imItemPopupWindow.getRl_soucang().setVisibility(View.GONE);
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
            imItemPopupWindow.getRl_zhuanfa().setVisibility(View.GONE);
        } else if (arrayList.get(position).getMtype() == 5) {
            imItemPopupWindow.getRl_soucang().setVisibility(View.GONE);
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_zhuanfa().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
        } else if (arrayList.get(position).getMtype() == 6) {
            imItemPopupWindow.getRl_soucang().setVisibility(View.GONE);
            imItemPopupWindow.getRl_baocun().setVisibility(View.GONE);
            imItemPopupWindow.getRl_fuzhi().setVisibility(View.VISIBLE);
        }
        imItemPopupWindow.setOutsideTouchable(true);
        imItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Alpha 1.0 keeps the window fully opaque while the menu shows.
        backgroundAlpha(1.0f);
        imItemPopupWindow.show(view);
        imItemPopupWindow.setCheHui(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yanzhengshifoukeyifaxiaoxi("23");
                imItemPopupWindow.dismiss();
            }
        });
        imItemPopupWindow.setShanChu(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the row by smsid from the store and the list, then rebinds the whole
                // list because the positions after it shift.
                AppContent.cardServicel.shanchumoutiaoxiaoxi(arrayList.get(position).getSmsid());
                arrayList.remove(position);
                adapter.notifyDataSetChanged();
                imItemPopupWindow.dismiss();
            }
        });
        imItemPopupWindow.setBaoCun(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving reads the bitmap from the long-pressed view, so that view must be an
                // ImageView holding a BitmapDrawable. The file name is the current time in
                // milliseconds.
                ImageView iv = (ImageView) view;
                BitmapDrawable bitmapDrawable = (BitmapDrawable) iv.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (saveBitmap(bitmap, System.currentTimeMillis() + "")) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败");
                }
                imItemPopupWindow.dismiss();
            }
        });
        imItemPopupWindow.setShouCang(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourite: type 2 for text rows and 3 for picture rows, with this group as the
                // source and source_type 2.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                String messs = "";
                if (arrayList.get(position).getMtype() == 0) {
                    map.put("type", "2");
                    messs = arrayList.get(position).getMessage();
                } else if (arrayList.get(position).getMtype() == 1) {
                    map.put("type", "3");
                    messs = arrayList.get(position).getMessage();
                }
                map.put("context", messs);
                map.put("source_id", groupBean.getGroup().getId() + "");
                map.put("source_type", "2");
                presenter.addcollection(MapProcessingUtils.getInstance().getMap(map));
                imItemPopupWindow.dismiss();
            }
        });
        imItemPopupWindow.setRl_fuzhi(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the row's stored message text, which for media rows is its JSON or path.
                ClipData mClipData = ClipData.newPlainText(null, arrayList.get(position).getMessage());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                imItemPopupWindow.dismiss();
            }
        });
        imItemPopupWindow.setZhuanFa(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QunLiaoActivity.this, ZhuanFaXuanZheActivity.class);
                // Forwarding passes the whole row as a Serializable extra.
                intent.putExtra("bean", (Serializable) arrayList.get(position));
                startActivity(intent);
                imItemPopupWindow.dismiss();
            }
        });
    }

    /**
     * Saves a bitmap to the gallery. On Android 10 and above it delegates to saveSignImage and
     * returns that result. Below that it writes a JPEG at quality 90 under DCIM, using DCIM/Camera
     * for two device brands. It then registers the file with MediaStore and broadcasts a media
     * scan. Any exception returns false.
     */
    public boolean saveBitmap(Bitmap bitmap, String imagename) {
        String brand = android.os.Build.BRAND;
        String str = null;
        if (brand.equals("Xiaomi")) {
            str = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + imagename;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            str = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + imagename;
        } else {
            str = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + imagename;
        }
        // From Android 10 on, saving goes through MediaStore and reports whether saveSignImage
        // wrote the image.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            saveSignImage(imagename,bitmap);
            return signImageSaved;
        }
        Log.v("saveBitmap brand", brand + "");
        File file = new File(str);
        // An older file with the same name is deleted first.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values2 = new ContentValues();
                    values2.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values2.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
                } else {
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), imagename, null);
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
        }catch (Exception e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The broadcast asks the media scanner to index the new file so it appears in gallery
        // apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str));
        sendBroadcast(intent);
        return true;
    }
    /**
     * Result of the last saveSignImage call; it is reset to false at the start of that call and
     * then set from compress.
     */
    private boolean signImageSaved;

    /**
     * Inserts a MediaStore image row, opens its output stream and writes a JPEG at quality 90. The
     * row goes under DCIM on Android 10 and above, and otherwise gets a Pictures data path.
     * signImageSaved becomes true only if compress reports success; a null URI, null stream or
     * exception leaves it false.
     */
    public void saveSignImage(String name,Bitmap bitmap) {
        signImageSaved = false;
        OutputStream os = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/");
            } else {
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                values.put(MediaStore.Images.Media.DATA, path);
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri insertUri = getContentResolver().insert(external, values);

            if (insertUri != null) {
                os = getContentResolver().openOutputStream(insertUri);
                if (os != null) {
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    os.flush();
                    os.close();
                    signImageSaved = written;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 控制窗口背景的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Request codes; onActivityResult handles any RESULT_OK result without checking which code it
     * came with.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;


    /**
     * Any successful result is treated as an image to send, and data must be non-null when no
     * tempFile is pending. With is_nraq 1, the bitmap is scanned for QR and DataMatrix codes, and
     * a hit blocks the send. Otherwise, or without a hit, the image goes through two compression
     * passes. An IOException while reading the bitmap ends the flow without sending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            // A file received through the File event takes precedence over the result's data URI.
            // It is cleared once used, so later results fall back to their own data URI.
            if (tempFile != null) {
                uri = Uri.fromFile(tempFile);
                tempFile = null;
            }
            if (uri == null) {
                uri = data.getData();
            }
            if (groupBean.getGroup().getIs_nraq() == 1) {
                try {
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(QunLiaoActivity.this, MediaStore.Images.Media.getBitmap(getContentResolver(), uri), new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                            .setPhotoMode(true)
                            .create());
                    if (hmsScans != null && hmsScans.length > 0) {
                        showToast("群主开启了风控拦截不能发送二维码");
                    } else {
                        yansuotupian(FileUtil.getRealFilePathFromUri(getApplicationContext(), uri));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                yansuotupian(FileUtil.getRealFilePathFromUri(getApplicationContext(), uri));
            }
        }
    }


    /**
     * First compression pass with Luban. Files of 100 KB or less are not compressed. Output goes
     * to an app files directory named by time plus uid when the Android major version is above 10,
     * for example 11; otherwise it goes to a folder on external storage. The result feeds
     * yansuotupians.
     */
    public void yansuotupian(String path) {
        // only the major part of the release string, e.g. "8" of "8.1.0"
        int currentapiVersion = Integer.valueOf(Build.VERSION.RELEASE.split("\\.")[0]);
        String times = System.currentTimeMillis() + HuoQuDiZhi.getInstance().getUserBean().getUid();
        File files;
        if (currentapiVersion > 10) {
            files = getExternalFilesDir(times);
        } else {
            String paths = null;
            paths = Environment.getExternalStorageDirectory().getPath() + "/" + "小闲闲";
            files = new File(paths);
        }
        L.i("图片压缩前大小==============" + files.length() / 1024 + "KB");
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
                        L.i("图片压缩后大小==============" + file.length() / 1024 + "KB");
                        yansuotupians(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("压缩失败=====" + e.toString());
                    }
                }).launch();
    }

    /**
     * Second Luban pass with a 50 KB threshold, writing into the external-storage folder. On
     * success the file becomes cameraBean with type "pic" and verify_chat starts, and
     * verify_chatSuccess("pic") then uploads it. Failures in either pass are only logged.
     */
    public void yansuotupians(String path) {
        L.i("再次压缩前图片压缩前大小==============" + new File(path).length() / 1024 + "KB");
        Luban.with(this)
                .load(path)
                .ignoreBy(50)
                .setTargetDir(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/" + "小闲闲/"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        L.i("再次压缩后图片压缩后大小==============" + file.length() / 1024 + "KB");
                        if (cameraBean == null) {
                            cameraBean = new CameraBean();
                        }
                        cameraBean.setFile(file);
                        cameraBean.setType("pic");
                        if (!TextUtils.isEmpty(file.getPath())) {
                            Map<String, String> map = new TreeMap<>();
                            map.put("type", "2");
                            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                            map.put("fuid", touid + "");
                            L.i("touid================" + touid);
                            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                            presenter.verify_chat(MapProcessingUtils.getInstance().getMap(map), "pic");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("压缩失败=====" + e.toString());
                    }
                }).launch();
    }

    /**
     * Opens ClipImageActivity for the given image with type "1", and its result comes back to
     * onActivityResult. A null URI does nothing.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Returns the file extension without the dot. "a.b.jpg" gives "jpg" and "photo." gives "",
     * while a null file or a name with no dot gives "png".
     */
    public String lastName(File file) {
        if (file == null) {
            return "png";
        }
        String url = file.getName();
        if (url.lastIndexOf(".") == -1) {
            return "png";
        }
        String extension = url.substring(url.lastIndexOf("."));
        extension = extension.replace(".", "");
        return extension;
    }

    @Override
    public void doNext(long seconds) {

    }

    /**
     * When the keyboard appears, the newest row is scrolled into view and the bottom panel hidden,
     * so the two never show together. Hiding the keyboard changes nothing.
     */
    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        if (visible) {
            recyclerview.scrollToPosition(adapter.getItemCount() - 1);
            idContent.setVisibility(View.GONE);
        }
    }
}
