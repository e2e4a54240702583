/*
 * Receives JPush callbacks and turns them into app behaviour. onMessage posts a local notification
 * for a custom message, but only while the app is in the background; tapping it opens the sender's
 * single chat. onNotifyMessageOpened sends a tapped system notification to a screen chosen by the
 * event string in its extras. Before opening a chat, both look up a SessionInfo in ChatDatabase,
 * or create and save one. A failed tag operation is retried after a delay through SetTagsCallback;
 * the other callbacks only log or defer to the base class.
 */
package com.syrivel.im.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.PushEntity;
import com.syrivel.im.entity.PushMessageEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.OrderDetailsActivity;
import com.syrivel.im.ui.activity.center.SaleDetailsActivity;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.ExamineAddGroupActivity;
import com.syrivel.im.ui.activity.chat.ExamineCodeAddActivity;
import com.syrivel.im.ui.activity.chat.FriendApplicationActivity;
import com.syrivel.im.ui.activity.chat.SystemMessageActivity;
import com.syrivel.im.ui.activity.market.ClassifyActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.activity.market.GoodsSearchActivity;
import com.syrivel.im.ui.activity.market.ShopDetailsActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PushMessageReceiver extends JPushMessageReceiver {

	/**
	 * Set on the first background custom message and reused afterwards. btm is decoded in the same
	 * null check, so the logo bitmap is also decoded only once.
	 */
	private NotificationManager nm;
	Bitmap btm=null;

	public static final int defaultCode=0;

	@Override
	public void onRegister(Context context, String registrationId) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onRegister] " + registrationId);
	}

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.log(Log.ERROR,"PushMessageReceiver","[onMessage] "+customMessage);
        // While the app is in the foreground the message is only logged above, and no notification
        // is posted.
        if (MApplication.inBackground){
            //获得系统服务
            if(nm==null) {
                nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
                btm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo_icon);
            }
            // Gson returns null for a null or empty extra, which ends handling. fUserId must be a
            // decimal number that fits in an int: it is parsed as a long for the session lookup
            // and as an int for the request code and notification id, and either parse throws
            // NumberFormatException otherwise.
            PushMessageEntity entity = new Gson().fromJson(customMessage.extra, PushMessageEntity.class);
            if (entity==null){
                return;
            }
            SessionInfo sessionInfo = ChatDatabase.findSession(Long.parseLong(entity.fUserId), SessionInfo.SINGLE);
            // A sender with no stored single session gets a new one, built from the push's head
            // and name and stamped with the current time and the logged-in user's id. It is saved
            // so that ChatActivity receives a persisted session.
            if (sessionInfo==null){
                sessionInfo = new SessionInfo();
                sessionInfo.toId = Long.parseLong(entity.fUserId);
                sessionInfo.header = entity.friendHead;
                sessionInfo.name = (entity.friendName);
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent intent = new Intent(context, ChatActivity.class);
            Bundle b=new Bundle();
            b.putSerializable("sessionInfo",sessionInfo);
            intent.putExtras(b);
            // Each sender's id is its request code. FLAG_UPDATE_CURRENT replaces the extras of
            // that sender's existing PendingIntent with this sessionInfo.
            PendingIntent pi = PendingIntent.getActivity(context, Integer.parseInt(entity.fUserId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Android 8.0 and later require a notification channel; older versions build the same
            // notification without one.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                // The channel is created on every message. Creating a channel whose id already
                // exists keeps the existing channel, so repeating the call is harmless.
                NotificationChannel xdd = new NotificationChannel("xdd", "官方", NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(xdd);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "xdd");
                builder.setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(customMessage.message)
                        .setTicker(customMessage.message)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.app_logo_icon)
                        .setLargeIcon(btm)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                        .setAutoCancel(true);
                builder.setContentIntent(pi);
                // The sender id is also the notification id, so a newer message from the same
                // sender replaces the previous notification instead of stacking. For example, two
                // messages from user 1005 leave a single notification with id 1005.
                nm.notify(Integer.parseInt(entity.fUserId), builder.build());
            }else {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(customMessage.message)
                        .setTicker(customMessage.message)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.app_logo_icon)
                        .setLargeIcon(btm)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                        .setAutoCancel(true);
                builder.setContentIntent(pi);
                nm.notify(Integer.parseInt(entity.fUserId), builder.build());
            }
        }
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onNotifyMessageOpened] " + message);
	    // Taps are ignored while logged out, because several branches below read the current
	    // user's info.
	    if (!ConfigManager.currentInstance().isLogin()){
	        return;
        }
        Intent i;
        SessionInfo sessionInfo;
        // Handling also ends here when notificationExtras is null or empty (Gson returns null) or
        // when the JSON has no event field.
        PushEntity pushEntity = new Gson().fromJson(message.notificationExtras, PushEntity.class);
        if (pushEntity == null || pushEntity.event == null){
            return;
        }
        // Every startActivity in this switch adds FLAG_ACTIVITY_NEW_TASK, which is needed because
        // the receiver's context is not an Activity. Most also add CLEAR_TOP, so an existing
        // instance of the target and the screens above it are cleared first.
        switch (pushEntity.event){
            case "REFUND":
            case "REFUND_SUCCESS":
            case "REFUND_ERROR":
            case "SERVICE_ERROR":
            case "SERVICE_SUCCESS":
            case "SERVICE":
                // After-sale events open the after-sale details, passing the order number from
                // targetId as a string.
                i = new Intent(context, SaleDetailsActivity.class);
                i.putExtra("orderNo", pushEntity.targetId);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "RED_REFUND"://红包退款通知
            case "WITHDRAW":
            case "WITHDRAW_ERROR"://提现失败
            case "RECHARGE"://充值通知
            case "TRANSFER_REFUND"://转账退款通知
                // Wallet events open the wallet with no extras; targetId is not read.
                i=new Intent(context, WalletActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "IM_ADD_FRIEND"://加好友申请
                i=new Intent(context, FriendApplicationActivity.class);
                // Here applyId is the raw targetId string, whereas the group-application branches
                // below pass it as an int.
                i.putExtra("applyId", pushEntity.targetId);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "IM_POKE"://有戳一戳
                // targetId is the other user's id. The single session is found, or created and
                // saved, the same way as in onMessage, using the push's head and name.
                sessionInfo = ChatDatabase.findSession(Long.parseLong(pushEntity.targetId), SessionInfo.SINGLE);
                if (sessionInfo==null){
                    sessionInfo = new SessionInfo();
                    sessionInfo.toId = Long.parseLong(pushEntity.targetId);
                    sessionInfo.header = pushEntity.head;
                    sessionInfo.name = (pushEntity.name);
                    sessionInfo.sessionType = SessionInfo.SINGLE;
                    sessionInfo.latelyTime = System.currentTimeMillis();
                    sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(sessionInfo);
                }
                // Runs before the new ChatActivity is started, so it cannot act on the instance
                // launched below.
                MApplication.finishActivity(ChatActivity.class);
                i=new Intent(context, ChatActivity.class);
                i.putExtra("sessionInfo",sessionInfo);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "IM_APPLY_GROUP"://有人申请加群
                i=new Intent(context, ExamineCodeAddActivity.class);
                // targetId must parse as an int, or NumberFormatException is thrown before any
                // screen opens.
                i.putExtra("applyId", Integer.parseInt(pushEntity.targetId));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "IM_GROUP_CALL"://群聊
                // Works like the poke branch, but keyed by the group id and using a GROUP session.
                sessionInfo = ChatDatabase.findSession(Long.parseLong(pushEntity.targetId), SessionInfo.GROUP);
                if (sessionInfo==null){
                    sessionInfo = new SessionInfo();
                    sessionInfo.toId = Long.parseLong(pushEntity.targetId);
                    sessionInfo.header = pushEntity.head;
                    sessionInfo.name = (pushEntity.name);
                    sessionInfo.sessionType = SessionInfo.GROUP;
                    sessionInfo.latelyTime = System.currentTimeMillis();
                    sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(sessionInfo);
                }
                MApplication.finishActivity(ChatActivity.class);
                i=new Intent(context, ChatActivity.class);
                i.putExtra("sessionInfo",sessionInfo);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "IM_INVITE_GROUP"://邀请入群
                i=new Intent(context, ExamineAddGroupActivity.class);
                i.putExtra("applyId", Integer.parseInt(pushEntity.targetId));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "SELL_GOODS"://卖货通知
            case "CONFIRM_RECEIPT"://确认收货
            case "DELIVERY_GOODS"://购买的货物已发货
                // Order events open the order details, with targetId as the order number string.
                i=new Intent(context, OrderDetailsActivity.class);
                i.putExtra("orderNo", pushEntity.targetId);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "COMPLAINTS"://投诉的意见状态
                // The system session is looked up under the fixed id -2 and passed as found. This
                // branch never creates a session when none is stored.
                sessionInfo=ChatDatabase.findSession(-2,SessionInfo.SYSTEM);
                i=new Intent(context, SystemMessageActivity.class);
                i.putExtra("sessionInfo",sessionInfo);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                break;
            case "ADMIN_PUSH"://管理后台推送
                // targetId must be non-null here. A targetId containing "http" anywhere is treated
                // as a page URL and opened in the web view under the notification's title.
                if (pushEntity.targetId.contains("http")){
                    i=new Intent(context, WebViewActivity.class);
                    i.putExtra(WebViewActivity.H5URL, pushEntity.targetId);
                    i.putExtra(WebViewActivity.TITLE,  message.notificationTitle);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    return;
                }else {
                    // Otherwise targetId is an in-app route of the form name?query, and the text
                    // before the first "?" picks the case. For example, "goodsDetail?id=42"
                    // selects "goodsDetail"; if parseQuery maps id to 42, GoodsDetailsActivity
                    // opens with goodsId 42. A route with no matching case opens nothing.
                    Map<String, Object> param = AppUtils.parseQuery(pushEntity.targetId);
                    String url = pushEntity.targetId.split("\\?")[0];
                    switch (url){
                        case "saveGoods":
                            // The wallet check runs first, so a user who has neither a wallet nor
                            // real-name authentication sees only the wallet prompt. Either prompt
                            // ends handling without opening the release screen.
                            if (!ConfigManager.currentInstance().getUserInfo().isPayWallet){
                                TipDialog dialog = new TipDialog(context);
                                dialog.setOnDialogClickListener(new OpenWalletListener(context, dialog));
                                dialog.showTip("提示","请先开通钱包功能", "暂不", "立即开通");
                                return;
                            }
                            if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth){
                                TipDialog dialog = new TipDialog(context);
                                dialog.setOnDialogClickListener(new AuthenticationListener(context));
                                dialog.showTip("提示","未实名认证，请先进行实名认证", "暂不", "去实名");
                                return;
                            }
                            context.startActivity(new Intent(context, GoodsReleaseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case "helpCenter":
                            i = new Intent(context, WebViewActivity.class);
                            // The help pages are built from the configured h5Domain plus a hash
                            // route.
                            i.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain+"/#/app/helper");
                            i.putExtra(WebViewActivity.TITLE,"帮助中心");
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "helperDetail":
                            i = new Intent(context, WebViewActivity.class);
                            // The query must carry id; otherwise param.get returns null and
                            // toString throws.
                            i.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain+"/#/app/helperDetail?id="+param.get("id").toString());
                            i.putExtra(WebViewActivity.TITLE,"帮助中心");
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "storeDetail":
                            i = new Intent(context, ShopDetailsActivity.class);
                            // Here, and in goodsDetail below, the parameter must be present and
                            // parse as an int.
                            i.putExtra("userId", Integer.parseInt(param.get("userId").toString()));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "goodsDetail":
                            i = new Intent(context, GoodsDetailsActivity.class);
                            i.putExtra("goodsId", Integer.parseInt(param.get("id").toString()));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "myBalance":
                            i = new Intent(context, WalletActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "myInfo":
                            i = new Intent(context, MainActivity.class);
                            i.putExtra("position",3);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "goodsList":
                            i = new Intent(context, GoodsSearchActivity.class);
                            // firstCategoryId is optional. Without it, the search screen opens
                            // with no firstId extra; when present, it is passed on as a string.
                            if (param.containsKey("firstCategoryId")) {
                                i.putExtra("firstId", param.get("firstCategoryId").toString());
                            }
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                        case "goodsCategoryList":
                            i = new Intent(context, ClassifyActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                            break;
                    }
                }
                break;
            // Unknown events open nothing.
            default:
		        return;
        }
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onNotifyMessageArrived] " + message);
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onConnected] " + isConnected);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
		// Assumes the intent carries extras. The action extra identifies which button was pressed,
		// and each case only logs.
		String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

		//开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
		if (nActionExtra == null) {
			LogUtils.log(Log.DEBUG, "PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
			return;
		}
		if (nActionExtra.equals("my_extra1")) {
			LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
		} else if (nActionExtra.equals("my_extra2")) {
			LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
		} else if (nActionExtra.equals("my_extra3")) {
			LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
		} else {
			LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
		}
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onTagOperatorResult] " + jPushMessage.toString());
		if (jPushMessage.getErrorCode() == 6002||jPushMessage.getErrorCode()==6014) {//设置失败，延迟重试
			// Retries after three seconds by resending the same tags through SetTagsCallback. The
			// base handler still runs immediately afterwards.
			rx.Observable.timer(3L, TimeUnit.SECONDS).subscribe(new SetTagsCallback(context, jPushMessage));
		}
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		// 检查标签操作的结果。
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	/**
	 * This override and the next only call the base class.
	 */
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtils.log(Log.ERROR, "PushMessageReceiver", "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);
    }
}
