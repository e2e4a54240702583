/*
 * Shows one friend's profile from the MailListBean passed as the "bean" extra and offers actions
 * on that friend: open a chat, edit the remark, toggle the blacklist, send a contact card or
 * delete the friend. Each server call goes through the presenter with a TreeMap of uid, fuid and
 * token passed through MapProcessingUtils, and the answers arrive in the matching Success or Fail
 * callbacks. The remark and blacklist callbacks write back into the shared bean field and refresh
 * the views, so later dialog opens read the updated values. During setup a verif_friend request is
 * sent, and its reply only fills in the sex indicator.
 */
package com.syrivel.im.maillist.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.HaoYouZiLiaoCallBack;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.XuanZheMingPiaActivity;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.HaoYouZiLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class HaoYouZiLiaoActivity extends RxAppActivity<HaoYouZiLiaoCallBack, HaoYouZiLiaoPrsenter>
        implements HaoYouZiLiaoCallBack {

    ImageView imageFanhui;

    ImageView imageTouxiang;
    TextView tvName;


    TextView tvXingbie;
    ImageView tvXingbei;
    TextView tvYijiaruheimigndan;
    TextView tvBeizhu;
    TextView tvDuoduohao;

    ImageView tvQueding;

    TextView tvFaxiaoxi;
    RelativeLayout rltitle;
    private TextView tv_quxiao;
    private TextView tv_wancheng;
    private EditText tv_nick_name;
    private ImageView image_qingkong_nick_name;

    /**
     * Friend shown on this screen, read from the intent in intView; the remark and blacklist
     * callbacks change it in place, and every action reads its fuid.
     */
    private MailListBean bean;
    /**
     * Remark sent in the last buddy_nick request; it is copied into bean only when
     * buddy_nickSuccess arrives.
     */
    private String pendingFname;
    LinearLayout llShezhibeizhu;
    /**
     * Each dialog object is created once and reused, but its content is inflated again on every
     * open.
     */
    private Dialog headPortraitDialog;
    private Dialog gezhongcaozuoDialog;


    @Override
    public HaoYouZiLiaoPrsenter initPresenter() {
        return new HaoYouZiLiaoPrsenter();
    }

    @Override
    protected void intView() {

        // The intent must carry a MailListBean under "bean"; Intent.getExtras returns null when
        // there are no extras, and this line would then throw.
        bean = (MailListBean) getIntent().getExtras().get("bean");
        Glide.with(context).load(bean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
        // With a remark, the label shows the remark followed by the nickname in brackets; an empty
        // or null remark shows only the nickname.
        if (TextUtils.isEmpty(bean.getFname())) {
            tvName.setText("昵称：" + bean.getNick());

        } else {
            tvName.setText("备注：" + bean.getFname() + "(昵称：" + bean.getNick() + ")");
        }
        // Only the flag values 1 and 0 are handled; any other value leaves the label's visibility
        // as the layout set it.
        if (bean.getIs_black_list() == 1) {
            tvYijiaruheimigndan.setVisibility(View.VISIBLE);
        } else if (bean.getIs_black_list() == 0) {
            tvYijiaruheimigndan.setVisibility(View.GONE);
        }
        tvDuoduohao.setText("小闲号：" + bean.getAccount());
        // TreeMap keeps the keys in sorted order when the map is handed to MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", bean.getFuid() + "");
        map.put("group_id", "0");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The reply lands in verif_friendSuccess, which only sets the sex views; verif_friendFail
        // does nothing.
        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvName and the other view fields along with the click handler; they are null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_haoyouziliao;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_queding:
                gezhongcaozuoDialog();
                break;
            case R.id.tv_faxiaoxi:
                // Calls cardServicel with the user's uid, the friend's fuid and "0" before the
                // chat opens; the same "0" goes out below as ctype.
                AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", bean.getFuid() + "", "0");

                Intent intent = new Intent(HaoYouZiLiaoActivity.this, DanLiaoActivity.class);
                intent.putExtra("touid", bean.getFuid());
                intent.putExtra("ctype", "0");

                // The chat title prefers the remark and falls back to the nickname when the remark
                // is empty or null.
                if (!TextUtils.isEmpty(bean.getFname())) {
                    intent.putExtra("name", bean.getFname());
                } else {
                    intent.putExtra("name", bean.getNick());
                }
                startActivity(intent);
                // The profile screen closes once the chat has been started.
                finish();
                break;
            case R.id.ll_shezhibeizhu:
                headPortraitDialog();
                break;
        }
    }


    //各种操作
    private void gezhongcaozuoDialog() {
        // A new content view replaces the old one on each open, so the listeners set below are the
        // only ones on the current buttons.
        if (gezhongcaozuoDialog == null) {
            gezhongcaozuoDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.gezhongcaozuo_dialog, null);
        gezhongcaozuoDialog.setContentView(view);
        Window dialogWindow = gezhongcaozuoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full opacity and pinned to the bottom; with BOTTOM gravity, y is measured from the
        // bottom edge.
        lp.alpha = (float) (1.0);
        lp.gravity = Gravity.BOTTOM;
        lp.y = -200;
        lp.x = 0;
        dialogWindow.setAttributes(lp);
        TextView tv_fasongmingpian = gezhongcaozuoDialog.findViewById(R.id.tv_fasongmingpian);
        TextView tv_jiaruheimingdan = gezhongcaozuoDialog.findViewById(R.id.tv_jiaruheimingdan);
        TextView tv_shanchuhaoyou = gezhongcaozuoDialog.findViewById(R.id.tv_shanchuhaoyou);
        // This local shadows the tv_quxiao field, which stays tied to the remark dialog.
        TextView tv_quxiao = gezhongcaozuoDialog.findViewById(R.id.tv_quxiao);
        if (bean.getIs_black_list() == 1) {//如果当前是以加入黑名单  那么点击事件为移除黑名单
            tv_jiaruheimingdan.setText("移除黑名单");
        } else if (bean.getIs_black_list() == 0) {
            tv_jiaruheimingdan.setText("加入黑名单");
        }
        //发送名片  加入黑名单 删除好友 取消
        tv_fasongmingpian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到名片选择界面
                Intent intent;
                intent = new Intent(HaoYouZiLiaoActivity.this, XuanZheMingPiaActivity.class);
                // Passes the remark only, which may be empty; the extra key is spelled "tpye" as
                // written, so any reader has to use that spelling.
                intent.putExtra("name", bean.getFname());
                intent.putExtra("fuid", bean.getFuid());
                intent.putExtra("tpye", 1);
                startActivity(intent);
                gezhongcaozuoDialog.dismiss();
            }
        });
        tv_jiaruheimingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the opposite of the current flag and passes that new value as type, so
                // that is_blackSuccess can store it. For example, with flag 1 it sends "0" and
                // type 0, and on success the blacklist label hides.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", bean.getFuid() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                if (bean.getIs_black_list() == 1) {//如果当前是以加入黑名单  那么点击事件为移除黑名单
                    map.put("is_black", "0");
                    presenter.is_black(MapProcessingUtils.getInstance().getMap(map), 0);
                } else if (bean.getIs_black_list() == 0) {
                    map.put("is_black", "1");
                    presenter.is_black(MapProcessingUtils.getInstance().getMap(map), 1);
                }
                // Dismissed as soon as the request is sent; a failure shows up later through
                // is_blackFail.
                gezhongcaozuoDialog.dismiss();
            }
        });
        tv_shanchuhaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 删除好友
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("fuid", bean.getFuid() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                // On success, del_friendSuccess also removes the chat list entry and closes this
                // screen.
                presenter.del_friend(MapProcessingUtils.getInstance().getMap(map));
                gezhongcaozuoDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gezhongcaozuoDialog.dismiss();
            }
        });
        gezhongcaozuoDialog.show();
    }


    /**
     * Remark dialog. The text box and button fields are reassigned on each open.
     */
    private void headPortraitDialog() {
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.xiugaihaoyoubeizhu_dialog, null);
        headPortraitDialog.setContentView(view);
        tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_wancheng = (TextView) view.findViewById(R.id.tv_wancheng);
        tv_nick_name = (EditText) view.findViewById(R.id.tv_nick_name);
        image_qingkong_nick_name = (ImageView) view.findViewById(R.id.image_qingkong_nick_name);
        // Prefilled with the current remark, which may be empty.
        tv_nick_name.setText(bean.getFname());
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        tv_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text must be non-empty: "  " shows a toast and leaves the dialog
                // open, so this dialog cannot clear a remark.
                String trim = tv_nick_name.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("fuid", bean.getFuid() + "");
                    map.put("fname", trim + "");
                    // Saved so that buddy_nickSuccess applies exactly what was sent, not whatever
                    // the text box holds later.
                    pendingFname = trim;
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.buddy_nick(MapProcessingUtils.getInstance().getMap(map));
                    headPortraitDialog.dismiss();
                } else {
                    showToast("请输入昵称");
                }
            }
        });

        image_qingkong_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empties the text box; nothing is sent until the done button is pressed.
                tv_nick_name.setText("");
            }
        });
        headPortraitDialog.show();
    }

    @Override
    public void buddy_nickSuccess(String result) {
        showToast(result);
        // The remark is the value that was sent in the request.
        bean.setFname(pendingFname);
        if (TextUtils.isEmpty(bean.getFname())) {
            tvName.setText("昵称：" + bean.getNick());

        } else {
            tvName.setText("备注：" + bean.getFname() + "(昵称：" + bean.getNick() + ")");
        }
        // Runs only after the server has accepted the remark, so the value handed to cardServicel
        // matches what the server stored.
        AppContent.cardServicel.xiugaihaiyounicheng(bean.getFname(), "" + bean.getUid(), "" + bean.getFuid());
    }

    @Override
    public void buddy_nickFali(String failMsg) {
        showToast(failMsg);
    }

    @Override
    public void is_blackSuccess(String isBlackSuccess, int type) {
        // type is the flag value sent in the request, 0 or 1, so bean now matches the server and
        // the next dialog open shows the opposite button text.
        bean.setIs_black_list(type);
        showToast(isBlackSuccess);
        if (bean.getIs_black_list() == 1) {
            tvYijiaruheimigndan.setVisibility(View.VISIBLE);
        } else if (bean.getIs_black_list() == 0) {
            tvYijiaruheimigndan.setVisibility(View.GONE);
        }
    }

    @Override
    public void is_blackFail(String isBlackFail) {
        showToast(isBlackFail);
    }

    @Override
    public void del_friendSuccess(String delFriendSuccess) {
        // Uses the same uid, fuid and "0" arguments as the cardServicel call made when opening a
        // chat.
        AppContent.cardServicel.sanchuliaotianliebiaoshuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", bean.getFuid() + "", "0");
        showToast(delFriendSuccess);
        //删除好友 那么聊天列表也该删除
        finish();
    }

    @Override
    public void del_friendFali(String delFriendFali) {
        showToast(delFriendFali);
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean bean) {
        // The parameter shadows the bean field, so here bean means the VerifFriendBean reply. "0"
        // shows the text label and hides the icon, "1" and "2" show the woman and man images, and
        // any other value changes nothing.
        if(bean.getSex().equals("0")){
            tvXingbie.setVisibility(View.VISIBLE);
            tvXingbei.setVisibility(View.GONE);
        }else if(bean.getSex().equals("1")){
            tvXingbie.setVisibility(View.GONE);
            tvXingbei.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.woman).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(tvXingbei);

        }else if(bean.getSex().equals("2")){
            tvXingbie.setVisibility(View.GONE);
            tvXingbei.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.man).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(tvXingbei);
        }
    }

    /**
     * On failure the sex views keep the state the layout gave them.
     */
    @Override
    public void verif_friendFail(String msg) {

    }

}
