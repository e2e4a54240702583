/*
 * Loads the signed-in user's contact list through the presenter, sorts it by a pinyin key and
 * shows it in a RecyclerView. Tapping a contact stores its position and asks the presenter to
 * verify the chat. When that succeeds, verify_chatSuccess builds a parameter map for that contact
 * from the message in the host activity's QunLiaoBean and passes it to
 * AppContent.cardServicel.fasongchauru. It then rewrites the message body in a form that depends
 * on the message type and sends the map over WebSocketManager, with the returned id as msgid. The
 * field positions carries the tapped row from the click to the callback, and onAttach supplies
 * qunLiaoBean.
 */
package com.syrivel.im.message.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.ZhuanFaHaoYouCallBack;
import com.syrivel.im.message.activity.ZhuanFaXuanZheActivity;
import com.syrivel.im.message.adapter.ZhuanFaHaoYouDaapter;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.ZhuanFaChengGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhuanFaHaoYouPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.PinyinComparator;
import com.syrivel.im.utils.PinyinUtil;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanFaHaoYouFragment extends RxBaseFrgment<ZhuanFaHaoYouCallBack, ZhuanFaHaoYouPrsenter> implements ZhuanFaHaoYouCallBack {

    RecyclerView recyclerView;
    private ZhuanFaHaoYouDaapter zhuanFaHaoYouDaapter;
    private QunLiaoBean qunLiaoBean;
    /**
     * Stays -1 until an item is tapped; verify_chatSuccess indexes the adapter data with it, so it
     * must still point at the tapped row when the response arrives.
     */
    private   int positions=-1;
    @Override
    protected int getResLayout() {
        return R.layout.fragment_zhuanfahaoyou;
    }

    @Override
    protected void intView() {
        // TreeMap keeps the request keys in sorted order before MapProcessingUtils processes the
        // map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.mailList(MapProcessingUtils.getInstance().getMap(map));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        zhuanFaHaoYouDaapter = new ZhuanFaHaoYouDaapter(getActivity());
        recyclerView.setAdapter(zhuanFaHaoYouDaapter);
        zhuanFaHaoYouDaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved because the verify result comes back through a separate callback that has
                // no position argument.
                positions=position;
                  Map<String,String> maps=new TreeMap<>();
                maps.put("type","1");
                maps.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                // Appending "" turns fuid into a string, whatever type the getter returns.
                maps.put("fuid",zhuanFaHaoYouDaapter.getData().get(position).getFuid()+"");
                maps.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.verify_chat(MapProcessingUtils.getInstance().getMap(maps));
            }
        });
    }

    @Override
    public ZhuanFaHaoYouPrsenter initPresenter() {
        return new ZhuanFaHaoYouPrsenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ZhuanFaXuanZheActivity or this cast throws ClassCastException; its
        // bean holds the message that verify_chatSuccess sends.
        qunLiaoBean=((ZhuanFaXuanZheActivity)context).getBean();

    }

    @Override
    public void mailListSuccess(ArrayList<MailListBean> list) {
        // Each contact gets a sort key from the first non-empty of fname, nick and account, or "#"
        // when all three are empty; for example, an empty fname with nick set uses the nick's
        // first-character pinyin.
        for (MailListBean person:list){
            if(!TextUtils.isEmpty(person.getFname())){
            String pinyin= PinyinUtil.getPinYinFristHeadChar(person.getFname()); person.setPinyin(pinyin);
            }else if(!TextUtils.isEmpty(person.getNick())){
                String pinyin= PinyinUtil.getPinYinFristHeadChar(person.getNick()); person.setPinyin(pinyin);
            }else if(!TextUtils.isEmpty(person.getAccount())){
                String pinyin= PinyinUtil.getPinYinFristHeadChar(person.getAccount()); person.setPinyin(pinyin);
            }else {
                person.setPinyin("#");
            }
        }
        // After sorting, contacts with equal keys sit next to each other, which the loop below
        // relies on.
        Collections.sort(list, new PinyinComparator());
           // Collects each distinct key once in sorted order: keys A, A, B, C, C give [A, B, C].
           // The comparison is only with the previous item, so it works only on the sorted list.
           ArrayList<String> arrayList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if(i==0){
                arrayList.add(list.get(i).getPinyin());
            }else if(!list.get(i).getPinyin().equals(list.get(i-1).getPinyin())){
                arrayList.add(list.get(i).getPinyin());
            }
        }
                // The adapter receives the same sorted list twice: once through setArrayList and
                // once as its item data.
                zhuanFaHaoYouDaapter.setArrayList(list);
                zhuanFaHaoYouDaapter. setNewData(list);
                zhuanFaHaoYouDaapter.notifyDataSetChanged();
    }

    @Override
    public void mailListFali(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long result) {

    }

    /**
     * 判断字符串是否为合法JSON
     */
    public boolean isGoodJson(String json) {
        // Null or empty input returns false without parsing.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Any JSON value passes, not only objects, so callers that need an object must also
            // check isJsonObject.
            JsonParser parser = new JsonParser();
            parser.parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
    @Override
    public void verify_chatSuccess(String json)
    {
        // These fields are shared by every message type. tonick comes from fname, nick or account
        // in that order, and is left out when all three are empty.
        Map<String, String> maps = new TreeMap<>();
        maps.put("type", "chat");
        maps.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        maps.put("ctype", "0");
        maps.put("touid", zhuanFaHaoYouDaapter.getData().get(positions).getFuid()+"");
        maps.put("uhead", HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img());
        maps.put("tohead",zhuanFaHaoYouDaapter.getData().get(positions).getHead());
        if (!TextUtils.isEmpty(zhuanFaHaoYouDaapter.getData().get(positions).getFname())) {
            maps.put("tonick", zhuanFaHaoYouDaapter.getData().get(positions).getFname());
        } else if (!TextUtils.isEmpty(zhuanFaHaoYouDaapter.getData().get(positions).getNick())) {
            maps.put("tonick", zhuanFaHaoYouDaapter.getData().get(positions).getNick());
        } else if (!TextUtils.isEmpty(zhuanFaHaoYouDaapter.getData().get(positions).getAccount())) {
            maps.put("tonick", zhuanFaHaoYouDaapter.getData().get(positions).getAccount());
        }
        maps.put("unick", HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        maps.put("isfive", "0");
        maps.put("is_success", "1");
        // Stays 0 when mtype matches none of the branches below.
        long id = 0;
        try {
            JSONObject jsObj = new JSONObject();
            // Only mtype 0, 1, 2, 4 and 6 have a branch; any other value sends nothing but still
            // reaches the toast.
            if (qunLiaoBean.getMtype() == 0)//文字
            {
                maps.put("mtype", "0");
                maps.put("message", qunLiaoBean.getMessage());
                // The map handed to fasongchauru still holds the raw message and has no msgid or
                // token yet; both are added afterwards for the socket payload only.
                id = AppContent.cardServicel.fasongchauru(maps);
                try {
                    jsObj.put("message", qunLiaoBean.getMessage() );
                    jsObj.put("isfive",maps.get("isfive"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For text, the socket body becomes a JSON object holding the message and isfive.
                maps.put("message", jsObj.toString());
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            } else if (qunLiaoBean.getMtype() == 1)//图片
            {
                maps.put("mtype", "1");
                maps.put("message", qunLiaoBean.getMessage());

                String messages = qunLiaoBean.getMessage() ;
                // 500 by 600 is used only when the message is not a JSON object. When it is one,
                // optInt returns 0 for a missing key, so the defaults are replaced.
                int imageWidth=500;
                int imageHeight=600;
                  if(isGoodJson(qunLiaoBean.getMessage()) && new JsonParser().parse(qunLiaoBean.getMessage()).isJsonObject())
                  {
                      JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage() );
                       imageWidth = jsonObject.optInt("imageWidth");
                       imageHeight = jsonObject.optInt("imageHeight");
                       messages=jsonObject.optString("message");
                  }
                id = AppContent.cardServicel.fasongchauru(maps);
                // The image body is message|height|width|isfive; for example "a.jpg" with height
                // 600, width 500 and isfive 0 becomes "a.jpg|600|500|0".
                maps.put("message",messages+"|"+imageHeight + "|"+imageWidth+"|"+maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            }  else if (qunLiaoBean.getMtype() == 2)//语音
            {
                maps.put("mtype", "2");
                // A voice message must be valid JSON. A JSONException here jumps to the outer
                // catch, so nothing is sent and no toast appears.
                JSONObject jsonObject1 = new JSONObject(qunLiaoBean.getMessage());
                  maps.put("message", jsonObject1.toString());
                id = AppContent.cardServicel.fasongchauru(maps);
                // The voice body is path|seconds|isfive, and optString gives "" for a missing key.
                maps.put("message", jsonObject1.optString("path") + "|" + jsonObject1.optString("seconds")+"|"+maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            } else if (qunLiaoBean.getMtype() == 4)//视频
            {
                maps.put("mtype", "4");
                maps.put("message", qunLiaoBean.getMessage());
                JSONObject jsonObject = new JSONObject(qunLiaoBean.getMessage());
                id = AppContent.cardServicel.fasongchauru(maps);
                // The video body is message|height|width|isfive, read from the stored JSON.
                maps.put("message", jsonObject.optString("message") + "|" + jsonObject.optString("height")+"|"+jsonObject.optString("width")+"|"+maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            } else if (qunLiaoBean.getMtype() == 6)//名片
            {
                maps.put("mtype", "6");
                maps.put("message", qunLiaoBean.getMessage());
                id = AppContent.cardServicel.fasongchauru(maps);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(qunLiaoBean.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The card body is head|name|account|fuid|isfive.
                maps.put("message",jsonObject.optString("head") + "|" + jsonObject.optString("name") + "|" + jsonObject.optString("account") + "|" +jsonObject.optString("fuid")+"|"+maps.get("isfive"));
                maps.put("msgid", id + "");
                maps.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                WebSocketManager.getInstance().sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(maps)).toString());
            }

        } catch (JSONException e) {
            // Returning here skips the toast and the event, so a parse failure stays silent to the
            // user.
            e.printStackTrace();
            return;
        }
        // Runs for every mtype, including values with no branch above, but not after a caught
        // JSONException.
        showToast("转发成功");
        // Tells EventBus subscribers that the send step has finished.
        EventBus.getDefault().post(new ZhuanFaChengGongBean());

    }

    @Override
    public void verify_chatFail(String error) {
        showToast(error);
    }
}
