/*
 * Binds a list of QunLiaoBean chat rows to RecyclerView items, picking a layout and holder for
 * each row from its getMtype value. onCreateViewHolder inflates the layout for a type and
 * registers the adapter itself as click and long-click listener. The three-argument
 * onBindViewHolder fills a holder completely when payloads are empty, and refreshes only voice,
 * red packet and transfer state when they are not. Every full bind stores the row position as the
 * tag of the clickable views. onClick and onLongClick read that tag to call QunLiaoInterface,
 * while helper methods load avatars, pictures and the shake GIF through Glide using the shared
 * context and fields.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.YuYingMiaoShuBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.Data;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.Utils;
import com.syrivel.im.view.RelativeStateLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单聊适配器
 */
public class DanLiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Receives every tap and long press that onClick and onLongClick route. While it is null, taps
     * do nothing and long presses are still consumed. Both handlers read the field on each event,
     * so setQunLiaoInterface can be called before or after rows are bound.
     */
    private QunLiaoInterface qunLiaoInterface;
    /**
     * The caller's list object itself is stored here, not a copy. getItemCount, getItemViewType
     * and every bind read it at the moment they run, so the caller must pair each change to the
     * list with the matching notify call to keep counts and positions in step.
     */
    private ArrayList<QunLiaoBean> arrayList;
    private Context context;
    /**
     * Used only inside getyuyingshijian's background thread. It is created there when null and
     * then stopped, released and set back to null after each duration read, so the next call
     * starts with a fresh player.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Read by settouxiang on every avatar load. When it equals 1, each avatar, including the card
     * picture of type 6, shows one fixed mipmap instead of a URL. Changing it affects only rows
     * bound afterwards, so rows already on screen keep their old avatar until they are bound
     * again.
     */
    private int fuid;
    /**
     * Keeps the last Glide target that settupian started for each picture view, so that a recycled
     * view's earlier load can be cleared before a new one is started. Because the keys are weak,
     * an entry can be dropped once its ImageView is no longer referenced anywhere else.
     */
    private final Map<ImageView, Target<Bitmap>> tupianTargets = new WeakHashMap<>();

    /**
     * The Handler is tied to the Looper of the thread that constructs the adapter. A duration
     * computed on getyuyingshijian's own thread is therefore written into the TextView on that
     * thread rather than on the background thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only what == 0 is handled, which is the value getyuyingshijian sends. obj must then
            // be a YuYingMiaoShuBean that carries the target TextView and the seconds value: a
            // miaoshu of 4 sets the text "4". Messages with any other what value change nothing.
            if (msg.what == 0) {

                YuYingMiaoShuBean obj = (YuYingMiaoShuBean) msg.obj;
                TextView textView = obj.getTextView();
                textView.setText("" + obj.getMiaoshu());

            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    /**
     * Only stores the value. It is read each time settouxiang runs, so the new value reaches
     * on-screen rows only when they are bound again.
     */
    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    /**
     * Keeps the context used to inflate every layout and to start every Glide request, together
     * with the list that backs all positions. No listener is set here, so callbacks reach the host
     * only after setQunLiaoInterface and setGifListener are called.
     */
    public DanLiaoAdapter(Context context, ArrayList<QunLiaoBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // 文字
                View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_text, parent, false);
                IMWenBeanViewHolder imWenBeanViewHolder = new IMWenBeanViewHolder(inflate);
                // For text rows, rl and both avatars get taps. The two text views get only long
                // presses, so a tap on the text itself reaches no onClick case.
                imWenBeanViewHolder.rl.setOnClickListener(this);
                imWenBeanViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imWenBeanViewHolder.tv_context_youbian.setOnLongClickListener(this);
                imWenBeanViewHolder.tv_context_zuobian.setOnLongClickListener(this);
                imWenBeanViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                return imWenBeanViewHolder;
            case 1:
                // 图片
                View inflate1 = LayoutInflater.from(context).inflate(R.layout.adapter_im_tupian, parent, false);
                IMTuPIanViewHolder imTuPIanViewHolder = new IMTuPIanViewHolder(inflate1);
                imTuPIanViewHolder.rl.setOnClickListener(this);
                imTuPIanViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imTuPIanViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                // Both picture views get taps and long presses. onClick sends either picture view
                // to tupian, and onLongClick sends it to longAn.
                imTuPIanViewHolder.image_tupian_zuobian.setOnClickListener(this);
                imTuPIanViewHolder.image_tupian.setOnClickListener(this);
                imTuPIanViewHolder.image_tupian.setOnLongClickListener(this);
                imTuPIanViewHolder.image_tupian_zuobian.setOnLongClickListener(this);

                return imTuPIanViewHolder;
            case 2:
                // 语音
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.adapter_im_yuyin, parent, false);
                IMYuYinViewHolder imYuYinViewHolder = new IMYuYinViewHolder(inflate2);
                imYuYinViewHolder.rl.setOnClickListener(this);
                // Both voice containers lead to the same yuyingbofang callback. The host can tell
                // which one was tapped only from the view that is passed along with the position.
                imYuYinViewHolder.ll_yuyingzyou.setOnClickListener(this);
                imYuYinViewHolder.ll_yuyinzuobian.setOnClickListener(this);
                imYuYinViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imYuYinViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);

                imYuYinViewHolder.ll_yuyingzyou.setOnLongClickListener(this);
                imYuYinViewHolder.ll_yuyinzuobian.setOnLongClickListener(this);
                return imYuYinViewHolder;
            case 3:
                // 红包
                View inflate3 = LayoutInflater.from(context).inflate(R.layout.adapter_im_hongbao, parent, false);
                IMHongBaoViewHolder imHongBaoViewHolder = new IMHongBaoViewHolder(inflate3);
                imHongBaoViewHolder.rl.setOnClickListener(this);
                // The two red packet areas lead to separate callbacks, zuobianhongbao and
                // youbianhongbao. Most other types send both of their sides to one shared
                // callback.
                imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setOnClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_youbian.setOnClickListener(this);
                imHongBaoViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imHongBaoViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setOnLongClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_youbian.setOnLongClickListener(this);
                return imHongBaoViewHolder;
            case 4:
                // 视频
                View inflate4 = LayoutInflater.from(context).inflate(R.layout.adapter_im_shiping, parent, false);
                IMShiPingViewHolder imShiPingViewHolder = new IMShiPingViewHolder(inflate4);
                imShiPingViewHolder.rl.setOnClickListener(this);
                // rl_dianji_zuobian and rl_dianji_youbian both lead to shipingbofang. The
                // JCVideoPlayerStandard views inside this layout get no listener from the adapter
                // and handle their own touches.
                imShiPingViewHolder.rl_dianji_zuobian.setOnClickListener(this);
                imShiPingViewHolder.rl_dianji_youbian.setOnClickListener(this);
                imShiPingViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imShiPingViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);


                imShiPingViewHolder.rl_dianji_zuobian.setOnLongClickListener(this);
                imShiPingViewHolder.rl_dianji_youbian.setOnLongClickListener(this);


                return imShiPingViewHolder;
            case 5:
                // 转账
                View inflate5 = LayoutInflater.from(context).inflate(R.layout.adapter_im_zhuanzhang, parent, false);

                IMZhuanZhangViewHolder imZhuanZhangViewHolder = new IMZhuanZhangViewHolder(inflate5);
                // Among the avatars, only tv_zuotouxiang is wired for this type, so
                // tv_zuotouxiang_youbian in a transfer row reaches no onClick case.
                imZhuanZhangViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imZhuanZhangViewHolder.rl.setOnClickListener(this);
                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setOnClickListener(this);
                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setOnClickListener(this);

                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setOnLongClickListener(this);
                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setOnLongClickListener(this);
                return imZhuanZhangViewHolder;
            case 6:
                // 名片
                View inflate6 = LayoutInflater.from(context).inflate(R.layout.adapter_im_mingpian, parent, false);
                IMMIngPianViewHolder imMIngPianViewHolder = new IMMIngPianViewHolder(inflate6);
                imMIngPianViewHolder.rl.setOnClickListener(this);
                imMIngPianViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imMIngPianViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                imMIngPianViewHolder.rl_mingpian_you.setOnClickListener(this);
                imMIngPianViewHolder.rl_mingpian_zuo.setOnClickListener(this);

                imMIngPianViewHolder.rl_mingpian_you.setOnLongClickListener(this);
                imMIngPianViewHolder.rl_mingpian_zuo.setOnLongClickListener(this);
                return imMIngPianViewHolder;
            case 7:
                // 抖动
                View inflate7 = LayoutInflater.from(context).inflate(R.layout.adapter_im_doudong, parent, false);

                IMDouDongViewHolder imDouDongViewHolder = new IMDouDongViewHolder(inflate7);
                imDouDongViewHolder.rl.setOnClickListener(this);
                // The shake images get tap listeners, but onClick has no case for their ids. Only
                // their long presses reach a callback, and that callback is longAn.
                imDouDongViewHolder.image_youbianchuoyichuo.setOnClickListener(this);
                imDouDongViewHolder.image_zuobianchuoyichuo.setOnClickListener(this);
                imDouDongViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imDouDongViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                imDouDongViewHolder.image_youbianchuoyichuo.setOnLongClickListener(this);
                imDouDongViewHolder.image_zuobianchuoyichuo.setOnLongClickListener(this);
                return imDouDongViewHolder;
            case 13:
                // 全员禁言
                View inflate13 = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder = new IMQuanYuanJinYanViewHolder(inflate13);
                imQuanYuanJinYanViewHolder.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder;

            case 23:
                //群信息
                View inflate23 = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQunXinXiViewHolder = new IMQuanYuanJinYanViewHolder(inflate23);
                imQunXinXiViewHolder.rl.setOnClickListener(this);
                return imQunXinXiViewHolder;
            default:
                break;
        }


        // Any getMtype value other than 0 to 7, 13 and 23 reaches this line.
        return null;
    }

    /**
     * The bean's mtype is used directly as the view type. The same number must match a case both
     * here in onCreateViewHolder and in the full bind, or the holder cast there will not match.
     */
    @Override
    public int getItemViewType(int position) {

        return arrayList.get(position).getMtype();
    }

    /**
     * RecyclerView calls the three-argument overload below. That overload's super call comes back
     * to this method, which only reads the bean, so all view filling happens in the overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QunLiaoBean qunLiaoBean = arrayList.get(position);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // By the default Adapter behaviour this reaches the two-argument onBindViewHolder above,
        // which changes no view.
        super.onBindViewHolder(holder, position, payloads);
        QunLiaoBean qunLiaoBean = arrayList.get(position);

        // 说明刷新整个的
        if (payloads.isEmpty()) {

            // Full bind. Each case casts holder to the class that onCreateViewHolder built for the
            // same type, shows either the zuobian or the youbian block according to getIsfs_or_js,
            // and ends by tagging the clickable views with position. Holders are recycled across
            // rows of the same type, so any view a branch leaves untouched keeps the state of the
            // row it showed before.
            switch (qunLiaoBean.getMtype()) {
                case 0:
                    // 文字
                    IMWenBeanViewHolder videoFileViewHolder = (IMWenBeanViewHolder) holder;
                    String message = qunLiaoBean.getMessage();

                    // Only the value 1 selects the youbian block. Every other value, not just 0,
                    // selects the zuobian block.
                    if (qunLiaoBean.getIsfs_or_js() == 1) {

                        videoFileViewHolder.rl_zuobian.setVisibility(View.GONE);
                        videoFileViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                        videoFileViewHolder.tv_context_youbian.setText(Utils.getEmotionContent(context, videoFileViewHolder.tv_context_youbian, message));
                        settouxiang(qunLiaoBean.getPic(), videoFileViewHolder.tv_zuotouxiang_youbian);
                        // is_success controls three status views. 1 hides pb_load, tv_quanxian and
                        // tv_gantanhao; 0 shows only pb_load; 3 shows tv_quanxian with the
                        // getMeiyouquanxian text plus tv_gantanhao. Any other value touches none
                        // of the three. The same ladder appears in the youbian blocks of types 1
                        // to 4, 6 and 7.
                        if (qunLiaoBean.getIs_success() == 1) {
                            videoFileViewHolder.pb_load.setVisibility(View.GONE);
                            videoFileViewHolder.tv_quanxian.setVisibility(View.GONE);
                            videoFileViewHolder.tv_gantanhao.setVisibility(View.GONE);

                        } else if (qunLiaoBean.getIs_success() == 0) {
                            videoFileViewHolder.pb_load.setVisibility(View.VISIBLE);
                            videoFileViewHolder.tv_quanxian.setVisibility(View.GONE);
                            videoFileViewHolder.tv_gantanhao.setVisibility(View.GONE);

                        } else if (qunLiaoBean.getIs_success() == 3) {
                            videoFileViewHolder.pb_load.setVisibility(View.GONE);
                            videoFileViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                            videoFileViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                            videoFileViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                        }

                        // An isfive of 0 hides the time label. Any other value shows it and fills
                        // it from update_time.
                        if (qunLiaoBean.getIsfive() == 0) {
                            videoFileViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            videoFileViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            // This step decides whether update_time is in seconds or milliseconds
                            // by comparing its digit count with the current millisecond clock. A
                            // 13-digit current time against a 10-digit update_time gives 3, so the
                            // value is multiplied by 1000. A 13-digit update_time gives 0 and is
                            // used as it is, and 11 or 12 digits are also used as is. Every time
                            // label in this method repeats the same test.
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                // The 1000L literal makes the multiplication run in long
                                // arithmetic, so a seconds value is widened before it is scaled
                                // rather than overflowing an int.
                                videoFileViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                            } else {
                                videoFileViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                            }
                        }


                    } else {

                        // The zuobian block of text rows sets none of the is_success status views.
                        // pb_load, tv_quanxian and tv_gantanhao keep whatever the holder last
                        // showed.
                        videoFileViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        videoFileViewHolder.rl_youbian.setVisibility(View.GONE);
                        videoFileViewHolder.tv_context_zuobian.setText(Utils.getEmotionContent(context, videoFileViewHolder.tv_context_zuobian, message));
                        settouxiang(qunLiaoBean.getPic(), videoFileViewHolder.tv_zuotouxiang);
                        if (qunLiaoBean.getIsfive() == 0) {
                            videoFileViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            videoFileViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                videoFileViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                videoFileViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }

                    }
                    // onClick and onLongClick cast these tags to int, so every view wired in
                    // onCreateViewHolder needs one here. Tags are refreshed only by a full bind,
                    // never by a payload bind.
                    videoFileViewHolder.rl.setTag(position);
                    videoFileViewHolder.tv_zuotouxiang.setTag(position);
                    videoFileViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    videoFileViewHolder.tv_context_youbian.setTag(position);
                    videoFileViewHolder.tv_context_zuobian.setTag(position);
                    break;

                case 1:
                    // 图片
                    IMTuPIanViewHolder imTuPIanViewHolder = (IMTuPIanViewHolder) holder;
                    try {
                        String message1 = "";
                        // Picture content can arrive either as JSON carrying a "message" field or
                        // as the bare string. isGoodJson only checks that Gson accepts the text.
                        // If that text is not a JSON object, new JSONObject throws, and the catch
                        // below skips the rest of this try; the views keep their old state, but
                        // the tags are still set.
                        if (isGoodJson(qunLiaoBean.getMessage())) {
                            JSONObject jsonObject1 = new JSONObject(qunLiaoBean.getMessage());
                            // optString returns an empty string when "message" is absent, and that
                            // empty string is then passed to settupian as the address.
                            message1 = jsonObject1.optString("message");
                        } else {
                            message1 = qunLiaoBean.getMessage();
                        }


                        if (qunLiaoBean.getIsfs_or_js() == 1) {

                            // 是自己说的
                            imTuPIanViewHolder.rl_zuobian.setVisibility(View.GONE);
                            // This block loads the picture into image_tupian_zuobian, while the
                            // zuobian block below loads image_tupian. Whichever view is not chosen
                            // for this row keeps its previous image.
                            imTuPIanViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                            // 设置头像
                            settouxiang(qunLiaoBean.getPic(), imTuPIanViewHolder.tv_zuotouxiang_youbian);
                            // 设置图片
                            settupian(message1, imTuPIanViewHolder.image_tupian_zuobian);
                            if (qunLiaoBean.getIs_success() == 1) {
                                imTuPIanViewHolder.pb_load.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_gantanhao.setVisibility(View.GONE);

                            } else if (qunLiaoBean.getIs_success() == 0) {
                                imTuPIanViewHolder.pb_load.setVisibility(View.VISIBLE);
                                imTuPIanViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_gantanhao.setVisibility(View.GONE);

                            } else if (qunLiaoBean.getIs_success() == 3) {
                                imTuPIanViewHolder.pb_load.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                                imTuPIanViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                                imTuPIanViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                            }

                            if (qunLiaoBean.getIsfive() == 0) {
                                imTuPIanViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imTuPIanViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imTuPIanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imTuPIanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }


                        } else {
                            // 是对方说的
                            imTuPIanViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imTuPIanViewHolder.rl_youbian.setVisibility(View.GONE);
                            // Here only tv_quanxian is hidden. pb_load and tv_gantanhao are left
                            // as the recycled holder had them.
                            imTuPIanViewHolder.tv_quanxian.setVisibility(View.GONE);
                            // 设置头像
                            settouxiang(qunLiaoBean.getPic(), imTuPIanViewHolder.tv_zuotouxiang);

                            // 设置图片
                            settupian(message1, imTuPIanViewHolder.image_tupian);
                            if (qunLiaoBean.getIsfive() == 0) {
                                imTuPIanViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imTuPIanViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imTuPIanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imTuPIanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }

                        }
                    } catch (JSONException e) {
                        // Only the JSONException from new JSONObject lands here. Layout work after
                        // the failing line in the try does not run, and execution continues with
                        // the tags.
                        L.i("啥错误===");
                    }


                    // The picture views are tagged for both onClick's tupian case and onLongClick,
                    // along with rl and the avatars.
                    imTuPIanViewHolder.rl.setTag(position);
                    imTuPIanViewHolder.tv_zuotouxiang.setTag(position);
                    imTuPIanViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    imTuPIanViewHolder.image_tupian.setTag(position);
                    imTuPIanViewHolder.image_tupian_zuobian.setTag(position);
                    break;

                case 2:
                    // 语音
                    IMYuYinViewHolder yuYinViewHolder = (IMYuYinViewHolder) holder;
                    JSONObject jsonObject;
                    try {
                        // Voice content must be a JSON object whose "seconds" integer becomes the
                        // duration label. If parsing fails, the side choice, avatar, time, status
                        // and duration are all skipped, and only the tags after the catch are set.
                        jsonObject = new JSONObject(qunLiaoBean.getMessage());

                        // optInt yields 0 when "seconds" is absent or cannot be read as a number.
                        // Formatting under Locale.ROOT keeps a dot as separator, which the
                        // BigDecimal constructor needs, so 5 becomes "5.00". stripTrailingZeros
                        // turns that into 5, and toPlainString prints 10 as "10" rather than the
                        // "1E+1" that toString gives after stripping.
                        String s = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(jsonObject.optInt("seconds"));
                        BigDecimal bigDecimal = new BigDecimal(s);

                        // 是自己发的消息
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            yuYinViewHolder.rl_zuobian.setVisibility(View.GONE);
                            yuYinViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                            settouxiang(qunLiaoBean.getPic(), yuYinViewHolder.tv_zuotouxiang_youbian);

                            if (qunLiaoBean.getIsfive() == 0) {
                                yuYinViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                yuYinViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s1 = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s1.length() - s2.length() >= 3) {
                                    yuYinViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    yuYinViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }


                            if (qunLiaoBean.getIs_success() == 1) {
                                yuYinViewHolder.pb_load.setVisibility(View.GONE);
                                yuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                                yuYinViewHolder.tv_gantanhao.setVisibility(View.GONE);

                            } else if (qunLiaoBean.getIs_success() == 0) {
                                yuYinViewHolder.pb_load.setVisibility(View.VISIBLE);
                                yuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                                yuYinViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 3) {
                                yuYinViewHolder.pb_load.setVisibility(View.GONE);
                                yuYinViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                                yuYinViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                                yuYinViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                            }
                            yuYinViewHolder.tv_yuyingshijian_you.setText(bigDecimal.stripTrailingZeros().toPlainString());
                        } else {
                            yuYinViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            yuYinViewHolder.rl_youbian.setVisibility(View.GONE);
                            // The zuobian block hides tv_quanxian but not pb_load or tv_gantanhao.
                            // The duration goes to tv_yuyingshijian_zuo instead of
                            // tv_yuyingshijian_you.
                            yuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                            settouxiang(qunLiaoBean.getPic(), yuYinViewHolder.tv_zuotouxiang);

                            if (qunLiaoBean.getIsfive() == 0) {
                                yuYinViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                yuYinViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s1 = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s1.length() - s2.length() >= 3) {
                                    yuYinViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    yuYinViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                            yuYinViewHolder.tv_yuyingshijian_zuo.setText(bigDecimal.stripTrailingZeros().toPlainString());

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both voice containers are tagged for yuyingbofang, and rl and the avatars
                    // are tagged as well. This runs even when the JSON parse above failed.
                    yuYinViewHolder.ll_yuyinzuobian.setTag(position);
                    yuYinViewHolder.ll_yuyingzyou.setTag(position);
                    yuYinViewHolder.rl.setTag(position);
                    yuYinViewHolder.tv_zuotouxiang.setTag(position);
                    yuYinViewHolder.tv_zuotouxiang_youbian.setTag(position);

                    break;

                case 3:
                    // 红包
                    IMHongBaoViewHolder imHongBaoViewHolder = (IMHongBaoViewHolder) holder;
                    // 是自己发送的消息
                    if (qunLiaoBean.getIsfs_or_js() == 1) {
                        // The red packet type shows getMessage as plain text in tv_message_you or
                        // tv_message_zuo. Unlike pictures, voice and transfers, it is not parsed
                        // as JSON.
                        imHongBaoViewHolder.rl_zuobian.setVisibility(View.GONE);
                        imHongBaoViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                        imHongBaoViewHolder.tv_message_you.setText(qunLiaoBean.getMessage());
                        settouxiang(qunLiaoBean.getPic(), imHongBaoViewHolder.tv_zuotouxiang_youbian);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imHongBaoViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            imHongBaoViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imHongBaoViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imHongBaoViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }
                        // 如果是未领取
                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbao_youshape);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbaoyiling_youshape);
                        }

                        // Status text follows red_type: 0 hides tv_zhuangtai_you, 3 shows "已领取"
                        // and 5 shows "已过期". For 3 and 5 the view is made visible again. Value 5
                        // also keeps whatever background the holder already had.
                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_you.setText("已领取");

                        } else if (qunLiaoBean.getRed_type() == 5) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_you.setText("已过期");
                        }
                        // The amount is "￥" followed by the string form of getRed_total_price,
                        // with no rounding or padding, so a value of 8.5 shows as "￥8.5".
                        imHongBaoViewHolder.tv_money_you.setText("￥" + qunLiaoBean.getRed_total_price());

                        if (qunLiaoBean.getIs_success() == 1) {
                            imHongBaoViewHolder.pb_load.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_gantanhao.setVisibility(View.GONE);

                        } else if (qunLiaoBean.getIs_success() == 0) {
                            imHongBaoViewHolder.pb_load.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_gantanhao.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getIs_success() == 3) {
                            imHongBaoViewHolder.pb_load.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                            imHongBaoViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                        }


                    } else {
                        // The zuobian block sets its background, status text and amount with the
                        // same red_type rules as the youbian block. It touches none of the
                        // is_success views.
                        imHongBaoViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        imHongBaoViewHolder.rl_youbian.setVisibility(View.GONE);
                        imHongBaoViewHolder.tv_message_zuo.setText(qunLiaoBean.getMessage());
                        settouxiang(qunLiaoBean.getPic(), imHongBaoViewHolder.tv_zuotouxiang);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imHongBaoViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            imHongBaoViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imHongBaoViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imHongBaoViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }
                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setBackgroundResource(R.drawable.rl_hongbao_zuoshape);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setBackgroundResource(R.drawable.rl_hongbaoyiling_zuoshape);
                        }

                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.tv_zhuangtai_zuo.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.tv_zhuangtai_zuo.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_zuo.setText("已领取");

                        } else if (qunLiaoBean.getRed_type() == 5) {
                            imHongBaoViewHolder.tv_zhuangtai_zuo.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_zuo.setText("已过期");
                        }

                        imHongBaoViewHolder.tv_money_zuo.setText("￥" + qunLiaoBean.getRed_total_price());

                    }
                    // The two red packet areas are tagged for their separate callbacks, and rl and
                    // the avatars are tagged as well.
                    imHongBaoViewHolder.rl_dianji_hongbao_youbian.setTag(position);
                    imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setTag(position);
                    imHongBaoViewHolder.rl.setTag(position);
                    imHongBaoViewHolder.tv_zuotouxiang.setTag(position);
                    imHongBaoViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    break;
                case 4:
                    // 视频
                    IMShiPingViewHolder imShiPingViewHolder = (IMShiPingViewHolder) holder;
                    try {

                        String message1 = "";
                        // Video content follows the same JSON-or-string rule as pictures. message1
                        // is the address passed both to the player's setUp and to Glide for the
                        // thumbnail.
                        if (isGoodJson(qunLiaoBean.getMessage())) {
                            JSONObject jsonObject1 = new JSONObject(qunLiaoBean.getMessage());
                            message1 = jsonObject1.optString("message");
                        } else {
                            message1 = qunLiaoBean.getMessage();
                        }
                        // 是自己发送的消息
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imShiPingViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imShiPingViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                            settouxiang(qunLiaoBean.getPic(), imShiPingViewHolder.tv_zuotouxiang_youbian);

                            // setUp and the thumbnail both use message1, which is the "message"
                            // field when the content is JSON. The thumbnail is only requested when
                            // setUp returns true.
                            if (imShiPingViewHolder.player_list_video_youbian.setUp(message1, 1, "")) {
                                Glide.with(context).load(message1).into(imShiPingViewHolder.player_list_video_youbian.thumbImageView);
                            }
                            if (qunLiaoBean.getIsfive() == 0) {
                                imShiPingViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imShiPingViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imShiPingViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imShiPingViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }
                            if (qunLiaoBean.getIs_success() == 1) {
                                imShiPingViewHolder.pb_load.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_gantanhao.setVisibility(View.GONE);

                            } else if (qunLiaoBean.getIs_success() == 0) {
                                imShiPingViewHolder.pb_load.setVisibility(View.VISIBLE);
                                imShiPingViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 3) {
                                imShiPingViewHolder.pb_load.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                                imShiPingViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                                imShiPingViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // tv_quanxian is hidden here, while pb_load and tv_gantanhao keep
                            // their earlier state.
                            imShiPingViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imShiPingViewHolder.rl_youbian.setVisibility(View.GONE);

                            settouxiang(qunLiaoBean.getPic(), imShiPingViewHolder.tv_zuotouxiang);
                            imShiPingViewHolder.tv_quanxian.setVisibility(View.GONE);

                            if (imShiPingViewHolder.player_list_video_zuobian.setUp(message1, 1, "")) {
                                // frame(1000000L) asks Glide for the video frame at one second,
                                // because the value is in microseconds. The options apply to this
                                // load only, not to the request manager's defaults.
                                Glide.with(context).load(message1).apply(new RequestOptions().frame(1000000L).centerCrop()).into(imShiPingViewHolder.player_list_video_zuobian.thumbImageView);
                            }

                            if (qunLiaoBean.getIsfive() == 0) {
                                imShiPingViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imShiPingViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imShiPingViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imShiPingViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The player views are tagged even though onCreateViewHolder gives them no
                    // listener. The rl_dianji views, which onClick does read, are tagged next to
                    // them.
                    imShiPingViewHolder.player_list_video_youbian.setTag(position);
                    imShiPingViewHolder.player_list_video_zuobian.setTag(position);
                    imShiPingViewHolder.rl_dianji_zuobian.setTag(position);
                    imShiPingViewHolder.rl_dianji_youbian.setTag(position);
                    imShiPingViewHolder.rl.setTag(position);
                    imShiPingViewHolder.tv_zuotouxiang.setTag(position);
                    imShiPingViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    break;
                case 5:
                    // 转账
                    IMZhuanZhangViewHolder imZhuanZhangViewHolder = (IMZhuanZhangViewHolder) holder;
                    JSONObject jsonObject1;

                    try {
                        // Transfer content must be a JSON object whose "amount" string fills
                        // tv_name_you or tv_name_zuo. On a JSONException everything in this case
                        // except the tags below is skipped.
                        jsonObject1 = new JSONObject(qunLiaoBean.getMessage());

                        if (qunLiaoBean.getIsfs_or_js() == 1) {

                            imZhuanZhangViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imZhuanZhangViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                            imZhuanZhangViewHolder.tv_name_you.setText(jsonObject1.optString("amount"));
                            settouxiang(qunLiaoBean.getPic(), imZhuanZhangViewHolder.tv_zuotouxiang_youbian);
                            // zhuanzhangislingqu picks both the label and the background. 1 shows
                            // "未领取" on the plain shape, 2 and 4 both show "已领取", and 3 shows
                            // "已退还". In this block 2, 3 and 4 share the youbianyilingqu shape. Any
                            // other value leaves label and background as the recycled holder had
                            // them, and no is_success views exist for this type.
                            if (qunLiaoBean.getZhuanzhangislingqu() == 1) {
                                imZhuanZhangViewHolder.tv_duoduohao_you.setText("未领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbian_shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 2) {
                                imZhuanZhangViewHolder.tv_duoduohao_you.setText("已领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 3) {
                                imZhuanZhangViewHolder.tv_duoduohao_you.setText("已退还");
                                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 4) {
                                imZhuanZhangViewHolder.tv_duoduohao_you.setText("已领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                            }
                            if (qunLiaoBean.getIsfive() == 0) {
                                imZhuanZhangViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imZhuanZhangViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imZhuanZhangViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imZhuanZhangViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }

                        } else {

                            imZhuanZhangViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imZhuanZhangViewHolder.rl_youbian.setVisibility(View.GONE);

                            imZhuanZhangViewHolder.tv_name_zuo.setText(jsonObject1.optString("amount"));
                            settouxiang(qunLiaoBean.getPic(), imZhuanZhangViewHolder.tv_zuotouxiang);

                            if (qunLiaoBean.getIsfive() == 0) {
                                imZhuanZhangViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imZhuanZhangViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imZhuanZhangViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imZhuanZhangViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }

                            // In the zuobian block, 1 and 2 use the zuobian shapes, while 3 and 4
                            // use the same mingpian_youbianyilingqu__shape drawable as the youbian
                            // block.
                            if (qunLiaoBean.getZhuanzhangislingqu() == 1) {
                                imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("未领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_zuobian_shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 2) {
                                imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_zuobianyilingqu__shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 3) {
                                imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已退还");
                                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                            } else if (qunLiaoBean.getZhuanzhangislingqu() == 4) {
                                imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已领取");
                                imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // These tags feed the zhuanzhang callback and QunLiao. Payload binds for
                    // transfers leave them unchanged.
                    imZhuanZhangViewHolder.rl.setTag(position);
                    imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setTag(position);
                    imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setTag(position);
                    imZhuanZhangViewHolder.tv_zuotouxiang.setTag(position);
                    imZhuanZhangViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    break;

                case 6:
                    // 名片
                    IMMIngPianViewHolder imMIngPianViewHolder = (IMMIngPianViewHolder) holder;
                    JSONObject jsonObject2 = null;
                    try {
                        // Card content is a JSON object. Its "head" URL goes through settouxiang,
                        // so while fuid is 1 the card picture also shows the fixed mipmap instead
                        // of that URL.
                        jsonObject2 = new JSONObject(qunLiaoBean.getMessage());

                        // 说明是自己发送的消息
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imMIngPianViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imMIngPianViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                            // tv_name_you is written twice, first from "amount" and then from
                            // "name", so it ends up showing "name". "account" goes to
                            // tv_duoduohao_you.
                            imMIngPianViewHolder.tv_name_you.setText(jsonObject2.optString("amount"));
                            settouxiang(qunLiaoBean.getPic(), imMIngPianViewHolder.tv_zuotouxiang_youbian);
                            settouxiang(jsonObject2.optString("head"), imMIngPianViewHolder.image_mingpian_touxiang_you);
                            imMIngPianViewHolder.tv_name_you.setText(jsonObject2.optString("name"));
                            imMIngPianViewHolder.tv_duoduohao_you.setText(jsonObject2.optString("account"));
                            if (qunLiaoBean.getIs_success() == 1) {
                                imMIngPianViewHolder.pb_load.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_gantanhao.setVisibility(View.GONE);

                            } else if (qunLiaoBean.getIs_success() == 0) {
                                imMIngPianViewHolder.pb_load.setVisibility(View.VISIBLE);
                                imMIngPianViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 3) {
                                imMIngPianViewHolder.pb_load.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                                imMIngPianViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                                imMIngPianViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                            }
                            if (qunLiaoBean.getIsfive() == 0) {
                                imMIngPianViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imMIngPianViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imMIngPianViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imMIngPianViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }
                        } else {
                            imMIngPianViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imMIngPianViewHolder.rl_youbian.setVisibility(View.GONE);
                            imMIngPianViewHolder.tv_name_zuo.setText(jsonObject2.optString("amount"));
                            settouxiang(qunLiaoBean.getPic(), imMIngPianViewHolder.tv_zuotouxiang);
                            settouxiang(jsonObject2.optString("head"), imMIngPianViewHolder.image_mingpian_touxiang_zuo);
                            imMIngPianViewHolder.tv_name_zuo.setText(jsonObject2.optString("name"));
                            imMIngPianViewHolder.tv_duoduohao_zuo.setText(jsonObject2.optString("account"));
                            if (qunLiaoBean.getIsfive() == 0) {
                                imMIngPianViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imMIngPianViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                                String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                                // 时间相差三位数
                                if (s.length() - s2.length() >= 3) {
                                    imMIngPianViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                                } else {
                                    imMIngPianViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Both card areas are tagged for the mingpian callback, which is reached from
                    // either side.
                    imMIngPianViewHolder.rl.setTag(position);
                    imMIngPianViewHolder.rl_mingpian_you.setTag(position);
                    imMIngPianViewHolder.rl_mingpian_zuo.setTag(position);
                    imMIngPianViewHolder.tv_zuotouxiang.setTag(position);
                    imMIngPianViewHolder.tv_zuotouxiang_youbian.setTag(position);

                    break;
                case 7:
                    // 抖动
                    IMDouDongViewHolder imDouDongViewHolder = (IMDouDongViewHolder) holder;
                    // Shake rows show no text. getMessage goes to setoudong, where "0" plays the
                    // animation once and any other value shows a still image.
                    if (qunLiaoBean.getIsfs_or_js() == 1) {

                        imDouDongViewHolder.rl_zuobian.setVisibility(View.GONE);
                        imDouDongViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                        settouxiang(qunLiaoBean.getPic(), imDouDongViewHolder.tv_zuotouxiang_youbian);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imDouDongViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            imDouDongViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imDouDongViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imDouDongViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }

                        if (qunLiaoBean.getIs_success() == 1) {
                            imDouDongViewHolder.pb_load.setVisibility(View.GONE);
                            imDouDongViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imDouDongViewHolder.tv_gantanhao.setVisibility(View.GONE);

                        } else if (qunLiaoBean.getIs_success() == 0) {
                            imDouDongViewHolder.pb_load.setVisibility(View.VISIBLE);
                            imDouDongViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imDouDongViewHolder.tv_gantanhao.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getIs_success() == 3) {
                            imDouDongViewHolder.pb_load.setVisibility(View.GONE);
                            imDouDongViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                            imDouDongViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                            imDouDongViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                        }

                        // The bind position passed here is the value later given to
                        // gifPlayComplete when the animation ends.
                        setoudong(qunLiaoBean.getMessage(), imDouDongViewHolder.image_youbianchuoyichuo, position);
                    } else {

                        imDouDongViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        imDouDongViewHolder.rl_youbian.setVisibility(View.GONE);
                        imDouDongViewHolder.tv_quanxian.setVisibility(View.GONE);
                        settouxiang(qunLiaoBean.getPic(), imDouDongViewHolder.tv_zuotouxiang);
                        if (qunLiaoBean.getIsfive() == 0) {
                            imDouDongViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            imDouDongViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imDouDongViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imDouDongViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }
                        setoudong(qunLiaoBean.getMessage(), imDouDongViewHolder.image_zuobianchuoyichuo, position);
                    }

                    imDouDongViewHolder.rl.setTag(position);
                    imDouDongViewHolder.tv_zuotouxiang.setTag(position);
                    imDouDongViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    imDouDongViewHolder.image_zuobianchuoyichuo.setTag(position);
                    imDouDongViewHolder.image_youbianchuoyichuo.setTag(position);
                    break;

                case 13:
                    // 全员禁言
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder13 = (IMQuanYuanJinYanViewHolder) holder;
                    // Types 13 and 23 bind the same way: getMessage is shown unchanged in
                    // tv_quanyuanjinyan, and rl is tagged for QunLiao.
                    imQuanYuanJinYanViewHolder13.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder13.rl.setTag(position);
                    break;

                case 23:
                    //群信息

                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder23 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder23.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder23.rl.setTag(position);
                    break;

            }
        } else {
            // 局部刷新：语音播放状态、红包和转账状态

            if (qunLiaoBean.getMtype() == 2) {
                // Payload bind for voice: only the playing indicator on the side chosen by
                // getIsfs_or_js changes. isIsbf true loads an animated GIF resource, and false
                // loads a still mipmap. No payload object is read, so any non-empty list reaches
                // this code, and the text, time and tags stay as the last full bind left them.
                IMYuYinViewHolder imYuYinViewHolder = (IMYuYinViewHolder) holder;
                RequestOptions options;
                // These options apply only to the GIF loads: fitCenter, disk caching of both
                // source and transformed data, and high priority. The still loads use Glide's
                // defaults.
                options = new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                // 如果是自己发送的消息
                if (qunLiaoBean.getIsfs_or_js() == 1) {
                    // 如果正在播放
                    if (qunLiaoBean.isIsbf()) {
                        Glide.with(context)
                                .asGif()
                                .load(R.mipmap.yunyin_right)
                                .apply(options)
                                .into(imYuYinViewHolder.image_yuyingyou);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.yuyingyou)
                                .into(imYuYinViewHolder.image_yuyingyou);
                    }
                } else {
                    if (qunLiaoBean.isIsbf()) {
                        Glide.with(context)
                                .asGif()
                                .load(R.mipmap.yunyin_left)
                                .apply(options)
                                .into(imYuYinViewHolder.image_yuyingzuo);


                    } else {
                        Glide.with(context)
                                .load(R.mipmap.yuyingzuo)
                                .into(imYuYinViewHolder.image_yuyingzuo);
                    }
                }

            }


            // For red packets a payload bind swaps only the background, for red_type 0 or 3. The
            // status text, amount and any other red_type value keep what the last full bind
            // showed.
            if (qunLiaoBean.getMtype() == 3) {
                // 代表是发红包
                IMHongBaoViewHolder imHongBaoViewHolder = (IMHongBaoViewHolder) holder;
                // 是自己的
                if (qunLiaoBean.getIsfs_or_js() == 1) {

                    if (qunLiaoBean.getRed_type() == 0) {
                        imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbao_youshape);
                    } else if (qunLiaoBean.getRed_type() == 3) {
                        imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbaoyiling_youshape);
                    }
                } else {
                    if (qunLiaoBean.getRed_type() == 0) {
                        imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setBackgroundResource(R.drawable.rl_hongbao_zuoshape);
                    } else if (qunLiaoBean.getRed_type() == 3) {
                        imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setBackgroundResource(R.drawable.rl_hongbaoyiling_zuoshape);
                    }
                }
            }


            // Transfer rows are refilled almost exactly as in the full bind, JSON parse included,
            // but the tags are not reset. A parse failure again skips everything in the try.
            if (qunLiaoBean.getMtype() == 5) {
                // 转账
                IMZhuanZhangViewHolder imZhuanZhangViewHolder = (IMZhuanZhangViewHolder) holder;
                JSONObject jsonObject1;

                try {
                    jsonObject1 = new JSONObject(qunLiaoBean.getMessage());

                    if (qunLiaoBean.getIsfs_or_js() == 1) {

                        imZhuanZhangViewHolder.rl_zuobian.setVisibility(View.GONE);
                        imZhuanZhangViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                        imZhuanZhangViewHolder.tv_name_you.setText(jsonObject1.optString("amount"));
                        settouxiang(qunLiaoBean.getPic(), imZhuanZhangViewHolder.tv_zuotouxiang_youbian);
                        if (qunLiaoBean.getZhuanzhangislingqu() == 1) {
                            imZhuanZhangViewHolder.tv_duoduohao_you.setText("未领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbian_shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 2) {
                            imZhuanZhangViewHolder.tv_duoduohao_you.setText("已领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 3) {
                            imZhuanZhangViewHolder.tv_duoduohao_you.setText("已退还");
                            imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 4) {
                            imZhuanZhangViewHolder.tv_duoduohao_you.setText("已领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_youbian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                        }
                        if (qunLiaoBean.getIsfive() == 0) {
                            imZhuanZhangViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            imZhuanZhangViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imZhuanZhangViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imZhuanZhangViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }

                    } else {

                        imZhuanZhangViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        imZhuanZhangViewHolder.rl_youbian.setVisibility(View.GONE);

                        imZhuanZhangViewHolder.tv_name_zuo.setText(jsonObject1.optString("amount"));
                        settouxiang(qunLiaoBean.getPic(), imZhuanZhangViewHolder.tv_zuotouxiang);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imZhuanZhangViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            imZhuanZhangViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(Long.valueOf(System.currentTimeMillis()));
                            String s2 = String.valueOf(qunLiaoBean.getUpdate_time());
                            // 时间相差三位数
                            if (s.length() - s2.length() >= 3) {
                                imZhuanZhangViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));

                            } else {
                                imZhuanZhangViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));

                            }
                        }

                        if (qunLiaoBean.getZhuanzhangislingqu() == 1) {
                            imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("未领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_zuobian_shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 2) {
                            imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_zuobianyilingqu__shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 3) {
                            imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已退还");
                            imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                        } else if (qunLiaoBean.getZhuanzhangislingqu() == 4) {
                            imZhuanZhangViewHolder.tv_duoduohao_zuo.setText("已领取");
                            imZhuanZhangViewHolder.rl_zhuanzhang_zuobian.setBackgroundResource(R.drawable.mingpian_youbianyilingqu__shape);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Returns false for null or empty text, and for text that Gson's JsonParser rejects with a
     * JsonParseException. true means only that Gson accepted the text, not that it is an object,
     * which is why callers still wrap new JSONObject in a catch.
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
     * 获取语音时间的秒数
     *
     * @param textView
     * @param message
     */
    private void getyuyingshijian(final TextView textView, final String message) {
        // Reads a voice clip's length away from the calling thread. A new thread prepares the
        // shared mediaPlayer synchronously on the given source, takes getDuration in milliseconds
        // and divides by 1000, so 4500 ms yields 4. The result goes to handler as message 0, which
        // writes it into the TextView on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int shijian = 0;
                try {
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }

                    L.i("message============" + message);
                    mediaPlayer.setDataSource(message);
                    mediaPlayer.prepare();

                    // Integer division drops the fraction, so a clip of 999 ms reports 0 and one
                    // of 1999 ms reports 1.
                    shijian = mediaPlayer.getDuration() / 1000;
                    mediaPlayer.stop();

                    mediaPlayer.release();
                    mediaPlayer = null;
                    System.gc();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This runs even after an IOException, so a source that cannot be opened or
                // prepared posts 0 seconds to the TextView.
                YuYingMiaoShuBean yuYingMiaoShuBean = new YuYingMiaoShuBean();
                yuYingMiaoShuBean.setTextView(textView);
                yuYingMiaoShuBean.setMiaoshu(shijian);
                Message message1 = new Message();
                message1.what = 0;
                message1.obj = yuYingMiaoShuBean;
                handler.sendMessage(message1);
            }
        }).start();
    }

    /**
     * 设置头像
     *
     * @param url
     * @param imageView
     */
    private void settouxiang(String url, ImageView imageView) {

        // Both branches use the options that RequestOptionsUtils.geyYuanRequestOptions builds for
        // the target view; only the source differs. Because the load goes straight into the
        // ImageView, Glide cancels any earlier request on that view when a holder is reused.
        if (fuid == 1) {
            Glide.with(context).load(R.mipmap.xiaoxianxianxtongxiaoxi).apply(RequestOptionsUtils.geyYuanRequestOptions(context, imageView)).into(imageView);
        } else {
            Glide.with(context).load(url).apply(RequestOptionsUtils.geyYuanRequestOptions(context, imageView)).into(imageView);
        }

    }

    /**
     * 设置图片
     *
     * @param url
     * @param imageView
     */
    private void settupian(String url, ImageView imageView) {
        // This LayoutParams object is captured by the callback below, which changes its width and
        // height and then reapplies it. The view therefore takes the size of whichever bitmap is
        // delivered last.
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();

        DisplayMetrics curMetrics = context.getResources()
                .getDisplayMetrics();
// 设置图片

        Target<Bitmap> oldTarget = tupianTargets.get(imageView);
        // Clearing the stored target first stops a load started for an earlier row from finishing
        // into this recycled view. Setting a null drawable keeps the old picture from showing
        // while the new one loads.
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget);
            imageView.setImageDrawable(null);
        }
        // A SimpleTarget receives the bitmap at its original size, so the view can be sized from
        // it before display. Glide then does not tie the request to the ImageView, which is why
        // the target is kept in tupianTargets for later clearing.
        tupianTargets.put(imageView, Glide
                .with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        // 最大边长为屏幕宽度的一半
                        int screenMax = curMetrics.widthPixels / 2;
                        // The longer side is set to screenMax, and the other side is scaled in
                        // proportion with integer division. On a screen 1080 pixels wide,
                        // screenMax is 540: an 800x600 bitmap becomes 540x405, and a 300x600
                        // bitmap becomes 270x540. A square image takes this first branch and
                        // becomes 540x540.
                        if (imageWidth >= imageHeight) {
                            imageParams.width = screenMax;
                            imageParams.height = imageHeight * screenMax / imageWidth;
                        } else {
                            imageParams.width = imageWidth * screenMax / imageHeight;
                            imageParams.height = screenMax;
                        }
                        imageView.setLayoutParams(imageParams);
                        imageView.setImageBitmap(resource);


                    }
                }));
    }

    /**
     * 设置抖动
     *
     * @param message
     * @param imageView
     */
    private void setoudong(String message, ImageView imageView, final int position) {

        // Only the exact string "0" selects the one-shot animation. Any other value loads the
        // still chuoyichuojingzhi image with the options from RequestOptionsUtils.getchuoyichuo.
        if (message.equals("0")) {
            Glide.with(context).asGif()
                    .load(R.mipmap.chuoyichuodonghua)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves a failed load to Glide's normal error
                            // handling for the target. No completion runnable is posted in that
                            // case.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // GifDrawable exposes no total play time, so reflection walks the
                            // state, frameLoader and gifDecoder fields to reach
                            // GifDecoder.getDelay. If any lookup fails, the catch below prints it,
                            // setLoopCount is skipped, and no completion runnable is posted.
                            if (resource instanceof GifDrawable) {
                                try {
                                    Field field = GifDrawable.class.getDeclaredField("state");
                                    field.setAccessible(true);
                                    Object object = field.get(resource);

                                    Field field_frameloader = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                                    field_frameloader.setAccessible(true);
                                    Object Object_frameLoader = field_frameloader.get(object);

                                    Field field_gifDecoder = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                    field_gifDecoder.setAccessible(true);
                                    Object Object_gifDecoder = field_gifDecoder.get(Object_frameLoader);
                                    Class<?> gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                                    Method getDelay = gifDecoder.getDeclaredMethod("getDelay", int.class);
                                    getDelay.setAccessible(true);
                                    // Adds up each frame's delay, which GifDecoder gives in
                                    // milliseconds. 10 frames of 80 ms total 800, and that is how
                                    // long the callback waits.
                                    int frameCount = resource.getFrameCount();
                                    int totaltime = 0;
                                    resource.setLoopCount(1); //只轮播放1次
                                    for (int i = 0; i < frameCount; i++) {
                                        int delayi = (int) getDelay.invoke(Object_gifDecoder, i);
                                        totaltime += delayi;
                                    }

                                    L.i("delay时间==========" + totaltime);
                                    // The runnable goes through the ImageView's message queue.
                                    // gifListener is read only when the runnable fires, while
                                    // position is the value captured when the row was bound.
                                    imageView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (gifListener != null) {
                                                gifListener.gifPlayComplete(position);
                                            }

                                        }
                                    }, totaltime);
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }

                            }

                            // Returning false lets Glide place the drawable into the ImageView as
                            // usual, so the single play starts after this listener has set up its
                            // timer.
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            Glide.with(context).load(R.mipmap.chuoyichuojingzhi).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageView);
        }
    }

    /**
     * Can be called after rows are bound, because each pending completion runnable reads the field
     * only when it fires.
     */
    public void setGifListener(GifListener listener) {
        this.gifListener = listener;
    }

    private GifListener gifListener;

    /**
     * Counts the shared list directly. See arrayList for why changes must be followed by a notify
     * call.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Every view registered for long presses in onCreateViewHolder gets a tag in the full bind, so
     * the int cast always finds a position. All of those views go to the single longAn callback.
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so a view that also has this adapter as click
        // listener does not get onClick on release.
        if (qunLiaoInterface != null) {
            qunLiaoInterface.longAn(v, (int) v.getTag());
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. rl goes to QunLiao, both avatar ids go to dianjitouxiang, and
        // the paired content ids of each type share one callback, except red packets, which have
        // one per side. Ids without a case, such as the shake images, do nothing. The position
        // comes from the tag set by the last full bind.
        switch (v.getId()) {
            case R.id.rl:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.QunLiao(v, (int) v.getTag());
                }
                break;
            case R.id.tv_zuotouxiang:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.dianjitouxiang(v, (int) v.getTag());
                }
                break;
            case R.id.tv_zuotouxiang_youbian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.dianjitouxiang(v, (int) v.getTag());
                }
                break;
            case R.id.image_tupian_zuobian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.tupian(v, (int) v.getTag());
                }
                break;
            case R.id.image_tupian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.tupian(v, (int) v.getTag());
                }
                break;
            case R.id.ll_yuyinzuobian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.yuyingbofang(v, (int) v.getTag());
                }
                break;
            case R.id.ll_yuyingzyou:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.yuyingbofang(v, (int) v.getTag());
                }
                break;
            case R.id.rl_dianji_hongbao_youbian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.youbianhongbao(v, (int) v.getTag());
                }
                break;
            case R.id.rl_dianji_hongbao_zuobian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.zuobianhongbao(v, (int) v.getTag());
                }
                break;

            case R.id.rl_dianji_youbian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.shipingbofang(v, (int) v.getTag());
                }
                break;
            case R.id.rl_dianji_zuobian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.shipingbofang(v, (int) v.getTag());
                }
                break;
            case R.id.rl_zhuanzhang_youbian:
                // 是自己的
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.zhuanzhang(v, (int) v.getTag());
                }
                break;
            case R.id.rl_zhuanzhang_zuobian:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.zhuanzhang(v, (int) v.getTag());
                }
                break;

            case R.id.rl_mingpian_you:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.mingpian(v, (int) v.getTag());
                }
                break;

            case R.id.rl_mingpian_zuo:
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.mingpian(v, (int) v.getTag());
                }
                break;
            default:
                break;


        }
    }


    /**
     * Replaces any earlier listener. The next tap or long press already goes to the new one.
     */
    public void setQunLiaoInterface(QunLiaoInterface qunLiaoInterface) {
        this.qunLiaoInterface = qunLiaoInterface;
    }

    /**
     * Implemented by the host. Each method receives the view that was hit and the position read
     * from its tag. For paired views, the view itself tells which one of the pair was hit.
     */
    public interface QunLiaoInterface {
        public void QunLiao(View view, int postion);

        public void tupian(View view, int postion);

        public void yuyingbofang(View view, int postion);

        public void zuobianhongbao(View view, int postion);

        public void youbianhongbao(View view, int postion);

        public void shipingbofang(View view, int postion);


        public void zhuanzhang(View view, int postion);

        public void mingpian(View view, int postion);


        public void dianjitouxiang(View view, int postion);

        public void longAn(View view, int postion);


    }


    /**
     * Holds the text layout's views, each looked up once with findViewById. tv_name and
     * tv_name_zuo are made invisible only in this constructor and never in a bind, so no bind in
     * this file shows them again.
     */
    public class IMWenBeanViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private TextView tv_context_zuobian;
        private ImageView image_tupian;
        private ImageView image_biaoqing;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private TextView tv_context_youbian;
        private ImageView image_tupian_zuobian;
        private ImageView image_biaoqing_youbian;
        private RelativeLayout rl;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_gantanhao;
        private TextView tv_name, tv_name_zuo;

        public IMWenBeanViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            tv_context_zuobian = itemView.findViewById(R.id.tv_context_zuobian);
            image_tupian = itemView.findViewById(R.id.image_tupian);
            image_biaoqing = itemView.findViewById(R.id.image_biaoqing);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            tv_context_youbian = itemView.findViewById(R.id.tv_context_youbian);
            image_tupian_zuobian = itemView.findViewById(R.id.image_tupian_zuobian);
            image_biaoqing_youbian = itemView.findViewById(R.id.image_biaoqing_youbian);
            rl = itemView.findViewById(R.id.rl);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_zuo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the same main views as IMWenBeanViewHolder, without the status, rl and name views.
     * It sets no visibility in its constructor.
     */
    public class DanLiaoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private TextView tv_context_zuobian;
        private ImageView image_tupian;
        private ImageView image_biaoqing;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private TextView tv_context_youbian;
        private ImageView image_tupian_zuobian;
        private ImageView image_biaoqing_youbian;

        public DanLiaoViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            tv_context_zuobian = itemView.findViewById(R.id.tv_context_zuobian);
            image_tupian = itemView.findViewById(R.id.image_tupian);
            image_biaoqing = itemView.findViewById(R.id.image_biaoqing);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            tv_context_youbian = itemView.findViewById(R.id.tv_context_youbian);
            image_tupian_zuobian = itemView.findViewById(R.id.image_tupian_zuobian);
            image_biaoqing_youbian = itemView.findViewById(R.id.image_biaoqing_youbian);
        }
    }


    /**
     * Holds the picture layout's views. image_tupian and image_tupian_zuobian are the targets
     * settupian sizes, and tv_name and tv_name_zuo are hidden once here.
     */
    public class IMTuPIanViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private ImageView image_tupian;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private ImageView image_tupian_zuobian;
        private RelativeLayout rl;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_gantanhao;
        private TextView tv_name, tv_name_zuo;

        public IMTuPIanViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            image_tupian = itemView.findViewById(R.id.image_tupian);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            image_tupian_zuobian = itemView.findViewById(R.id.image_tupian_zuobian);
            rl = itemView.findViewById(R.id.rl);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_zuo.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * image_yuyingzuo and image_yuyingyou are the views swapped between GIF and still image in the
     * payload bind. tv_yuyingshijian_zuo and tv_yuyingshijian_you receive the formatted seconds in
     * the full bind.
     */
    public class IMYuYinViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private ImageView image_yuyingzuo;
        private TextView tv_yuyingshijian_zuo;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private ImageView image_yuyingyou;
        private TextView tv_yuyingshijian_you;
        private LinearLayout ll_yuyingzyou;
        private LinearLayout ll_yuyinzuobian;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_gantanhao;
        private TextView tv_name, tv_name_zuo;

        public IMYuYinViewHolder(@NonNull View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            image_yuyingzuo = itemView.findViewById(R.id.image_yuyingzuo);
            tv_yuyingshijian_zuo = itemView.findViewById(R.id.tv_yuyingshijian_zuo);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            image_yuyingyou = itemView.findViewById(R.id.image_yuyingyou);
            tv_yuyingshijian_you = itemView.findViewById(R.id.tv_yuyingshijian_you);
            ll_yuyingzyou = itemView.findViewById(R.id.ll_yuyingzyou);
            ll_yuyinzuobian = itemView.findViewById(R.id.ll_yuyinzuobian);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_zuo.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The two click areas are RelativeStateLayout views whose backgrounds the binds swap by
     * red_type. tv_zhuangtai_zuo and tv_zhuangtai_you show the status text, and tv_money_zuo and
     * tv_money_you show the amount.
     */
    public class IMHongBaoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private RelativeStateLayout rl_dianji_hongbao_youbian;
        private RelativeStateLayout rl_dianji_hongbao_zuobian;
        private TextView tv_money_you;
        private TextView tv_money_zuo;
        private TextView tv_message_zuo;
        private TextView tv_message_you;
        private TextView tv_zhuangtai_zuo;
        private TextView tv_zhuangtai_you;
        private TextView tv_gantanhao;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_name, tv_name_zuo;

        public IMHongBaoViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            rl_dianji_hongbao_youbian = itemView.findViewById(R.id.rl_dianji_hongbao_youbian);
            rl_dianji_hongbao_zuobian = itemView.findViewById(R.id.rl_dianji_hongbao_zuobian);
            tv_money_you = itemView.findViewById(R.id.tv_money_you);
            tv_money_zuo = itemView.findViewById(R.id.tv_money_zuo);
            tv_message_zuo = itemView.findViewById(R.id.tv_message_zuo);
            tv_message_you = itemView.findViewById(R.id.tv_message_you);
            tv_zhuangtai_zuo = itemView.findViewById(R.id.tv_zhuangtai_zuo);
            tv_zhuangtai_you = itemView.findViewById(R.id.tv_zhuangtai_you);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_zuo.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Has no pb_load, tv_quanxian or tv_gantanhao, matching the transfer binds, which never set
     * status views. The binds write only tv_name_*, tv_duoduohao_* and the two rl_zhuanzhang
     * backgrounds, although more views are looked up here.
     */
    public class IMZhuanZhangViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private ImageView image_mingpian_touxiang_you;
        private ImageView image_mingpian_touxiang_zuo;
        private TextView tv_name_zuo;
        private TextView tv_name_you;
        private TextView tv_duoduohao_you;
        private TextView tv_duoduohao_zuo;
        private TextView tv_mingpian_type_you;
        private TextView tv_mingpian_type_zuo;

        private RelativeStateLayout rl_zhuanzhang_youbian;
        private RelativeStateLayout rl_zhuanzhang_zuobian;


        public IMZhuanZhangViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            image_mingpian_touxiang_you = itemView.findViewById(R.id.image_mingpian_touxiang_you);
            image_mingpian_touxiang_zuo = itemView.findViewById(R.id.image_mingpian_touxiang_zuo);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name_you = itemView.findViewById(R.id.tv_name_you);
            tv_duoduohao_you = itemView.findViewById(R.id.tv_duoduohao_you);
            tv_duoduohao_zuo = itemView.findViewById(R.id.tv_duoduohao_zuo);
            tv_mingpian_type_you = itemView.findViewById(R.id.tv_mingpian_type_you);
            tv_mingpian_type_zuo = itemView.findViewById(R.id.tv_mingpian_type_zuo);
            rl_zhuanzhang_youbian = itemView.findViewById(R.id.rl_zhuanzhang_youbian);
            rl_zhuanzhang_zuobian = itemView.findViewById(R.id.rl_zhuanzhang_zuobian);
        }
    }

    /**
     * For the card layout the constructor hides tv_user_name_zuo, not tv_name_zuo. tv_name_zuo
     * receives the card's "name" field during the bind.
     */
    public class IMMIngPianViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private ImageView image_mingpian_touxiang_you;
        private ImageView image_mingpian_touxiang_zuo;
        private TextView tv_name_zuo;
        private TextView tv_name_you;
        private TextView tv_duoduohao_you;
        private TextView tv_duoduohao_zuo;
        private TextView tv_mingpian_type_you;
        private TextView tv_mingpian_type_zuo;
        private RelativeLayout rl_mingpian_you;
        private RelativeLayout rl_mingpian_zuo;
        private TextView tv_gantanhao;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_name, tv_user_name_zuo;


        public IMMIngPianViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            image_mingpian_touxiang_you = itemView.findViewById(R.id.image_mingpian_touxiang_you);
            image_mingpian_touxiang_zuo = itemView.findViewById(R.id.image_mingpian_touxiang_zuo);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name_you = itemView.findViewById(R.id.tv_name_you);
            tv_duoduohao_you = itemView.findViewById(R.id.tv_duoduohao_you);
            tv_duoduohao_zuo = itemView.findViewById(R.id.tv_duoduohao_zuo);
            tv_mingpian_type_you = itemView.findViewById(R.id.tv_mingpian_type_you);
            tv_mingpian_type_zuo = itemView.findViewById(R.id.tv_mingpian_type_zuo);
            rl_mingpian_you = itemView.findViewById(R.id.rl_mingpian_you);
            rl_mingpian_zuo = itemView.findViewById(R.id.rl_mingpian_zuo);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_user_name_zuo = itemView.findViewById(R.id.tv_user_name_zuo);

            tv_name.setVisibility(View.INVISIBLE);
            tv_user_name_zuo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps no view references and only wraps the item view it is given.
     */
    public class IMShangPingViewHolder extends RecyclerView.ViewHolder {

        public IMShangPingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * player_list_video_zuobian and player_list_video_youbian are JCVideoPlayerStandard views. The
     * bind calls setUp on them and loads a thumbnail into their thumbImageView.
     */
    public class IMShiPingViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private JCVideoPlayerStandard player_list_video_zuobian;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private JCVideoPlayerStandard player_list_video_youbian;
        private RelativeLayout rl_dianji_youbian;
        private RelativeLayout rl_dianji_zuobian;
        private TextView tv_quanxian;
        private TextView tv_gantanhao;
        private ProgressBar pb_load;
        private TextView tv_name, tv_name_zuo;

        public IMShiPingViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            player_list_video_zuobian = itemView.findViewById(R.id.player_list_video_zuobian);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            player_list_video_youbian = itemView.findViewById(R.id.player_list_video_youbian);
            rl_dianji_youbian = itemView.findViewById(R.id.rl_dianji_youbian);
            rl_dianji_zuobian = itemView.findViewById(R.id.rl_dianji_zuobian);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            tv_name.setVisibility(View.INVISIBLE);
            tv_name_zuo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike most holders, this one has no tv_name lookups. image_zuobianchuoyichuo and
     * image_youbianchuoyichuo are the views setoudong loads into.
     */
    public class IMDouDongViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;
        private LinearLayout ll_anquantishi;
        private RelativeLayout rl_zuobian;
        private TextView tv_time_zuobian;
        private ImageView tv_zuotouxiang;
        private ImageView image_zuobianchuoyichuo;
        private RelativeLayout rl_youbian;
        private TextView tv_time_youbian;
        private ImageView tv_zuotouxiang_youbian;
        private ImageView image_youbianchuoyichuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;
        private TextView tv_quanxian;
        private TextView tv_gantanhao;

        public IMDouDongViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_jinquntishi = itemView.findViewById(R.id.ll_jinquntishi);
            tv_yaoqingleshei = itemView.findViewById(R.id.tv_yaoqingleshei);
            ll_anquantishi = itemView.findViewById(R.id.ll_anquantishi);
            rl_zuobian = itemView.findViewById(R.id.rl_zuobian);
            tv_time_zuobian = itemView.findViewById(R.id.tv_time_zuobian);
            tv_zuotouxiang = itemView.findViewById(R.id.tv_zuotouxiang);
            image_zuobianchuoyichuo = itemView.findViewById(R.id.image_zuobianchuoyichuo);
            rl_youbian = itemView.findViewById(R.id.rl_youbian);
            tv_time_youbian = itemView.findViewById(R.id.tv_time_youbian);
            tv_zuotouxiang_youbian = itemView.findViewById(R.id.tv_zuotouxiang_youbian);
            image_youbianchuoyichuo = itemView.findViewById(R.id.image_youbianchuoyichuo);
            rl = itemView.findViewById(R.id.rl);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
        }
    }


    /**
     * Wraps an item view without lookups. Type 23 rows are built with IMQuanYuanJinYanViewHolder
     * instead.
     */
    public class IMQunXinXiViewHolder extends RecyclerView.ViewHolder {

        public IMQunXinXiViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared by types 13 and 23. rl receives the click listener and the tag, and tv_quanyuanjinyan
     * receives the message text.
     */
    public class IMQuanYuanJinYanViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private TextView tv_quanyuanjinyan;


        public IMQuanYuanJinYanViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tv_quanyuanjinyan = itemView.findViewById(R.id.tv_quanyuanjinyan);
        }
    }

    /**
     * Implemented by the host to learn that a one-shot shake animation has run its summed frame
     * time. postion is the row position captured when setoudong was called during the bind.
     */
    public interface GifListener {
        void gifPlayComplete(int postion);
    }

}
