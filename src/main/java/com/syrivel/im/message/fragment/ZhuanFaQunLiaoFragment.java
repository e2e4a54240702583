/*
 * Lets the user pick one of their groups and forward a held message to it, screening the message
 * first when the group has risk control turned on. onResume loads the group list into the adapter.
 * A click records the row in positions and asks the presenter to verify chat; on success the
 * group's information is fetched. GroupInformationSuccess then checks text for phone numbers and
 * links, or downloads an image and scans it for QR and Data Matrix codes, before calling fasong.
 * fasong stores the message locally, sends it over the WebSocket, and announces success with a
 * toast and an EventBus event. The message and its type come from the host activity in onAttach.
 */
package com.syrivel.im.message.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.base.ResJson;
import com.syrivel.im.callback.ZhuanFaQunLiaoCallBack;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.message.activity.ZhuanFaXuanZheActivity;
import com.syrivel.im.message.adapter.ZhuanFaQunLiaoAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.ZhuanFaChengGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhuanFaQunLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanFaQunLiaoFragment extends RxBaseFrgment<ZhuanFaQunLiaoCallBack, ZhuanFaQunLiaoPrsenter> implements ZhuanFaQunLiaoCallBack {


    RecyclerView recyclerView;
    private ZhuanFaQunLiaoAdapter zhuanFaQunLiaoAdapter;
    /**
     * The message being forwarded, with its type (mtype) and body. It is taken from the host
     * activity in onAttach and read by every screening and sending step.
     */
    private QunLiaoBean qunLiaoBean;
    /**
     * Adapter index of the clicked group. It stays -1 until the first click, and
     * verify_chatSuccess and fasong index the adapter's data with it, so both need a click to have
     * set it.
     */
    private int positions = -1;
    /**
     * Replaced with a fresh list on each getNumber2 call.
     */
    private ArrayList<String> list;
    /**
     * Image size sent with forwarded pictures. fasong sets it from the JSON fields imageHeight and
     * imageWidth, or to 600 and 500 when the body is not a JSON object.
     */
    private int imageWidth, imageHeight;
    /**
     * Written by the download thread in getBitmap just before it posts message 3, and read by the
     * handler when it scans for codes.
     */
    private Bitmap bitmap = null;
    /**
     * Built with the form that takes no looper, so it handles messages on the thread that
     * constructs the fragment rather than on getBitmap's download thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 3 is the only code posted in this class, and getBitmap posts it after an image
            // download.
            if (msg.what == 3) {
                QunLiaoBean qunLiaoBean = (QunLiaoBean) msg.obj;
                // Limits scanning to QR and Data Matrix codes, with photo mode set for decoding a
                // single still bitmap.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(getActivity(), bitmap, options);
                // Any decoded code blocks the forward with a toast, so only an image with no QR or
                // Data Matrix code reaches fasong.
                if (hmsScans != null && hmsScans.length > 0) {
                    showToast("该群群主开启了风控拦截不能发送二维码");
                } else {
                    fasong();
                }
            }
            return false;
        }
    });


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Works only when hosted by ZhuanFaXuanZheActivity; any other host makes this cast throw
        // ClassCastException.
        qunLiaoBean = ((ZhuanFaXuanZheActivity) context).getBean();
    }

    @Override
    protected void intView() {
        zhuanFaQunLiaoAdapter = new ZhuanFaQunLiaoAdapter(getActivity());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerView.setAdapter(zhuanFaQunLiaoAdapter);
        zhuanFaQunLiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for verify_chatSuccess and fasong, which run later in callbacks that no
                // longer have the click position.
                positions = position;
                // A TreeMap iterates its keys in sorted order, and that is the order
                // MapProcessingUtils receives them in.
                Map<String, String> map = new TreeMap<>();
                map.put("type", "2");
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                // The group's id is sent as fuid, alongside a fixed type of 2.
                map.put("fuid", zhuanFaQunLiaoAdapter.getData().get(position).getId() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // Success continues in verify_chatSuccess and failure in verify_chatFail.
                presenter.verify_chat(MapProcessingUtils.getInstance().getMap(map));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the groups and replaces the
        // list that positions indexes.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("type", "0");
        presenter.my_group(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_zhuanfaqunliao;
    }

    @Override
    public ZhuanFaQunLiaoPrsenter initPresenter() {
        return new ZhuanFaQunLiaoPrsenter();
    }

    @Override
    public void my_groupSuccess(ArrayList<WoDeQunLiaoBean> respnose) {
        // Replaces the adapter's rows rather than adding to them.
        zhuanFaQunLiaoAdapter.setNewData(respnose);
        zhuanFaQunLiaoAdapter.notifyDataSetChanged();
    }

    @Override
    public void my_groupFail(String mgs) {
        showToast(mgs);
    }


    /**
     * Returns false for null or empty input. Otherwise it returns true exactly when Gson's parser
     * accepts the string without JsonParseException. Callers still check isJsonObject, because an
     * array or a bare value also passes.
     */
    public boolean isGoodJson(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            new JsonParser().parse(string);
            return true;
        } catch (JsonParseException e) {

            return false;
        }
    }


    @Override
    public void verify_chatSuccess(String respnose) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        // Looks up the group at the clicked index. The reply arrives in GroupInformationSuccess or
        // GroupInformationFali, with the type 1 passed here.
        map.put("id", zhuanFaQunLiaoAdapter.getData().get(positions).getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map), 1);
    }

    @Override
    public void verify_chatFail(String mgs) {
        showToast(mgs);
    }


    /**
     * Collects every match of three shapes: 3 digits, a dash and 8 digits; 4 digits, a dash and 7
     * digits; or 11 digits in a row. For "call 13812345678 or 010-12345678" it returns both
     * numbers.
     */
    public ArrayList getNumber2(String str) {
        list = new ArrayList<>();
        Pattern p = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}");
        Matcher m = p.matcher(str);
        while (m.find()) {
            String num = m.group(0).toString();
            list.add(num);
        }
        return list;
    }

    @Override
    public void GroupInformationSuccess(GroupBean respnose, int type) {

        // An is_nraq of 1 turns on screening, and any other value forwards straight away. With
        // screening on, only types 0 and 1 are handled, so other types are not sent.
        if (respnose.getGroup().getIs_nraq() == 1) {
            if (qunLiaoBean.getMtype() == 0) {
                ArrayList<String> number1 = new ArrayList<>();
                ArrayList number2 = getNumber2(qunLiaoBean.getMessage());
                // Matches only a whole 11-digit string starting with 1, so the dashed matches from
                // getNumber2 never count. For 13812345678 the prefix 138 fits and 8 digits follow,
                // so isPhone becomes true.
                String s = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
                Pattern pCompile = Pattern.compile(s);
                boolean isPhone = false;
                boolean isLinkUrl = false;
                for (int i = 0; i < number2.size(); i++) {
                    if (Pattern.matches(s, (String) number2.get(i))) {
                        isPhone = true;
                    }
                }

                if (isPhone)
                    showToast("该群群主已开启风控拦截不能发送电话号码");
                else {
                    // linkString leaves unused slots null, so any non-empty slot means a link was
                    // found.
                    String[] content = linkString(qunLiaoBean.getMessage());
                    for (int i = 0; i < content.length; i++) {
                        if (!TextUtils.isEmpty(content[i])) {
                            isLinkUrl = true;
                        }
                    }
                    if (isLinkUrl) {
                        showToast("该群群主已开启风控拦截不能发送网址");
                    } else {
                        fasong();
                    }
                }
            } else if (qunLiaoBean.getMtype() == 1) {
                JSONObject jsonWenBeng = null;
                String msgWenBeng = "";
                // A JSON object body carries the image URL in its message field; any other body is
                // taken as the URL itself.
                if (isGoodJson(qunLiaoBean.getMessage()) && new JsonParser().parse(qunLiaoBean.getMessage()).isJsonObject()) {
                    try {
                        jsonWenBeng = new JSONObject(qunLiaoBean.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    msgWenBeng = jsonWenBeng.optString("message");
                } else {
                    msgWenBeng = qunLiaoBean.getMessage();
                }
                // Continues asynchronously: the send or the refusal happens later, in the handler.
                getBitmap(msgWenBeng, qunLiaoBean);
            }
        } else {
            fasong();
        }
    }


    /**
     * Keeps the network read off the caller's thread. The handler receives qunLiaoBean but takes
     * the image from the bitmap field. If the URL is malformed or the download throws, the
     * exception is printed and no message is posted, so nothing is forwarded.
     */
    public void getBitmap(String address, QunLiaoBean qunLiaoBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(address);
                    InputStream in = url.openStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = qunLiaoBean;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Returns the link matches in order, one per slot, with unused slots left null. The array
     * holds a fifth of the content's length, so a 20-character text gets 4 slots and an empty text
     * gets an empty array.
     */
    public String[] linkString(String content) {
        Pattern linkPattern = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");//网址正则表达式
        Matcher matcherLink = linkPattern.matcher(content);
        String[] relContent = new String[content.length() / 5];
        int i = 0;
        while (matcherLink.find()) {
            relContent[i] = matcherLink.group();
            i++;
        }
        return relContent;
    }

    @Override
    public void GroupInformationFali(ResJson bean, int type) {
        // An act of 1 gets a fixed toast saying the group has been dissolved; any other failure
        // shows the server's msg.
        if (bean.getAct() == 1) {

            showToast("该群已被解散");
        } else {
            showToast(bean.getMsg());
        }

    }

    /**
     * Each branch follows the same order. It stores the record through fasongchauru while message
     * still holds the unconverted body and no token is set. It then rewrites message into the wire
     * form, adds the returned local id as msgid along with the token, and sends the processed map
     * as JSON over the WebSocket.
     */
    private void fasong() {
        // Fields common to every type. unick and qunyuannicheng both use the nick, or the account
        // when the nick is empty.
        Map<String, String> maps = new TreeMap<>();
        maps.put("type", "chat");
        maps.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        maps.put("ctype", "1");
        maps.put("touid", "0");
        maps.put("gid", zhuanFaQunLiaoAdapter.getData().get(positions).getId() + "");
        maps.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        maps.put("ghead", zhuanFaQunLiaoAdapter.getData().get(positions).getHead_img());
        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getNick())) {
            maps.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        } else {
            maps.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getAccount());
        }
        maps.put("gname", zhuanFaQunLiaoAdapter.getData().get(positions).getName());
        if (!TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getNick())) {
            maps.put("qunyuannicheng", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        } else {
            maps.put("qunyuannicheng", HuoQuDiZhi.getInstance().getUserInfoBean().getAccount());
        }
        maps.put("qunyuanid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        maps.put("isfive", "0");
        maps.put("is_success", "1");
        JSONObject jsonString = new JSONObject();
        // Text goes out as a JSON object holding message and isfive, for example
        // {"message":"hi","isfive":"0"}.
        if (qunLiaoBean.getMtype() == 0) {
            maps.put("mtype", "0");//文字
            maps.put("message", qunLiaoBean.getMessage());
            long id = AppContent.cardServicel.fasongchauru(maps);
            try {
                jsonString.put("message", qunLiaoBean.getMessage());
                jsonString.put("isfive", maps.get("isfive"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            maps.put("message", jsonString.toString());
            maps.put("msgid", id + "");
            maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
        } else if (qunLiaoBean.getMtype() == 1) {
            maps.put("mtype", "1");//图片
            maps.put("message", qunLiaoBean.getMessage());
            JSONObject jsonObject = null;
            String msgpic = "";
            try {
                // A non-JSON body is a bare URL sent with a default height of 600 and width of
                // 500, so a.jpg becomes a.jpg|600|500|0. A JSON object body supplies message,
                // imageHeight and imageWidth, and missing sizes become 0.
                if (isGoodJson(qunLiaoBean.getMessage()) && new JsonParser().parse(qunLiaoBean.getMessage()).isJsonObject()) {
                    jsonObject = new JSONObject(qunLiaoBean.getMessage());
                    try {
                        jsonObject = new JSONObject(qunLiaoBean.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    msgpic = jsonObject.optString("message");
                    imageHeight = jsonObject.optInt("imageHeight");
                    imageWidth = jsonObject.optInt("imageWidth");
                } else {//不是json字符串
                    msgpic = qunLiaoBean.getMessage();
                    imageHeight = 600;
                    imageWidth = 500;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            long id = AppContent.cardServicel.fasongchauru(maps);
            // The wire form is url|height|width|isfive, with height before width.
            maps.put("message", msgpic + "|" + imageHeight + "|" + imageWidth + "|" + maps.get("isfive"));
            maps.put("msgid", id + "");
            maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
        } else {
            // A voice body is parsed as JSON, and its wire form is path|seconds|isfive, for
            // example v.amr|5|0.
            if (qunLiaoBean.getMtype() == 2) {//语音
                JSONObject json = null;
                try {
                    json = new JSONObject(qunLiaoBean.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                maps.put("mtype", "2");
                maps.put("message", json.toString());
                long id = AppContent.cardServicel.fasongchauru(maps);
                maps.put("message", json.optString("path") + "|" + json.optString("seconds") + "|" + maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            } else if (qunLiaoBean.getMtype() == 4) {//视频
                String videoData = "", videoHeight = "", videoWidth = "";
                maps.put("mtype", "4");//视频
                maps.put("message", qunLiaoBean.getMessage());
                JSONObject jsonVideo = null;
                try {

                    // Only checks that Gson accepts the string, not that it is an object. Height
                    // and width come from the height and width fields and become empty strings
                    // when absent.
                    if (isGoodJson(qunLiaoBean.getMessage())) {
                        jsonVideo = new JSONObject(qunLiaoBean.getMessage());
                        videoHeight = jsonVideo.optString("height");
                        videoWidth = jsonVideo.optString("width");
                        videoData = jsonVideo.optString("message");
                    } else {//不是json字符串
                        videoData = qunLiaoBean.getMessage();
                        videoHeight = "600";
                        videoWidth = "500";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                long id = AppContent.cardServicel.fasongchauru(maps);
                // The wire form is video|height|width|isfive; a non-JSON body uses 600 and 500.
                maps.put("message", videoData + "|" + videoHeight + "|" + videoWidth + "|" + maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());

            } else if (qunLiaoBean.getMtype() == 6) {//名片
                maps.put("mtype", "6");
                maps.put("message", qunLiaoBean.getMessage());
                long id = AppContent.cardServicel.fasongchauru(maps);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(qunLiaoBean.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                maps.put("message", jsonObject.optString("head") + "|" + jsonObject.optString("name") + "|" + jsonObject.optString("account") + "|" + jsonObject.optString("fuid") + "|" + maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            } else {
                // Any other type returns before the toast and the event, so nothing is sent or
                // announced.
                return;
            }
        }
        // Shown and posted after every call in which an mtype branch ran.
        showToast("转发成功");
        EventBus.getDefault().post(new ZhuanFaChengGongBean());
    }

    @Override
    public void doNext(long id) {

    }
}
