/*
 * Shows the settings for a one-to-one chat friend, who arrives as a VerifFriendBean intent extra.
 * The binding class routes taps through onViewClicked, which switches on the view id. A tap may
 * change local chat state through AppContent.cardServicel, open another screen, or send a request
 * through the presenter. The pin state is read back from cardServicel after each change. The
 * bean's blacklist flag changes only when the presenter reports success through is_blackSuccess.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.DanLiaoHaoYouZiLiaoCallBack;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.DanLiaoHaoYouZiLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class DanLiaoHaoYouZiLiaoActivity  extends RxAppActivity<DanLiaoHaoYouZiLiaoCallBack, DanLiaoHaoYouZiLiaoPrsenter> implements DanLiaoHaoYouZiLiaoCallBack{

/**
 * These fields have no annotations; the binding class assigns them by id when ButterKnife.bind
 * runs in onCreate, and they are null after unbind.
 */
ImageView imageFanhui;
RelativeLayout rltitle;
ImageView imageTouxaing;
ImageView imageJiahao;
ImageView imageLiaotianzhiding;
RelativeLayout rlLiaotianzhiding;
ImageView imageXiaoximiandarao;
RelativeLayout rlXiaoximiaodarao;
RelativeLayout rlQunQiongkongliaotianjilu;
RelativeLayout rlQunJubaotousu;
TextView tvHeimigndan;
RelativeLayout rlHeimingdan;
RelativeLayout rlFasongmingpian;
 RelativeLayout rlSanchuhaoyou;

 @Override
 protected int getResLayout() {
  return R.layout.activity_danliaohaoyouziliao;
 }

 /**
  * Set from the launching intent in intView; each handler below takes the friend's fuid from it.
  */
 private VerifFriendBean verifFriendBean;
 @Override
 public DanLiaoHaoYouZiLiaoPrsenter initPresenter() {
  return new DanLiaoHaoYouZiLiaoPrsenter();
 }

 @Override
 protected void intView() {
  // The intent must carry extras with a VerifFriendBean under the key verifFriendBean, or this
  // line throws before any view is filled.
  verifFriendBean=(VerifFriendBean) getIntent().getExtras().get("verifFriendBean");
  Glide.with(context).load(verifFriendBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxaing);
  set(AppContent.cardServicel.getLiaotoanshifouzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0")==1,imageLiaotianzhiding);
  // An is_black_list of 0 selects the first label in black; any other value, not only 1, selects
  // the second label in red.
  if (verifFriendBean.getIs_black_list()==0){
   tvHeimigndan.setText("加入黑名单");
   tvHeimigndan.setTextColor(getResources().getColor(R.color.black));
  }else {
   tvHeimigndan.setText("移除黑名单");
   tvHeimigndan.setTextColor(getResources().getColor(R.color.colorRed));
  }
 }
 private void set(boolean b, ImageView imageView){
  if (b){
   Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into(imageView);
  }else {
   Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into(imageView);
  }
 }

 @Override
 protected void onResume() {
  super.onResume();
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  ButterKnife.bind(this);

 }
 public void onViewClicked(View view) {
  switch (view.getId()) {
   case R.id.image_fanhui:
    finish();
    break;
   case R.id.image_jiahao://邀请别人加入该群聊天
    startActivity(new Intent(DanLiaoHaoYouZiLiaoActivity.this,DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity.class));
    break;
   case R.id.image_liaotianzhiding:
    // Toggles the pin flag stored under (user uid, fuid, "0"): a stored 1 is written as 0 and any
    // other value as 1. The flag is then read back to redraw the switch, so a stored 1 ends as 0
    // and set(false, ...).
    if (AppContent.cardServicel.getLiaotoanshifouzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0")==1){
     AppContent.cardServicel.liaotianzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0",0);
    }else{
     AppContent.cardServicel.liaotianzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0",1);
    }
    set(AppContent.cardServicel.getLiaotoanshifouzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0")==1,imageLiaotianzhiding);
    showToast("设置成功");
    break;
   case R.id.rl_fasongmingpian://发送名片
    Intent intent = new Intent(DanLiaoHaoYouZiLiaoActivity.this, XuanZheMingPiaActivity.class);
    intent.putExtra("tpye",1);
    startActivity(intent);
    break;
   case R.id.rl_heimingdan:
    // A TreeMap keeps the request keys in sorted order: fuid, is_black, token, uid.
    Map map = new TreeMap<>();
    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
    map.put("fuid", verifFriendBean.getFuid()+"");
    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
    // a is the requested new state: is_black_list 0 sends 1, and any other value sends 0. The same
    // a is passed to the presenter and comes back to is_blackSuccess.
    int a=0;
    if (verifFriendBean.getIs_black_list()==0){
     a=1;
    }
    map.put("is_black", a+"");
    presenter.is_black(MapProcessingUtils.getInstance().getMap(map),a);
    break;
   case R.id.rl_qun_jubaotousu:
    Intent intent2 = new Intent(DanLiaoHaoYouZiLiaoActivity.this, TouSuJuBaoActivity.class);
    intent2.putExtra("targer_type",0);
    intent2.putExtra("targer_id",verifFriendBean.getFuid());
    startActivity(intent2);
    break;
   case R.id.rl_qun_qiongkongliaotianjilu:
    // Only the positive button's handler clears the records; the negative handler is empty.
    new AlertDialog(DanLiaoHaoYouZiLiaoActivity.this).builder().setTitle("确定清空?")
            .setPositiveButton("确定", new View.OnClickListener() {
             @Override
             public void onClick(View v) {
              AppContent.cardServicel.qingkongliaotianjilu(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0");
              showToast("清空成功");
             }
            }).setNegativeButton("取消?", new View.OnClickListener() {
     @Override
     public void onClick(View v) {

     }
    }).show();
    break;
    case R.id.rl_sanchuhaoyou:
     // Sends the same uid, fuid and token keys as the blacklist request but no is_black; the
     // result comes back through del_friendSuccess or del_friendFali.
     Map map2 = new TreeMap<>();
     map2.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
     map2.put("fuid", verifFriendBean.getFuid()+"");
     map2.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
     presenter.del_friend(MapProcessingUtils.getInstance().getMap(map2));
     break;
  }
 }
 @Override
 public void doNext(long number) {

 }
 /**
  * 拉黑和取消拉黑
  */
 @Override
 public void is_blackSuccess(String mag, int a) {
  // Stores the requested a instead of toggling again, so a repeated callback leaves the same
  // value; for example, a = 1 shows the second label in red.
  verifFriendBean.setIs_black_list(a);
  showToast("成功");
  if (verifFriendBean.getIs_black_list()==0){
   tvHeimigndan.setText("加入黑名单");
   tvHeimigndan.setTextColor(getResources().getColor(R.color.black));
  }else {
   tvHeimigndan.setText("移除黑名单");
   tvHeimigndan.setTextColor(getResources().getColor(R.color.colorRed));
  }
 }

 @Override
 public void is_blackFail(String msg) {
  showToast(msg);
 }

 @Override
 public void del_friendSuccess(String msg) {
  // Removes the local chat list data for the same (uid, fuid, "0") key, then finish closes this
  // screen.
  AppContent.cardServicel.sanchuliaotianliebiaoshuju(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",verifFriendBean.getFuid()+"","0");
  showToast(msg);

  finish();
 }

 @Override
 public void del_friendFali(String msg) {
  showToast(msg);
 }
}
