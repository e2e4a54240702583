/*
 * Handles JPush events. Connection, registration, alias results, notification arrival and custom
 * messages are logged after the base receiver has handled them. Opening a notification brings up
 * MainActivity. processCustomMessage builds and posts a local notification that opens
 * MainActivity, on channel "1".
 */
package com.syrivel.im.jiguang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.net.L;

public class MyReceiver extends JPushMessageReceiver {
    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        L.i("连接极光服务器===================onConnected");

    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        L.i("注册极光时的回调=================onRegister" + registrationId);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        L.i("注册以及解除注册别名时回调=========================" + jPushMessage.toString());
    }

    public MyReceiver() {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        L.i("接收到推送下来的通知================" + notificationMessage.toString());
    }

    /**
     * super runs first so the SDK finishes its own handling of the opened notification before the
     * app navigates.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // A receiver's Context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        L.i("打开了通知======================" + notificationMessage.notificationExtras);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Only a fixed marker is logged; none of the custom message's content is included.
        L.i("接收到推送下来的自定义消息======================onMessage: ");
    }

    /**
     * 创建并显示一条打开主界面的通知
     */
    private void processCustomMessage(Context context, String extras) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity, so the tap returns
            // to it instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (O). Registering the same id again
            // does not create a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel =
                        new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            // The channel id "1" must match the channel registered above; below Android 8.0 it is
            // ignored.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"1");
            builder.setAutoCancel(true)
                    .setContentText(extras)//设置通知内容
                    .setContentTitle("我是Title")//设置通知标题
                    .setSmallIcon(R.mipmap.ic_launcher)//设置通知小图标
                    .setDefaults(Notification.DEFAULT_ALL)//使用默认的声音、振动和灯光
                    .setContentIntent(pendingIntent);//设置跳转处理
            Notification notification = builder.build();
            // The notification id is the current epoch time in seconds. For example,
            // 1,700,000,000,500 ms gives 1,700,000,000. Two notifications posted within the same
            // second share an id, so the later one replaces the earlier.
            notificationManager.notify((int) (System.currentTimeMillis() / 1000), notification);
    }

}
