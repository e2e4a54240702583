/*
 * Renders a group chat's message list in a RecyclerView, using each QunLiaoBean's getMtype()
 * directly as the view type to pick a layout and holder in onCreateViewHolder and a matching
 * branch in the payload-aware onBindViewHolder. Most rows carry both a right-hand block, shown
 * when getIsfs_or_js() is 1, and a left-hand block, shown otherwise, and binding makes one visible
 * and hides the other. The adapter is itself the click and long-click listener for every tappable
 * view: a full bind stores the row position as each such view's tag, and onClick/onLongClick read
 * that tag back and forward it to the optional QunLiaoInterface. A bind with payloads refreshes
 * only the type 2 play icon and the type 3 background, leaving all other fields and tags as the
 * last full bind set them. Picture rows are sized from the screen width through Glide targets
 * remembered per ImageView in tupianTargets.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.YuYingMiaoShuBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.Data;
import com.syrivel.im.utils.GifTextView;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.Utils;
import com.syrivel.im.view.RelativeStateLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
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
 * The adapter keeps the caller's list by reference and never copies or edits it, so the owner must
 * change that same ArrayList and then call the RecyclerView notify methods; getItemCount,
 * getItemViewType and both bind methods read it at call time, and a position missing from it
 * throws from ArrayList.get.
 */
