/*
 * Static helpers that report device and locale facts: the default language, the available locales,
 * the OS release, the model, the brand and device identifiers read from telephony or system
 * settings. getAndroid_ID and getPhoneIMEI use the shared AppContent.context, so that field must
 * be set before they are called. getIMEI and getIMEI2 use the context the caller passes instead.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.syrivel.im.AppContent;
import com.syrivel.im.net.L;

import java.lang.reflect.Method;
import java.util.Locale;

public class SystemUtil {
    public static final String misgn = "YOUR_SIGN_KEY";
 
    /**
     * 获取系统语言
     */
    public static String getSystemLanguage(){
        return Locale.getDefault().getLanguage();
    }
	
	/**
	 * 获取支持语言列表
	 */
	public static Locale[] getSystemLanguageList(){
		return Locale.getAvailableLocales();
	}
	/**
	 * 获取系统版本
	 */
	public static String getSystemVersion(){
		return Build.VERSION.RELEASE;
	}
	/**
	 * 获取手机型号
	 */
	public static String getSystemModel(){
		return android.os.Build.MODEL;
	}
	/**
	 * 获取设备ID------Android_ID
	 */
	public static String getAndroid_ID(){
		String android_id;
		TelephonyManager telephonyManager = (TelephonyManager) AppContent.context.getSystemService(Context.TELEPHONY_SERVICE);
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
			android_id =  Settings.System.getString(AppContent.context.getContentResolver(),Settings.System.ANDROID_ID);
		}else{
			android_id =  telephonyManager.getSubscriberId();
		}
		return Settings.System.getString(AppContent.context.getContentResolver(),Settings.System.ANDROID_ID);
	}
	/**
	 * 获取手机品牌<br>
	 * 获取为空时，无法读取数据
	 */
	public static String getDeviceBrand(){
		return android.os.Build.BRAND;
	}
	/**
	 * 获取手机IMEI<br>
	 * 获取为空时，无法读取数据
	 */
	public static String getIMEI(Context ctx) {
		TelephonyManager mTm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (mTm != null) {
			return mTm.getDeviceId();
		}
		// Null is returned when no telephony service is available.
		return null;
	}
	public static String getPhoneIMEI(){
		TelephonyManager telephonyManager = (TelephonyManager) AppContent.context.getSystemService(Context.TELEPHONY_SERVICE);
	  // Reads the device ID of slot index 0 only.
	  return  telephonyManager.getDeviceId(0);
	}


	/**
	 * 通过反射获取IMEI，双卡时取较小的一个<br>
	 *
	 * 获取为空时，无法读取数据
	 */
	public static String getIMEI2(Context context) {

		TelephonyManager telephonyManager = (TelephonyManager) context

				.getSystemService(Context.TELEPHONY_SERVICE);

		SubscriptionManager sm = SubscriptionManager.from(context);

		// The active subscription count picks the branch below. More than one reads both slots;
		// any other count reads slot 0 only.
		int num = sm.getActiveSubscriptionInfoCount();
		L.i("SIM卡数量===="+num);
		try {
			// getImei(int) is looked up by reflection, so a missing method or a failed invocation
			// lands in the catch block below.
			Method method = telephonyManager.getClass().getMethod("getImei", int.class);

			// 双卡
			if (num > 1) {

				String imei1 = (String) method.invoke(telephonyManager, 0);

				String t = (String) method.invoke(telephonyManager, 1);
				// An empty slot 1 returns slot 0's value, which may itself be null or empty.
				if(TextUtils.isEmpty(t)){
					return imei1;
				}
				if(!TextUtils.isEmpty(imei1)){
					// compareTo orders the strings character by character. For "35..." against
					// "86...", it returns the "35..." value.
					return  (imei1.compareTo(t)>0?t:imei1);
				}
				// Slot 1 is filled but slot 0 is empty, so slot 1's value is returned.
				return t;
			}

			// 单卡
			return (String) method.invoke(telephonyManager, 0);

		} catch (Exception e) {

			e.printStackTrace();
			L.i("啥错误====="+e.toString());
			// 反射失败时退回到getDeviceId()
			 String deviveid = telephonyManager.getDeviceId();
			 return deviveid;
		}
	}

}
