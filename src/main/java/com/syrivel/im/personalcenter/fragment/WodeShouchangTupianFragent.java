/*
 * Shows the user's saved multi-image collection items in a list and lets them open, forward or
 * delete each one. intView asks the presenter for items of type 3, and the success callback
 * refills the list the adapter was built on. The host activity's type and ctype, read in onAttach,
 * decide whether tapping a row opens it or forwards it to a private or group chat over EventBus.
 * Deleting stores the row index in a field that the delete-success callback reads later. Viewing
 * images starts a viewer activity, then posts the collected image list as a sticky event through a
 * handler.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.WodeShouchangTupianCallBack;
import com.syrivel.im.home.activity.ShangPingXiangQingActivity;
import com.syrivel.im.message.bean.ShouCangDanLiaoBean;
import com.syrivel.im.message.bean.ShouCangQunLiaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DanChunLuJInChaKanTuPianActivity;
import com.syrivel.im.personalcenter.activity.WoDeShouChangActivity;
import com.syrivel.im.personalcenter.adapter.WoDeShouChangAdapter;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.WodeShouchangTupianPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WodeShouchangTupianFragent extends RxBaseFrgment<WodeShouchangTupianCallBack, WodeShouchangTupianPrsenter>
        implements WodeShouchangTupianCallBack, WoDeShouChangAdapter.WoDeShouChang{

    RecyclerView recyclerview;
    /**
     * Mode read from the host activity: 0 means tapping a row opens it, and any other value means
     * tapping forwards it to a chat.
     */
    private int type = 0;
    /**
     * When type is not 0, selects which chat gets the forwarded row: 0 is private, 1 is group, and
     * the default -1 matches neither.
     */
    private int ctype = -1;
    private WoDeShouChangAdapter woDeShouChangAdapter;
    private ArrayList<WoDeShouChangBean> arrayList;
    /**
     * Index of the row last chosen for deletion. ShanCHu sets it and delcollectionSuccess reads it
     * once the server confirms.
     */
    private int position;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is WoDeShouChangActivity.
        type = ((WoDeShouChangActivity) context).getType();
        ctype = ((WoDeShouChangActivity) context).getCtype();
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        woDeShouChangAdapter = new WoDeShouChangAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(woDeShouChangAdapter);
        woDeShouChangAdapter.notifyDataSetChanged();
        woDeShouChangAdapter.setWoDeShouChang(this);
        // TreeMap keeps the request parameters in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        //多图
        map.put("type", "3");
        presenter.getCollection(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_wodeshoucangtupian;
    }

    @Override
    public WodeShouchangTupianPrsenter initPresenter() {
        return new WodeShouchangTupianPrsenter();
    }


    @Override
    public void doNext(long aLong) {
    }

    @Override
    public void getCollectionSuccess(ArrayList<WoDeShouChangBean> value) {
        // Refills the list object the adapter was given rather than replacing it, so arrayList
        // stays the source for position lookups on click.
        arrayList.clear();
        arrayList.addAll(value);
        woDeShouChangAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectionFail(String message) {
        showToast(message);
    }

    @Override
    public void delcollectionSuccess(String value) {
        // Removes the row saved in the position field, not one passed back with the response.
        woDeShouChangAdapter.removeData(position);
    }

    @Override
    public void delcollectionFail(String message) {
        showToast(message);
    }

    @Override
    public void WoDeShouChang(View view, int position) {
        if (type == 0) {
            if (arrayList.get(position).getType() == 1) {
                Intent intent = new Intent(getActivity(), ShangPingXiangQingActivity.class);
                // Goods items must hold a numeric id as content; otherwise parseInt throws
                // NumberFormatException.
                intent.putExtra("id", Integer.parseInt(arrayList.get(position).getContext()));
                startActivity(intent);
            } else if (arrayList.get(position).getType() == 2) {

            } else if (arrayList.get(position).getType() == 3) {
                //多图
                dianjitupian(position);
            }
        } else {
            // Forwarding mode: the row's content is posted as a type-3 chat message to the chat
            // chosen by ctype.
            if (ctype == 0) {
                //发送私聊消息
                ShouCangDanLiaoBean shouCangDanLiaoBean = new ShouCangDanLiaoBean();
                shouCangDanLiaoBean.setMessage(arrayList.get(position).getContext());
                shouCangDanLiaoBean.setType(3);
                EventBus.getDefault().post(shouCangDanLiaoBean);
            } else if (ctype == 1) {
                //发送群聊消息
                ShouCangQunLiaoBean shouCangQunLiaoBean = new ShouCangQunLiaoBean();
                shouCangQunLiaoBean.setMessage(arrayList.get(position).getContext());
                shouCangQunLiaoBean.setType(3);
                EventBus.getDefault().post(shouCangQunLiaoBean);
            }

            // Posted after every forward, even when ctype is neither 0 nor 1.
            EventBus.getDefault().post(new WoDeShouChangBean());
        }
    }

    @Override
    public void DianJiTuPian(View view, int position) {
        // Only multi-image items open the viewer; image taps on other types are ignored.
        if (arrayList.get(position).getType() == 3) {
            dianjitupian(position);
        }
    }

    @Override
    public void ShanCHu(View view, int position) {
        this.position = position;
        new AlertDialog(getActivity()).builder()
                .setTitle("确定删除?")
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        //收藏id
                        map.put("id", "" + arrayList.get(position).getId());
                        presenter.delcollection(MapProcessingUtils.getInstance().getMap(map));
                    }
                })
                .setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Builds one image path per collection item, in list order, so the position put in the intent
     * indexes the tapped item in the viewer's list.
     */
    private void dianjitupian(int position) {
        ArrayList<String> tupian = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                // Content that parses as JSON contributes its message field, which is an empty
                // string if the field is absent. Other content is used as the path directly.
                if (isGoodJson(arrayList.get(i).getContext())) {
                    JSONObject jsonObject = new JSONObject(arrayList.get(i).getContext());
                    String img = jsonObject.optString("message");
                    tupian.add(img);
                } else {
                    tupian.add(arrayList.get(i).getContext());
                }
            } catch (JSONException e) {
                // Reached when Gson accepts the text but it is not a JSON object, for example an
                // array. The raw content is added instead, keeping one entry per item.
                e.printStackTrace();
                tupian.add(arrayList.get(i).getContext());
            }
        }
        Intent intent = new Intent(getActivity(), DanChunLuJInChaKanTuPianActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
        // The list is posted sticky 200 ms after the viewer activity is started, from a worker
        // thread, so a viewer that registers later still gets it. It goes back through handlers so
        // the EventBus post happens on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = tupian;
                    handlers.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Gson is used only to test whether the text parses; null or empty text counts as not JSON.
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
     * Created with the fragment, so messages are handled on the looper of the thread that
     * constructed it; only what 0 is acted on.
     */
    private Handler handlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                ArrayList<String> aa = (ArrayList<String>) message.obj;
                EventBus.getDefault().postSticky(aa);
            }
            // Returning false lets Handler's own handleMessage run after the callback as well.
            return false;
        }
    });
}
