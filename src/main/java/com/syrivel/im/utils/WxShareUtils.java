/*
 * Shares a web link or an image to WeChat through the open SDK, and prepares bitmaps for sharing
 * by blending every pixel onto white. Each share method creates an IWXAPI for the app id and
 * checks that WeChat is installed. It then builds a WXMediaMessage with a thumbnail and sends a
 * SendMessageToWX request; when WeChat is missing it shows a toast instead. Thumbnails and shared
 * images pass through changeColor, which reads pixels one by one and mixes each with white by its
 * alpha, producing an opaque copy.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.syrivel.im.AppContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    //分享网页
    public static void shareWeb(Context context, String url, String title, String msg){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        if(api.isWXAppInstalled()){
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg1 = new WXMediaMessage(webpage);
            msg1.title = title;
            msg1.description = msg;
            // The thumbnail is the app icon, flattened onto white by getBitmap.
            Bitmap thumb = getBitmap(context);
            msg1.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg1;
            req.scene = SendMessageToWX.Req.WXSceneSession; //目前支持会话
            api.sendReq(req);
        }else{
            // The toast uses the application-wide context from AppContent rather than the context
            // passed in.
            Toast.makeText(AppContent.context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 分享图片到微信
     * @param bmp
     * @param whatSendType 0为会话，其他为朋友圈
     */
    public static void imageShare(final Bitmap bmp, int whatSendType){
        IWXAPI api = WXAPIFactory.createWXAPI(AppContent.context, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            Bitmap bitmap = changeColor(bmp);
            WXImageObject imageObject = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The thumbnail is scaled before recycle, because a recycled bitmap can no longer be
            // read.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            bitmap.recycle();
            msg.setThumbImage(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time gives each image request its own transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // A value of zero selects the chat session scene; any other value selects the
            // timeline.
            req.scene = whatSendType==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else {
            Toast.makeText(AppContent.context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取应用图标
     * @param context
     * @return
     */
    public static synchronized Bitmap getBitmap(Context context){
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            appInfo =pm.getApplicationInfo(context.getPackageName(),0);
        } catch  (PackageManager.NameNotFoundException e){
        }
        Drawable icon = pm.getApplicationIcon(appInfo);
        // A bitmap-backed icon is used directly; any other drawable is painted onto a new
        // ARGB_8888 canvas at its intrinsic size.
        if (icon instanceof BitmapDrawable) {
            return changeColor(((BitmapDrawable) icon).getBitmap());
        }
        // Drawables without an intrinsic size report -1, so Math.max keeps the bitmap at least 1
        // by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return changeColor(bitmap);
    }
  
    /**
     * 将图片与白色混合，去掉透明背景
     * @param inputBmp
     */
    public static Bitmap changeColor(Bitmap inputBmp){
        if(null == inputBmp){
            return null;
        }
        final int inputBmpWidth = inputBmp.getWidth();
        final int inputBmpHeight = inputBmp.getHeight();
        // Pixels are stored row by row at index i * width + j, which is the layout createBitmap
        // expects for an int array whose stride equals the width.
        final int[] arrayColor = new int[inputBmpWidth * inputBmpHeight];//存放像素数组
        int count = 0;//像素数组的计数器
        int color = Color.TRANSPARENT;
        int mixtureWhiteColor = Color.TRANSPARENT;
        //开始对bitmap进行单像素读取
        for (int i = 0; i < inputBmpHeight; i++) {           //行
            for (int j = 0; j < inputBmpWidth; j++) {      //列
                color = inputBmp.getPixel(j,i);
                //获取像素的颜色值
                mixtureWhiteColor = getMixtureWhite(color);
                arrayColor[count] = mixtureWhiteColor;
                count++;
            }
        }
        //使用之前得到的像素数组新建一个bitmap
        Bitmap outBmp = Bitmap.createBitmap(arrayColor, inputBmpWidth, inputBmpHeight, Bitmap.Config.ARGB_8888);
        //最后不要忘记返回新的bitmap
        return outBmp;
    }
  
    /**
     * 获取和白色混合（效果）的颜色
     * @param color 原颜色
     * @return    混合（效果）后的颜色
     */
    private static int getMixtureWhite(int color){
        int alpha = Color.alpha(color);   //获取ARGB中的A
        int red = Color.red(color);       //获取ARGB中的R
        int green = Color.green(color);   //获取ARGB中的G
        int blue = Color.blue(color);     //获取ARGB中的B
        //设置ARGB中的RGB,需要为其像素值加上一个白色的像素值,并且赋值为A中
        int newColor = Color.rgb(getSingleMixtureWhite(red,alpha),getSingleMixtureWhite(green,alpha),getSingleMixtureWhite(blue, alpha));
        return newColor;
    }
  
    /**
     *获取单个颜色值跟白色（效果）混合后的像素值<BR>
     * <P> 使用方式:
     *     <code>
     *       int singleColor = 0xff; //单个的颜色值
     *       int alpha = 0xff;       //alpha值
     *       int singleWhiteAndColor = getSingleMixtureWhite(singleColor,alpha); // 0xff
     *     </code>
     * </P>
     * @param oldColor 老的颜色的单个ARGB的值
     * @param alpha   当前颜色的alpha值.
     * @return      混合后的像素只.
     */
    private static int getSingleMixtureWhite(int oldColor,int alpha){
        int newColor = oldColor;
        // Blends linearly with white: for oldColor 200 and alpha 128, 200 * 128 / 255 is 100 in
        // integer math, and adding 127 gives 227; alpha 0 yields 255, which is white.
        newColor = newColor * alpha / 255 + 255 - alpha;
        return newColor > 255 ? 255 : newColor;
    }
}