public class QunLiaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Used for every LayoutInflater call, every Glide request and the display metrics in
     * settupian, so its lifetime bounds the Glide requests started here.
     */
    private Context context;
    private ArrayList<QunLiaoBean> arrayList;
    /**
     * Touched only by the worker thread in getyuyingshijian: created lazily there, then stopped,
     * released and reset to null after each successful measurement.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Remembers the last bitmap target started for each ImageView so settupian can clear it before
     * loading into a recycled view; the weak keys let an entry go once its ImageView is no longer
     * reachable elsewhere.
     */
    private Map<ImageView, SimpleTarget<Bitmap>> tupianTargets = new WeakHashMap<>();

    /**
     * Stores both arguments as given; no views or Glide requests are created until RecyclerView
     * asks for holders.
     */
    public QunLiaoAdapter(Context context, ArrayList<QunLiaoBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for the view types whose cases only break; only the cases that inflate assign
        // it before building their holder.
        View inflate = null;
        // The view type is the raw mtype from getItemViewType, so supporting a new message type
        // needs a case here and a case in the bind switch. Listeners are attached once per holder,
        // not per bind, because RecyclerView reuses holders; the data for a tap travels through
        // the position tag that binding writes.
        switch (viewType) {
            case 0://文字消息
                // attachToRoot is false because RecyclerView attaches the item view itself;
                // passing parent still lets the layout's own layout parameters apply.
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_text, parent, false);
                IMWenBeanViewHolder imWenBeanViewHolder = new IMWenBeanViewHolder(inflate);
                // A tap on rl goes to QunLiao, while a long press on either text view goes to
                // longAn; onClick has no case for the text views, so tapping text alone only
                // reaches QunLiao if rl receives it.
                imWenBeanViewHolder.rl.setOnClickListener(this);
                imWenBeanViewHolder.tv_context_youbian.setOnLongClickListener(this);
                imWenBeanViewHolder.tv_context_zuobian.setOnLongClickListener(this);
                imWenBeanViewHolder.rl_touxiang.setOnClickListener(this);
                return imWenBeanViewHolder;
            case 1://图片
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_tupian, parent, false);
                IMTuPIanViewHolder imTuPIanViewHolder = new IMTuPIanViewHolder(inflate);
                // Both picture views get a tap handler (routed to tupian) and a long-press handler
                // (routed to longAn); which view was pressed is passed along as the View argument.
                imTuPIanViewHolder.rl.setOnClickListener(this);
                imTuPIanViewHolder.rl_touxiang.setOnClickListener(this);
                imTuPIanViewHolder.image_tupian.setOnClickListener(this);
                imTuPIanViewHolder.image_tupian_zuobian.setOnClickListener(this);

                imTuPIanViewHolder.image_tupian.setOnLongClickListener(this);
                imTuPIanViewHolder.image_tupian_zuobian.setOnLongClickListener(this);
                return imTuPIanViewHolder;
            case 2://语音
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_yuyin, parent, false);
                IMYuYinViewHolder imYuYinViewHolder = new IMYuYinViewHolder(inflate);
                // ll_yuyingzyou and ll_yuyinzuobian both route a tap to yuyingbofang, so the
                // receiver must use the bean at the tag position, not the view id, to tell which
                // message to play.
                imYuYinViewHolder.rl.setOnClickListener(this);
                imYuYinViewHolder.ll_yuyingzyou.setOnClickListener(this);
                imYuYinViewHolder.ll_yuyinzuobian.setOnClickListener(this);
                imYuYinViewHolder.rl_touxiang.setOnClickListener(this);

                imYuYinViewHolder.ll_yuyingzyou.setOnLongClickListener(this);
                imYuYinViewHolder.ll_yuyinzuobian.setOnLongClickListener(this);
                return imYuYinViewHolder;
            case 3://红包
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_hongbao, parent, false);
                IMHongBaoViewHolder imHongBaoViewHolder = new IMHongBaoViewHolder(inflate);
                // The two rl_dianji_hongbao views get separate callbacks, youbianhongbao and
                // zuobianhongbao. tv_zuotouxiang taps reach dianjitouxiang, but onClick has no
                // case for tv_zuotouxiang_youbian's id, so a tap there calls nothing.
                imHongBaoViewHolder.rl.setOnClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setOnClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_youbian.setOnClickListener(this);
                imHongBaoViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imHongBaoViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);

                imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setOnLongClickListener(this);
                imHongBaoViewHolder.rl_dianji_hongbao_youbian.setOnLongClickListener(this);
                return imHongBaoViewHolder;
            case 4://视频
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_shiping, parent, false);
                IMShiPingViewHolder imShiPingViewHolder = new IMShiPingViewHolder(inflate);
                // The player views themselves get no listener here; taps handled by this adapter
                // come from rl_dianji_zuobian or rl_dianji_youbian and go to shipingbofang.
                imShiPingViewHolder.rl.setOnClickListener(this);
                imShiPingViewHolder.rl_dianji_zuobian.setOnClickListener(this);
                imShiPingViewHolder.rl_dianji_youbian.setOnClickListener(this);
                imShiPingViewHolder.rl_touxiang.setOnClickListener(this);


                imShiPingViewHolder.rl_dianji_zuobian.setOnLongClickListener(this);
                imShiPingViewHolder.rl_dianji_youbian.setOnLongClickListener(this);
                return imShiPingViewHolder;
            case 5:
                break;
            case 6://名片
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_mingpian, parent, false);
                IMMIngPianViewHolder imMIngPianViewHolder = new IMMIngPianViewHolder(inflate);
                // Taps on either rl_mingpian view go to mingpian, long presses to longAn, and the
                // two tv_zuotouxiang views are wired like the type 3 row.
                imMIngPianViewHolder.rl.setOnClickListener(this);
                imMIngPianViewHolder.tv_zuotouxiang.setOnClickListener(this);
                imMIngPianViewHolder.tv_zuotouxiang_youbian.setOnClickListener(this);
                imMIngPianViewHolder.rl_mingpian_you.setOnClickListener(this);
                imMIngPianViewHolder.rl_mingpian_zuo.setOnClickListener(this);

                imMIngPianViewHolder.rl_mingpian_you.setOnLongClickListener(this);
                imMIngPianViewHolder.rl_mingpian_zuo.setOnLongClickListener(this);
                return imMIngPianViewHolder;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 11:
                // Types 11, 12, 13, 23, 24 and 25 all inflate adapter_im_quanyuanjingyan into an
                // IMQuanYuanJinYanViewHolder and wire only rl, so they look and behave alike; they
                // stay separate view types, which keeps RecyclerView from sharing recycled holders
                // across them.
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder = new IMQuanYuanJinYanViewHolder(inflate);
                imQuanYuanJinYanViewHolder.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder;
            case 12:
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder2 = new IMQuanYuanJinYanViewHolder(inflate);
                imQuanYuanJinYanViewHolder2.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder2;
            case 13:
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder3 = new IMQuanYuanJinYanViewHolder(inflate);
                imQuanYuanJinYanViewHolder3.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder3;
            case 23:
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder5 = new IMQuanYuanJinYanViewHolder(inflate);
                imQuanYuanJinYanViewHolder5.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder5;
            case 24:
            case 25:
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_quanyuanjingyan, parent, false);
                IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder6 = new IMQuanYuanJinYanViewHolder(inflate);
                imQuanYuanJinYanViewHolder6.rl.setOnClickListener(this);
                return imQuanYuanJinYanViewHolder6;
            case 26://邀请好友进群
                // Type 26 uses its own layout but a holder with the same two fields as the
                // previous group, and likewise only rl reacts to taps.
                inflate = LayoutInflater.from(context).inflate(R.layout.adapter_im_yaoqinghaoyoujinqun, parent, false);
                IMQYaoQingHaoYouJinQUnViewHolder imQYaoQingHaoYouJinQUnViewHolder = new IMQYaoQingHaoYouJinQUnViewHolder(inflate);
                imQYaoQingHaoYouJinQUnViewHolder.rl.setOnClickListener(this);
                return imQYaoQingHaoYouJinQUnViewHolder;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's mtype unchanged, so mtype values are also the view-type keys used for
        // recycling: two rows share a holder pool only when their mtype values are equal.
        return arrayList.get(position).getMtype();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls the three-argument overload; this one is reached only through that
        // overload's super call and reads the item without binding anything, so all real binding
        // lives below.
        QunLiaoBean qunLiaoBean = arrayList.get(position);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument overload above, which binds
        // nothing, so this call has no visible effect on the holder.
        super.onBindViewHolder(holder, position, payloads);
        QunLiaoBean qunLiaoBean = arrayList.get(position);
        // An empty payload list means a full bind: every visible field and every position tag is
        // set for the row's mtype. RecyclerView passes an empty list for ordinary binds and for
        // notifyItemChanged without a payload.
        if (payloads.isEmpty()) {//这里是载入数据
            int mtype = qunLiaoBean.getMtype();
            switch (mtype) {
                case 0://文字消息
                    IMWenBeanViewHolder imWenBeanViewHolder = (IMWenBeanViewHolder) holder;
                    String message = qunLiaoBean.getMessage();
                    // getIsfs_or_js() equal to 1 selects the right-hand block; every other value,
                    // including 0 and unexpected numbers, selects the left-hand block, as in every
                    // other branch of this switch.
                    if (qunLiaoBean.getIsfs_or_js() == 1) {
                        imWenBeanViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());
                        imWenBeanViewHolder.rl_zuobian.setVisibility(View.GONE);
                        imWenBeanViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                        L.i("文字发出的消息是啥====" + qunLiaoBean.getMessage());
                        // The text goes through Utils.getEmotionContent together with the target
                        // GifTextView, so the view gets the returned CharSequence rather than the
                        // raw message string.
                        imWenBeanViewHolder.tv_context_youbian.setText(Utils.getEmotionContent(context, imWenBeanViewHolder.tv_context_youbian, message));
                        L.i("发送方的头像===============" + qunLiaoBean.getPic());
                        settouxiang(qunLiaoBean.getPic(), imWenBeanViewHolder.tv_zuotouxiang_youbian);
                        // getIs_success() drives three views: 1 hides pb_load, tv_quanxian and
                        // tv_gantanhao; 0 shows only pb_load; 3 hides pb_load and shows
                        // tv_quanxian, filled from getMeiyouquanxian(), plus tv_gantanhao. Any
                        // other value changes none of them, so a recycled holder keeps whatever
                        // the previous row left.
                        if (qunLiaoBean.getIs_success() == 1) {//成功
                            imWenBeanViewHolder.pb_load.setVisibility(View.GONE);
                            imWenBeanViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imWenBeanViewHolder.tv_gantanhao.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getIs_success() == 0) {//加载中
                            imWenBeanViewHolder.pb_load.setVisibility(View.VISIBLE);
                            imWenBeanViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imWenBeanViewHolder.tv_gantanhao.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getIs_success() == 3) {
                            imWenBeanViewHolder.pb_load.setVisibility(View.GONE);
                            imWenBeanViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                            imWenBeanViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                            imWenBeanViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                        }
                        // getIsfive() of 0 hides the time label; any other value shows it and
                        // fills it from getUpdate_time().
                        if (qunLiaoBean.getIsfive() == 0) {
                            imWenBeanViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            imWenBeanViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            // getUpdate_time() may hold seconds or milliseconds, and the code
                            // tells them apart by digit count against the current epoch
                            // milliseconds. A 10-digit value against a 13-digit clock differs by
                            // 3, so it is multiplied by 1000 before building the Date; a 13-digit
                            // value differs by 0 and is used as milliseconds. The 1000L literal
                            // makes the product a long, so a second-based value cannot overflow
                            // int.
                            String s = String.valueOf(System.currentTimeMillis());

                            String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                            if (s.length() - s1.length() >= 3) {
                                imWenBeanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                            } else {
                                imWenBeanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                            }
                        }

                    } else {
                        imWenBeanViewHolder.tv_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                        imWenBeanViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        imWenBeanViewHolder.rl_youbian.setVisibility(View.GONE);
                        L.i("文字消息接收的是啥====" + qunLiaoBean.getMessage());
                        imWenBeanViewHolder.tv_context_zuobian.setText(Utils.getEmotionContent(context, imWenBeanViewHolder.tv_context_zuobian, message));
                        settouxiang(qunLiaoBean.getPic(), imWenBeanViewHolder.tv_zuotouxiang);
                        if (qunLiaoBean.getIsfive() == 0) {
                            imWenBeanViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            imWenBeanViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(System.currentTimeMillis());
                            String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                            if (s.length() - s1.length() >= 3) {
                                imWenBeanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                            } else {
                                imWenBeanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                            }
                        }
                    }
                    // These tags are what onClick and onLongClick cast back to Integer; they are
                    // written only in this full-bind path, so after an insert or removal they keep
                    // the old position until the row is fully rebound.
                    imWenBeanViewHolder.rl.setTag(position);
                    imWenBeanViewHolder.tv_context_youbian.setTag(position);
                    imWenBeanViewHolder.tv_context_zuobian.setTag(position);
                    imWenBeanViewHolder.rl_touxiang.setTag(position);
                    break;
                case 1://图片
                    IMTuPIanViewHolder imTuPIanViewHolder = (IMTuPIanViewHolder) holder;
                    // Stays null only if parsing below throws before assignment; optString returns
                    // an empty string, not null, when the "message" key is missing.
                    String message1 = null;
                    try {
                        // The stored message may be a JSON object whose "message" field holds the
                        // picture location, or the location itself; isGoodJson picks the branch,
                        // and if Gson accepts text that org.json cannot read as an object,
                        // JSONObject throws and the catch below skips the rest of this row's
                        // binding.
                        if (isGoodJson(qunLiaoBean.getMessage())) {
                            JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage());
                            message1 = jsonObject.optString("message");
                        } else {
                            message1 = qunLiaoBean.getMessage();
                        }
                        L.i("图片链接=======" + message1);
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imTuPIanViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());
                            imTuPIanViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imTuPIanViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                            // In this right-hand branch the picture is loaded into
                            // image_tupian_zuobian, which the holder's field comment places on the
                            // right despite its name; the left-hand branch below uses
                            // image_tupian.
                            settouxiang(qunLiaoBean.getPic(), imTuPIanViewHolder.tv_zuotouxiang_youbian);
                            settupian(message1, imTuPIanViewHolder.image_tupian_zuobian);
                            if (qunLiaoBean.getIs_success() == 1) {//成功
                                imTuPIanViewHolder.pb_load.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imTuPIanViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 0) {//加载中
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
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imTuPIanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imTuPIanViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                        } else {
                            imTuPIanViewHolder.tv_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                            imTuPIanViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imTuPIanViewHolder.rl_youbian.setVisibility(View.GONE);
                            // The left-hand branch hides tv_quanxian but does not touch pb_load or
                            // tv_gantanhao, so those keep their state from whichever row last used
                            // this holder.
                            imTuPIanViewHolder.tv_quanxian.setVisibility(View.GONE);
                            settouxiang(qunLiaoBean.getPic(), imTuPIanViewHolder.tv_zuotouxiang);
                            settupian(message1, imTuPIanViewHolder.image_tupian);
                            if (qunLiaoBean.getIsfive() == 0) {
                                imTuPIanViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imTuPIanViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imTuPIanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imTuPIanViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imTuPIanViewHolder.rl.setTag(position);
                    imTuPIanViewHolder.rl_touxiang.setTag(position);
                    imTuPIanViewHolder.image_tupian.setTag(position);
                    imTuPIanViewHolder.image_tupian_zuobian.setTag(position);
                    break;
                case 2://语音
                    IMYuYinViewHolder imYuYinViewHolder = (IMYuYinViewHolder) holder;
                    try {
                        // Unlike the picture and video cases, the yuyin message is always parsed
                        // as a JSON object without an isGoodJson check; if that fails, all binding
                        // inside this try is skipped but the tags below are still set.
                        JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage());
                        // Locale.ROOT fixes the decimal separator to a dot; with a locale using a
                        // comma the formatted text would not parse in the BigDecimal constructor
                        // on the next line.
                        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                        // optInt yields 0 when "seconds" is missing or not numeric, so such a
                        // message shows a length of 0.
                        String format = decimalFormat.format(jsonObject.optInt("seconds"));
                        // The int is formatted to two decimals and then trimmed for display: 5
                        // becomes "5.00", then BigDecimal 5.00, and
                        // stripTrailingZeros().toPlainString() gives "5"; 10 gives "10.00" and
                        // then "10", because toPlainString avoids the "1E+1" form that stripping
                        // alone would produce.
                        BigDecimal bigDecimal = new BigDecimal(format);
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imYuYinViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());
                            imYuYinViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imYuYinViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                            settouxiang(qunLiaoBean.getPic(), imYuYinViewHolder.tv_zuotouxiang_youbian);
                            if (qunLiaoBean.getIsfive() == 0) {
                                imYuYinViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imYuYinViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imYuYinViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imYuYinViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                            if (qunLiaoBean.getIs_success() == 1) {//成功
                                imYuYinViewHolder.pb_load.setVisibility(View.GONE);
                                imYuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imYuYinViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 0) {//加载中
                                imYuYinViewHolder.pb_load.setVisibility(View.VISIBLE);
                                imYuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imYuYinViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 3) {
                                imYuYinViewHolder.pb_load.setVisibility(View.GONE);
                                imYuYinViewHolder.tv_quanxian.setVisibility(View.VISIBLE);
                                imYuYinViewHolder.tv_quanxian.setText(qunLiaoBean.getMeiyouquanxian());
                                imYuYinViewHolder.tv_gantanhao.setVisibility(View.VISIBLE);
                            }
                            // The formatted length is shown only in the block made visible for
                            // this row; the opposite side's length text is left as the recycled
                            // holder had it.
                            imYuYinViewHolder.tv_yuyingshijian_you.setText(bigDecimal.stripTrailingZeros().toPlainString());
                        } else {
                            imYuYinViewHolder.tv_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                            imYuYinViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imYuYinViewHolder.rl_youbian.setVisibility(View.GONE);
                            imYuYinViewHolder.tv_quanxian.setVisibility(View.GONE);
                            settouxiang(qunLiaoBean.getPic(), imYuYinViewHolder.tv_zuotouxiang);
                            if (qunLiaoBean.getIsfive() == 0) {
                                imYuYinViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imYuYinViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imYuYinViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imYuYinViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }

                            imYuYinViewHolder.tv_yuyingshijian_zuo.setText(bigDecimal.stripTrailingZeros().toPlainString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imYuYinViewHolder.ll_yuyinzuobian.setTag(position);
                    imYuYinViewHolder.ll_yuyingzyou.setTag(position);
                    imYuYinViewHolder.rl.setTag(position);
                    imYuYinViewHolder.rl_touxiang.setTag(position);
                    break;
                case 3://红包
                    // Type 3 rows have no try block: getMessage() is shown as plain text in
                    // tv_message_you or tv_message_zuo and nothing is parsed.
                    IMHongBaoViewHolder imHongBaoViewHolder = (IMHongBaoViewHolder) holder;
                    if (qunLiaoBean.getIsfs_or_js() == 1) {
                        imHongBaoViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());

                        imHongBaoViewHolder.rl_zuobian.setVisibility(View.GONE);
                        imHongBaoViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                        imHongBaoViewHolder.tv_message_you.setText(qunLiaoBean.getMessage());
                        settouxiang(qunLiaoBean.getPic(), imHongBaoViewHolder.tv_zuotouxiang_youbian);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imHongBaoViewHolder.tv_time_youbian.setVisibility(View.GONE);
                        } else {
                            imHongBaoViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(System.currentTimeMillis());
                            String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                            if (s.length() - s1.length() >= 3) {
                                imHongBaoViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                            } else {
                                imHongBaoViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                            }
                        }
                        // getRed_type() selects the background of the tappable block: 0 and 3 each
                        // set their own drawable, while 5 and any other value set none, so the
                        // drawable from the holder's previous row remains.
                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbao_youshape);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.rl_dianji_hongbao_youbian.setBackgroundResource(R.drawable.rl_hongbaoyiling_youshape);
                        }
                        // The status label is hidden for 0 and shown with fixed text for 3 and for
                        // 5; any other value leaves the label's visibility and text unchanged.
                        if (qunLiaoBean.getRed_type() == 0) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getRed_type() == 3) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_you.setText("已领取");
                        } else if (qunLiaoBean.getRed_type() == 5) {
                            imHongBaoViewHolder.tv_zhuangtai_you.setVisibility(View.VISIBLE);
                            imHongBaoViewHolder.tv_zhuangtai_you.setText("已过期");
                        }
                        // The amount is joined to a yuan sign by string concatenation, so it
                        // appears exactly as getRed_total_price() converts to text, with no
                        // rounding or formatting here.
                        imHongBaoViewHolder.tv_money_you.setText("￥" + qunLiaoBean.getRed_total_price());
                        if (qunLiaoBean.getIs_success() == 1) {//成功
                            imHongBaoViewHolder.pb_load.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_quanxian.setVisibility(View.GONE);
                            imHongBaoViewHolder.tv_gantanhao.setVisibility(View.GONE);
                        } else if (qunLiaoBean.getIs_success() == 0) {//加载中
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
                        imHongBaoViewHolder.tv_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                        imHongBaoViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                        imHongBaoViewHolder.rl_youbian.setVisibility(View.GONE);
                        imHongBaoViewHolder.tv_message_zuo.setText(qunLiaoBean.getMessage());
                        settouxiang(qunLiaoBean.getPic(), imHongBaoViewHolder.tv_zuotouxiang);

                        if (qunLiaoBean.getIsfive() == 0) {
                            imHongBaoViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                        } else {
                            imHongBaoViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                            String s = String.valueOf(System.currentTimeMillis());
                            String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                            if (s.length() - s1.length() >= 3) {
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
                    // Both side blocks and both tv_zuotouxiang views are tagged whichever side is
                    // visible, so a tap on a hidden view never happens but every visible one
                    // reports this position.
                    imHongBaoViewHolder.rl_dianji_hongbao_youbian.setTag(position);
                    imHongBaoViewHolder.rl_dianji_hongbao_zuobian.setTag(position);
                    imHongBaoViewHolder.rl.setTag(position);
                    imHongBaoViewHolder.tv_zuotouxiang.setTag(position);
                    imHongBaoViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    break;
                case 4://视频
                    // Type 4 handles its message like type 1: a JSON object's "message" field, or
                    // the raw message when isGoodJson says it is not JSON.
                    IMShiPingViewHolder imShiPingViewHolder = (IMShiPingViewHolder) holder;
                    String message2 = null;
                    try {
                        if (isGoodJson(qunLiaoBean.getMessage())) {
                            JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage());
                            message2 = jsonObject.optString("message");
                        } else {
                            message2 = qunLiaoBean.getMessage();
                        }
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imShiPingViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());
                            imShiPingViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imShiPingViewHolder.rl_youbian.setVisibility(View.VISIBLE);

                            settouxiang(qunLiaoBean.getPic(), imShiPingViewHolder.tv_zuotouxiang_youbian);


                            // setUp's boolean result gates the thumbnail request, so Glide only
                            // loads a preview into thumbImageView when the player accepts the
                            // address; the right-hand request uses Glide's default frame and
                            // sizing.
                            if (imShiPingViewHolder.player_list_video_youbian.setUp(message2, 1, "")) {
                                Glide.with(context)
                                        .load(message2)
                                        .into(imShiPingViewHolder.player_list_video_youbian.thumbImageView);
                            }
                            if (qunLiaoBean.getIsfive() == 0) {
                                imShiPingViewHolder.tv_time_youbian.setVisibility(View.GONE);
                            } else {
                                imShiPingViewHolder.tv_time_youbian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imShiPingViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imShiPingViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                            if (qunLiaoBean.getIs_success() == 1) {//成功
                                imShiPingViewHolder.pb_load.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imShiPingViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 0) {//加载中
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
                            imShiPingViewHolder.tv_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                            imShiPingViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imShiPingViewHolder.rl_youbian.setVisibility(View.GONE);
                            imShiPingViewHolder.tv_quanxian.setVisibility(View.GONE);
                            settouxiang(qunLiaoBean.getPic(), imShiPingViewHolder.tv_zuotouxiang);
                            // The left-hand player gets the same address as on the right-hand
                            // side.
                            if (imShiPingViewHolder.player_list_video_zuobian.setUp(message2, 1, "")) {
                                // The left-hand thumbnail asks Glide for the frame at 1,000,000
                                // microseconds, which is one second into the video, and crops it
                                // to fill the view, unlike the right-hand request above.
                                Glide.with(context)
                                        .load(message2)
                                        .apply(new RequestOptions().frame(1000000L).centerCrop())
                                        .into(imShiPingViewHolder.player_list_video_zuobian.thumbImageView);
                            }
                            if (qunLiaoBean.getIsfive() == 0) {
                                imShiPingViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imShiPingViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imShiPingViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imShiPingViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The players are tagged as well, although onClick handles only rl,
                    // rl_touxiang and the two rl_dianji views of this holder.
                    imShiPingViewHolder.player_list_video_youbian.setTag(position);
                    imShiPingViewHolder.player_list_video_zuobian.setTag(position);
                    imShiPingViewHolder.rl_dianji_zuobian.setTag(position);
                    imShiPingViewHolder.rl_dianji_youbian.setTag(position);
                    imShiPingViewHolder.rl.setTag(position);
                    imShiPingViewHolder.rl_touxiang.setTag(position);
                    break;
                case 5:

                    break;
                case 6://名片
                    IMMIngPianViewHolder imMIngPianViewHolder = (IMMIngPianViewHolder) holder;
                    try {
                        // A type 6 message must be a JSON object whose "head", "name" and
                        // "account" keys fill the card; missing keys become empty strings through
                        // optString, and a non-object message skips the whole bind except the
                        // tags.
                        JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage());
                        if (qunLiaoBean.getIsfs_or_js() == 1) {
                            imMIngPianViewHolder.tv_name.setText(qunLiaoBean.getQunyuannicheng());
                            imMIngPianViewHolder.rl_zuobian.setVisibility(View.GONE);
                            imMIngPianViewHolder.rl_youbian.setVisibility(View.VISIBLE);
                            // settouxiang is used for both the row's own picture from getPic() and
                            // the card's "head" value, so both go through the same Glide options.
                            settouxiang(qunLiaoBean.getPic(), imMIngPianViewHolder.tv_zuotouxiang_youbian);
                            settouxiang(jsonObject.optString("head"), imMIngPianViewHolder.image_mingpian_touxiang_you);
                            imMIngPianViewHolder.tv_name_you.setText(jsonObject.optString("name"));
                            imMIngPianViewHolder.tv_duoduohao_you.setText(jsonObject.optString("account"));
                            if (qunLiaoBean.getIs_success() == 1) {//成功
                                imMIngPianViewHolder.pb_load.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_quanxian.setVisibility(View.GONE);
                                imMIngPianViewHolder.tv_gantanhao.setVisibility(View.GONE);
                            } else if (qunLiaoBean.getIs_success() == 0) {//加载中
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
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imMIngPianViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imMIngPianViewHolder.tv_time_youbian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                        } else {
                            // On the left the group member name goes to tv_user_name_zuo, because
                            // tv_name_zuo in this holder shows the card's "name" value.
                            imMIngPianViewHolder.tv_user_name_zuo.setText(qunLiaoBean.getQunyuannicheng());
                            imMIngPianViewHolder.rl_zuobian.setVisibility(View.VISIBLE);
                            imMIngPianViewHolder.rl_youbian.setVisibility(View.GONE);
                            settouxiang(qunLiaoBean.getPic(), imMIngPianViewHolder.tv_zuotouxiang);
                            settouxiang(jsonObject.optString("head"), imMIngPianViewHolder.image_mingpian_touxiang_zuo);
                            imMIngPianViewHolder.tv_name_zuo.setText(jsonObject.optString("name"));
                            imMIngPianViewHolder.tv_duoduohao_zuo.setText(jsonObject.optString("account"));
                            if (qunLiaoBean.getIsfive() == 0) {
                                imMIngPianViewHolder.tv_time_zuobian.setVisibility(View.GONE);
                            } else {
                                imMIngPianViewHolder.tv_time_zuobian.setVisibility(View.VISIBLE);
                                String s = String.valueOf(System.currentTimeMillis());
                                String s1 = String.valueOf(qunLiaoBean.getUpdate_time());
                                if (s.length() - s1.length() >= 3) {
                                    imMIngPianViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time() * 1000L), true));
                                } else {
                                    imMIngPianViewHolder.tv_time_zuobian.setText(Data.getTimeStringAutoShort2(new Date(qunLiaoBean.getUpdate_time()), true));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    imMIngPianViewHolder.rl.setTag(position);
                    imMIngPianViewHolder.rl_mingpian_you.setTag(position);
                    imMIngPianViewHolder.rl_mingpian_zuo.setTag(position);
                    imMIngPianViewHolder.tv_zuotouxiang.setTag(position);
                    imMIngPianViewHolder.tv_zuotouxiang_youbian.setTag(position);
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 11:
                    // The cases for types 11, 12, 13, 23, 24 and 25 each show the message as plain
                    // text in tv_quanyuanjinyan and tag rl; they differ only in view type.
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder.rl.setTag(position);
                    break;
                case 12:
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder2 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder2.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder2.rl.setTag(position);
                    break;
                case 13:
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder3 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder3.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder3.rl.setTag(position);
                    break;
                case 23:
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder5 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder5.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder5.rl.setTag(position);
                    break;
                case 24:
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder6 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder6.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder6.rl.setTag(position);
                    break;
                case 25:
                    IMQuanYuanJinYanViewHolder imQuanYuanJinYanViewHolder7 = (IMQuanYuanJinYanViewHolder) holder;
                    imQuanYuanJinYanViewHolder7.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQuanYuanJinYanViewHolder7.rl.setTag(position);
                    break;
                case 26://邀请好友进群
                    IMQYaoQingHaoYouJinQUnViewHolder imQYaoQingHaoYouJinQUnViewHolder = (IMQYaoQingHaoYouJinQUnViewHolder) holder;
                    // Type 26 binds exactly like the previous group, through its own holder class.
                    imQYaoQingHaoYouJinQUnViewHolder.tv_quanyuanjinyan.setText(qunLiaoBean.getMessage());
                    imQYaoQingHaoYouJinQUnViewHolder.rl.setTag(position);
                    break;
            }
        } else {//这里是部分刷新数据
            if (qunLiaoBean.getMtype() == 2) {//语音
                IMYuYinViewHolder imYuYinViewHolder = (IMYuYinViewHolder) holder;
                // Shared by both GIF loads below: fitCenter scaling, full disk caching of the
                // decoded GIF and a high request priority so the playing state appears quickly.
                RequestOptions requestOptions = new RequestOptions()
                        .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH);
                if (qunLiaoBean.getIsfs_or_js() == 1) {
                    // isIsbf() true loads an animated GIF resource into the image on the row's
                    // side; false loads the static resource into the same view, which also
                    // replaces a running GIF because Glide cancels the earlier request on that
                    // ImageView.
                    if (qunLiaoBean.isIsbf()) {//播放中
                        Glide.with(context)
                                .asGif()
                                .load(R.mipmap.yunyin_right)
                                .apply(requestOptions)
                                .into(imYuYinViewHolder.image_yuyingyou);
                        L.i("语音播放右边来了没====================");
                    } else {//没播放
                        Glide.with(context)
                                .load(R.mipmap.yuyingyou)
                                .into(imYuYinViewHolder.image_yuyingyou);
                    }
                } else {
                    if (qunLiaoBean.isIsbf()) {//播放中
                        Glide.with(context)
                                .asGif()
                                .load(R.mipmap.yunyin_left)
                                .apply(requestOptions)
                                .into(imYuYinViewHolder.image_yuyingzuo);
                        L.i("语音播放左边来了没====================");
                    } else {//没播放
                        Glide.with(context)
                                .load(R.mipmap.yuyingzuo)
                                .into(imYuYinViewHolder.image_yuyingzuo);
                    }
                }
            } else if (qunLiaoBean.getMtype() == 3) {//红包
                // Repeats only the background choice from the full bind, so a change of
                // getRed_type() to 0 or 3 is reflected without rebinding text; the status label
                // and amount are not refreshed on this path.
                IMHongBaoViewHolder imHongBaoViewHolder = (IMHongBaoViewHolder) holder;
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
        }

    }


    /**
     * 设置头像
     *
     * @param message
     * @param tv_zuotouxiang
     */
    private void settouxiang(String message, ImageView tv_zuotouxiang) {
        // Loads the given address into the view with options from
        // RequestOptionsUtils.geyYuanRequestOptions; because Glide targets the ImageView directly,
        // a new load cancels the view's previous request, so recycled rows need no extra
        // bookkeeping here.
        Glide.with(context)
                .load(message)
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context, tv_zuotouxiang))
                .into(tv_zuotouxiang);
    }

    /**
     * 设置图片大小
     *
     * @param message
     * @param imageView
     */
    private void settupian(String message, ImageView imageView) {
        // The same LayoutParams object is captured now and edited later in the callback, so its
        // final size comes from whichever bitmap arrives for this view.
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        //获取当前屏幕的大小
        DisplayMetrics curMetrics = context.getResources().getDisplayMetrics();
        // A SimpleTarget is not attached to the ImageView, so Glide cannot cancel it automatically
        // when the view is recycled; clearing the remembered target stops a late bitmap for an
        // older row from landing in this view, and nulling the drawable removes the old picture
        // while the new one loads.
        SimpleTarget<Bitmap> oldTarget = tupianTargets.get(imageView);
        if (oldTarget != null) {
            Glide.with(context).clear(oldTarget);
            imageView.setImageDrawable(null);
        }
        // Loads as a Bitmap so the callback can read pixel dimensions before setting the image and
        // size.
        SimpleTarget<Bitmap> target = Glide.with(context)
                .asBitmap()
                .load(message)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // The longer side is capped at half the screen width and the other side is
                        // scaled with integer division. On a 1080-pixel-wide screen the cap is
                        // 540: an 800x600 bitmap becomes 540 wide and 540*600/800 = 405 high, and
                        // a 600x900 bitmap becomes 540*600/900 = 360 wide and 540 high. A square
                        // bitmap takes the first branch and becomes 540x540.
                        int with = resource.getWidth();
                        int height = resource.getHeight();
                        int maxWidth = curMetrics.widthPixels / 2;
                        if (with >= height) {
                            imageParams.width = maxWidth;
                            imageParams.height = maxWidth * height / with;
                        } else {
                            imageParams.width = maxWidth * with / height;
                            imageParams.height = maxWidth;
                        }
                        // Reassigning the params makes the view request a new layout with the
                        // computed size before the bitmap is shown.
                        imageView.setLayoutParams(imageParams);
                        imageView.setImageBitmap(resource);
                    }
                });
        // Storing the returned target lets the next settupian call for this same ImageView clear
        // it first.
        tupianTargets.put(imageView, target);
    }

    /**
     * 获取语音时长
     *
     * @param textView
     * @param message
     */
    private void getyuyingshijian(TextView textView, String message) {
        // Preparing a MediaPlayer from an address can block, so measuring runs on a new thread and
        // the result is handed to handler to update the TextView on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int miaoshu = 0;
                try {
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    L.i("message============"+message);
                    // Here message is still the String parameter; the Message local declared
                    // further down shadows the name only from that point on.
                    mediaPlayer.setDataSource(message);
                    mediaPlayer.prepare();
                    // getDuration() is in milliseconds and integer division drops the remainder,
                    // so 4500 ms shows as 4 and anything below 1000 ms shows as 0.
                    miaoshu = (mediaPlayer.getDuration() / 1000);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    System.gc();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The bean carries both the target TextView and the count, so one message holds
                // everything the main-side handler needs.
                YuYingMiaoShuBean yuYingMiaoShuBean = new YuYingMiaoShuBean();
                yuYingMiaoShuBean.setTextView(textView);
                yuYingMiaoShuBean.setMiaoshu(miaoshu);
                Message message = new Message();
                message.what = 0;
                message.obj = yuYingMiaoShuBean;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Built when the adapter is constructed, so it uses the Looper of the constructing thread, and
     * that thread must have one; handleMessage then runs there and may touch the TextView.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                YuYingMiaoShuBean yuYingMiaoShuBean = (YuYingMiaoShuBean) msg.obj;
                // The empty-string concatenation turns the int into text, so the label shows a
                // bare number such as "4" without units.
                yuYingMiaoShuBean.getTextView().setText("" + yuYingMiaoShuBean.getMiaoshu());
            }
            // Returning false leaves the message unhandled by the callback, so
            // Handler.handleMessage also runs; that method is not overridden here.
            return false;
        }
    });

    /**
     * 文字消息
     */
    public class IMWenBeanViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        private GifTextView tv_context_zuobian;//左边内容
        private ImageView image_tupian;//左边图片
        private ImageView image_biaoqing;//左边表情
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        private GifTextView tv_context_youbian;//右边内容
        /**
         * Named zuobian, but the field comment and the type 1 bind both place this image on the
         * right-hand side; type 0 binding never touches it.
         */
        private ImageView image_tupian_zuobian;//右边图片
        private ImageView image_biaoqing_youbian;//右边表情
        private TextView tv_name;
        private TextView tv_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号

        private RelativeLayout rl_touxiang;

        /**
         * Looks up every view once per holder so binding works on fields; ids absent from
         * adapter_im_text leave their field null, and only the fields used by the type 0 bind need
         * to exist.
         */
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
            rl_touxiang = itemView.findViewById(R.id.rl_touxiang);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
        }
    }

    /**
     * 图片消息
     */
    public class IMTuPIanViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        private ImageView image_tupian;//左边图片
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        private ImageView image_tupian_zuobian;//右边图片
        private TextView tv_name;
        private TextView tv_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号
        private RelativeLayout rl_touxiang;

        /**
         * Same lookup pattern for adapter_im_tupian; image_tupian is the left picture and
         * image_tupian_zuobian the right, and both are sized through settupian.
         */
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
            rl_touxiang = itemView.findViewById(R.id.rl_touxiang);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
        }
    }

    /**
     * 语音消息
     */
    public class IMYuYinViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        private ImageView image_yuyingzuo;//左边语音动图
        private TextView tv_yuyingshijian_zuo;
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        private ImageView image_yuyingyou;//右边语音动图
        private TextView tv_yuyingshijian_you;
        private LinearLayout ll_yuyingzyou;
        private LinearLayout ll_yuyinzuobian;
        private TextView tv_name;
        private TextView tv_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号
        private RelativeLayout rl_touxiang;

        /**
         * Holds both play icons, which the payload bind swaps between GIF and static, and both
         * length labels filled during the full bind.
         */
        public IMYuYinViewHolder(@NonNull View itemView) {
            super(itemView);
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
            rl_touxiang = itemView.findViewById(R.id.rl_touxiang);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * 视频消息
     */
    public class IMShiPingViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        /**
         * The JCVideoPlayerStandard players expose thumbImageView, which the bind loads a Glide
         * preview into once setUp accepts the address.
         */
        private JCVideoPlayerStandard player_list_video_zuobian;//左边视频
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        private JCVideoPlayerStandard player_list_video_youbian;//右边视频
        private RelativeLayout rl_dianji_youbian;
        private RelativeLayout rl_dianji_zuobian;
        private TextView tv_name;
        private TextView tv_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号

        private RelativeLayout rl_touxiang;

        /**
         * Wires adapter_im_shiping; rl_dianji_youbian and rl_dianji_zuobian are the views whose
         * taps reach shipingbofang.
         */
        public IMShiPingViewHolder(@NonNull View itemView) {
            super(itemView);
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
            rl_touxiang = itemView.findViewById(R.id.rl_touxiang);
            tv_quanxian = itemView.findViewById(R.id.tv_quanxian);
            tv_gantanhao = itemView.findViewById(R.id.tv_gantanhao);
            pb_load = itemView.findViewById(R.id.pb_load);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name_zuo = itemView.findViewById(R.id.tv_name_zuo);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * 名片消息
     */
    public class IMMIngPianViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        private ImageView image_mingpian_touxiang_you;//右边名片头像
        private ImageView image_mingpian_touxiang_zuo;//左边名片头像
        private TextView tv_name_zuo;
        private TextView tv_name_you;
        private TextView tv_duoduohao_you;
        private TextView tv_duoduohao_zuo;
        private TextView tv_mingpian_type_you;
        private TextView tv_mingpian_type_zuo;
        private RelativeLayout rl_mingpian_you;
        private RelativeLayout rl_mingpian_zuo;
        private TextView tv_name;
        private TextView tv_user_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号

        /**
         * Wires adapter_im_mingpian; the card fields tv_name_you, tv_duoduohao_you, tv_name_zuo
         * and tv_duoduohao_zuo show the JSON "name" and "account" values, while tv_name and
         * tv_user_name_zuo show the member name.
         */
        public IMMIngPianViewHolder(@NonNull View itemView) {
            super(itemView);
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
            tv_user_name_zuo = itemView.findViewById(R.id.tv_user_name_zuo);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl = itemView.findViewById(R.id.rl);
        }

    }

    /**
     * 转账消息
     */
    public class IMZhuanZhangViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds no view references; the constructor only passes the item view to the superclass.
         */
        public IMZhuanZhangViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 红包消息
     */
    public class IMHongBaoViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_jinquntishi;
        private TextView tv_yaoqingleshei;//邀请了谁加入群聊
        private LinearLayout ll_anquantishi;//安全提示
        private RelativeLayout rl_zuobian;//左边
        private TextView tv_time_zuobian;//左边时间
        private ImageView tv_zuotouxiang;//左边头像
        private RelativeLayout rl_youbian;//右边内容控件
        private TextView tv_time_youbian;//右边时间
        private ImageView tv_zuotouxiang_youbian;//右边头像
        /**
         * RelativeStateLayout blocks are the tappable areas whose background the bind sets from
         * getRed_type() in both the full and the payload path.
         */
        private RelativeStateLayout rl_dianji_hongbao_youbian;
        private RelativeStateLayout rl_dianji_hongbao_zuobian;
        private TextView tv_money_you;
        private TextView tv_money_zuo;
        private TextView tv_message_zuo;
        private TextView tv_message_you;
        private TextView tv_zhuangtai_zuo;
        private TextView tv_zhuangtai_you;
        private TextView tv_name;
        private TextView tv_name_zuo;
        private RelativeLayout rl;
        private ProgressBar pb_load;//发送中的进度条
        private TextView tv_quanxian;//没有权限的提示
        private TextView tv_gantanhao;//没有权限时的感叹号

        /**
         * Wires adapter_im_hongbao, including separate money, message and status labels for each
         * side.
         */
        public IMHongBaoViewHolder(@NonNull View itemView) {
            super(itemView);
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
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Holds no view references; the constructor only passes the item view to the superclass.
     */
    public class IMDouDongViewHolder extends RecyclerView.ViewHolder {
        public IMDouDongViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 商品消息
     */
    public class IMShangPingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references; the constructor only passes the item view to the superclass.
         */
        public IMShangPingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 群信息
     */
    public class IMQunXinXiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references; the constructor only passes the item view to the superclass.
         */
        public IMQunXinXiViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 全员禁言等群提示
     */
    public class IMQuanYuanJinYanViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private TextView tv_quanyuanjinyan;

        /**
         * Shared by view types 11, 12, 13, 23, 24 and 25; the bind writes only tv_quanyuanjinyan
         * and the rl tag.
         */
        public IMQuanYuanJinYanViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tv_quanyuanjinyan = itemView.findViewById(R.id.tv_quanyuanjinyan);
        }
    }

    /**
     * 邀请好友进群
     */
    public class IMQYaoQingHaoYouJinQUnViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private TextView tv_quanyuanjinyan;

        /**
         * Looks up the same two ids as IMQuanYuanJinYanViewHolder, but inside
         * adapter_im_yaoqinghaoyoujinqun.
         */
        public IMQYaoQingHaoYouJinQUnViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tv_quanyuanjinyan = itemView.findViewById(R.id.tv_quanyuanjinyan);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size each time, so the count matches the list only if the owner
        // notifies the adapter after changing it.
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id rather than on holder type, because one listener instance serves
        // every row; several ids map to the same callback, and ids with no case are ignored.
        switch (v.getId()) {
            case R.id.rl://整个聊天框
                // Each case checks for a listener first, so taps are silently dropped until
                // setQunLiaoInterface has been called.
                if (qunLiaoInterface != null) {
                    // The cast and unboxing require a tag written by a full bind; all views wired
                    // in onCreateViewHolder get one in the full-bind path.
                    qunLiaoInterface.QunLiao(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_touxiang://点击头像
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.dianjitouxiang(v, (Integer) v.getTag());
                }
                break;
            // tv_zuotouxiang shares dianjitouxiang with rl_touxiang, so the receiver gets the same
            // call whichever of the two was tapped.
            case R.id.tv_zuotouxiang://点击头像
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.dianjitouxiang(v, (Integer) v.getTag());
                }
                break;
            case R.id.image_tupian://点击图片
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.tupian(v, (Integer) v.getTag());
                }
                break;
            case R.id.image_tupian_zuobian://点击图片
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.tupian(v, (Integer) v.getTag());
                }
                break;
            case R.id.ll_yuyingzyou://点击语音右边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.yuyingbofang(v, (Integer) v.getTag());
                }
                break;
            case R.id.ll_yuyinzuobian://点击语音左边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.yuyingbofang(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_dianji_hongbao_youbian://点击右边红包
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.youbianhongbao(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_dianji_hongbao_zuobian://点击左边红包
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.zuobianhongbao(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_dianji_youbian://点击视频右边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.shipingbofang(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_dianji_zuobian://点击视频左边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.shipingbofang(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_mingpian_you://点击名片右边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.mingpian(v, (Integer) v.getTag());
                }
                break;
            case R.id.rl_mingpian_zuo://点击名片左边
                if (qunLiaoInterface != null) {
                    qunLiaoInterface.mingpian(v, (Integer) v.getTag());
                }
                break;
        }

    }

    /**
     * 判断是否是json串
     *
     * @param s
     * @return
     */
    public boolean isGoodJson(String s) {
        // Null or empty text counts as not JSON without reaching the parser.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Any text Gson's JsonParser accepts returns true; callers then parse with org.json's
        // JSONObject, which needs an object, so true does not by itself guarantee that step
        // succeeds.
        try {
            JsonParser parser = new JsonParser();
            parser.parse(s);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * The one receiver for every click and long press; when null, both handlers skip their
     * callback.
     */
    private QunLiaoInterface qunLiaoInterface;

    /**
     * Can be set or replaced at any time; the next tap uses whatever listener is stored then,
     * because rows read the field when they dispatch.
     */
    public void setQunLiaoInterface(QunLiaoInterface qunLiaoInterface) {
        this.qunLiaoInterface = qunLiaoInterface;
    }

    /**
     * Each method receives the tapped view and the position stored in its tag, so implementations
     * usually look the bean up in the same list the adapter was given.
     */
    public interface QunLiaoInterface {
        void QunLiao(View view, int position);//群聊

        /**
         * The only long-press callback: every view wired for long clicks in onCreateViewHolder
         * ends up here, distinguished only by the View argument.
         */
        void longAn(View view, int position);//长按

        void dianjitouxiang(View view, int position);//点击头像

        void tupian(View view, int position);//点击图片

        void yuyingbofang(View view, int position);//点击语音播放

        void shipingbofang(View view, int position);//点击视频播放

        void mingpian(View view, int position);//点击名片

        void zuobianhongbao(View view, int position);//点击左边红包

        void youbianhongbao(View view, int position);//点击右边红包

    }

    @Override
    public boolean onLongClick(View v) {
        // Uses the same position tag as onClick, so a long press needs the same full bind to have
        // run first.
        if (qunLiaoInterface != null) {
            qunLiaoInterface.longAn(v, (Integer) v.getTag());
        }
        // Returning true consumes the long press, so Android does not deliver the view's click
        // when the finger lifts after the long press.
        return true;
    }
}
