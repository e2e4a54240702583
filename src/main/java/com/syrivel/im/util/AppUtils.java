/*
 * Static Android helpers for bitmaps, QR decoding, query parsing, WeChat image sharing, call
 * throttling, audio playback and home-page ad routing. The methods share two pieces of static
 * state. lastCallTime is read and written by both throttle checks, so a call that passes one also
 * restarts the window of the other. voicePlayer is a single MediaPlayer that every playback method
 * reuses, resetting it before loading new data, until releasePlayer frees it. shareToWeChat passes
 * its bitmap through flattenAlpha before building the message.
 */
package com.syrivel.im.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;

import com.blankj.utilcode.util.EncryptUtils;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.event.CodeEvent;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.activity.market.ClassifyActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.activity.market.GoodsSearchActivity;
import com.syrivel.im.ui.activity.market.ShopDetailsActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class AppUtils
{

	/**
	 * 清除透明度
	 *
	 * @param bitmap 参数
	 * @return Bitmap
	 */
	public static Bitmap flattenAlpha(Bitmap bitmap)
	{
		// A null bitmap gives null, before any size is read.
		if (bitmap == null)
		{
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Holds one colour per pixel in row-major order, so k always equals i * width + j, since
		// getPixel takes x = j and y = i.
		int[] pixels = new int[width * height];
		int col;
		int k = 0;    // 代表了像素点的坐标信息
		int red;
		int green;
		int blue;
		int alpha;
		for (int i = 0; i < height; ++i)
		{
			for (int j = 0; j < width; ++j)
			{
				col = bitmap.getPixel(j, i);
				alpha = Color.alpha(col);
				red = Color.red(col);
				green = Color.green(col);
				blue = Color.blue(col);

				// Each channel is composited over white. For example, red 200 at alpha 128 gives
				// 200 * 128 / 255 = 100 (integer division), plus 127, which is 227.
				red = blendChannel(red, alpha);
				green = blendChannel(green, alpha);
				blue = blendChannel(blue, alpha);
				// Color.rgb sets alpha to 255, so every output pixel is opaque.
				col = Color.rgb(red, green, blue);
				pixels[k++] = col;
			}
		}
		// A new bitmap is returned, and the input bitmap is only read.
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 解密
	 *
	 * @param str 参数
	 * @return String
	 */
	public static String decryptRsa(String str)
	{
		// A null or empty input returns null without attempting decryption.
		if (TextUtils.isEmpty(str))
		{
			return null;
		}
		String pri = "YOUR_RSA_PRIVATE_KEY";
		// 私钥为 Base64 编码
		byte[] decrypted = EncryptUtils.decryptRSA(str.getBytes(), Base64.decode(pri.getBytes(), Base64.DEFAULT), 1024, "RSA/None/PKCS1Padding");
		// The decrypted bytes are turned into text with the default charset.
		return new String(decrypted);
	}

	/**
	 * 二维码解密
	 *
	 * @param bitmap 参数
	 * @return String
	 */
	public static String decodeQrCode(Bitmap bitmap)
	{
		String content = null;
		if (bitmap != null)
		{
			// The hint makes ZXing read byte segments as UTF-8.
			Hashtable<DecodeHintType, Object> hashTable = new Hashtable<>();
			hashTable.put(DecodeHintType.CHARACTER_SET, "utf-8");
			Bitmap clone = Bitmap.createBitmap(bitmap);
			int[] pixels = new int[clone.getWidth() * clone.getHeight()];
			// Copies the pixels row by row, using the width as the stride, into the array that
			// RGBLuminanceSource converts to luminance.
			clone.getPixels(pixels, 0, clone.getWidth(), 0, 0, clone.getWidth(), clone.getHeight());
			RGBLuminanceSource source = new RGBLuminanceSource(clone.getWidth(), clone.getHeight(), pixels);
			com.google.zxing.BinaryBitmap binaryBitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
			QRCodeReader reader = new QRCodeReader();
			com.google.zxing.Result result=null;
			try
			{
				// A missing code, a bad checksum or a bad format is only printed and leaves result
				// null, so the method then returns null.
				result = reader.decode(binaryBitmap, hashTable);
			}
			catch (com.google.zxing.NotFoundException | ChecksumException | FormatException e)
			{
				e.printStackTrace();
			}
			if (result != null)
			{
				content = result.toString();
				try
				{
					// Text whose every character fits ISO-8859-1 is re-read as GB2312, by turning
					// each character back into its byte. Text that already holds characters beyond
					// that range is kept as decoded.
					boolean canBeEncodedASCII = Charset.forName("ISO-8859-1").newEncoder().canEncode(content);
					if (canBeEncodedASCII)
					{
						content = new String(content.getBytes("ISO-8859-1"), "GB2312");
					}
				}
				catch (UnsupportedEncodingException e)
				{
					// The empty string set here becomes null at the return.
					content="";
					e.printStackTrace();
				}
			}
		}
		// Both null and empty content come back as null, so callers only need to test for null.
		return TextUtils.isEmpty(content) ? null : content;
	}

	/**
	 * 通道
	 *
	 * @param color 参数
	 * @param alpha 参数
	 * @return int
	 */
	private static int blendChannel(int color, int alpha)
	{

		// ialpha is the share of white. Alpha 255 leaves the colour unchanged, and alpha 0 gives
		// 255.
		int ialpha = 255 - alpha;

		color = color * alpha / 255 + ialpha;

		return color > 255 ? 255 : color;

	}

	/**
	 * 解析
	 *
	 * @param query 参数
	 * @return Map<String, Object>
	 */
	public static Map<String, Object> parseQuery(String query)
	{
		// Callers always get a map, which is empty for a null or empty query.
		Map<String, Object> result = new HashMap<>(0);
		if (TextUtils.isEmpty(query))
		{
			return result;
		}
		// Pieces without exactly one '=' are dropped. For example, "a=b=c" splits into three
		// parts, and "k=" splits into just "k". Values are stored undecoded, and a repeated key
		// keeps its last value.
		String[] strings = query.split("&");
		for (int i = 0; i < strings.length; i++)
		{
			String[] pair = strings[i].split("=");
			if (pair.length == 2)
			{
				result.put(pair[0], pair[1]);
			}
		}
		return result;
	}

	/**
	 * 分享到微信
	 *
	 * @param bitmap 参数
	 * @param rtype  参数
	 */
	public static void shareToWeChat(Bitmap bitmap, int rtype)
	{

		// When WeChat is missing, a toast is shown and the method returns before the bitmap is
		// touched.
		IWXAPI wxApi = WXAPIFactory.createWXAPI(MApplication.appContext, "YOUR_WECHAT_APP_ID");
		boolean isInstalled = wxApi.isWXAppInstalled();
		if (!isInstalled)
		{
			Toast.makeText(MApplication.appContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap wxbitmap = flattenAlpha(bitmap);
		WXImageObject object = new WXImageObject(wxbitmap);
		WXMediaMessage mediaMessage = new WXMediaMessage();
		mediaMessage.mediaObject = object;
		// The 100x100 thumbnail must be scaled before the flattened copy is recycled on the next
		// line.
		Bitmap thumBmp = Bitmap.createScaledBitmap(wxbitmap, 100, 100, true);
		wxbitmap.recycle();
		mediaMessage.setThumbImage(thumBmp);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = mediaMessage;
		// rtype 0 sends to a chat session, and any other value sends to the timeline.
		req.scene = rtype == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
	}

	/**
	 * This timestamp is shared by isThrottled and isThrottledFor. For example, isThrottled passes
	 * at t=0 and isThrottledFor(500) passes at t=600, which stores 600. isThrottled at t=1200 is
	 * then throttled, because only 600 ms have passed.
	 */
	private static long lastCallTime = 0;

	/**
	 * 是否限流
	 */
	public static boolean isThrottled()
	{
		long curTime = Calendar.getInstance().getTimeInMillis();
		// Only a passing call moves the window: a pass at 0 ms, a block at 500 ms and a pass at
		// 1000 ms.
		if (curTime - lastCallTime >= 1000)
		{
			lastCallTime = curTime;
			return false;
		}
		return true;
	}

	/**
	 * 是否限流
	 *
	 * @param intervalMillis 参数
	 */
	public static boolean isThrottledFor(int intervalMillis)
	{
		long curTime = Calendar.getInstance().getTimeInMillis();
		// This is the same check as isThrottled, with a caller-chosen interval in milliseconds.
		if (curTime - lastCallTime >= intervalMillis)
		{
			lastCallTime = curTime;
			return false;
		}
		return true;
	}

	/**
	 * 是否播放
	 *
	 * @return boolean
	 */
	public static boolean isVoicePlaying()
	{
		// Returns false when no player exists, either before the first playback call or after
		// releasePlayer.
		return voicePlayer != null && voicePlayer.isPlaying();
	}

	/**
	 * 暂停播放
	 */
	public static void pauseVoice()
	{
		// A paused player no longer reports playing, so playTipVoice will reset it and reuse it.
		if (voicePlayer != null && voicePlayer.isPlaying())
		{
			voicePlayer.pause();
		}
	}

	/**
	 * 提示未读消息
	 *
	 * @param appContext 参数
	 */
	public static void playTipVoice(Context appContext)
	{
		// A tip is never stacked on audio that is already playing. An idle player is reset so that
		// setDataSource is allowed again.
		if (voicePlayer == null)
		{
			voicePlayer = new MediaPlayer();
			// The player is reset after an error. Returning false lets MediaPlayer also invoke the
			// completion listener.
			voicePlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
				voicePlayer.reset();
				return false;
			});
		}
		else if (voicePlayer.isPlaying())
		{
			return;
		}
		else
		{
			voicePlayer.reset();
		}
		AssetManager assetManager = appContext.getAssets();
		try
		{
			// The asset name comes from the "voice" preference, which defaults to tip1.mp3. An
			// IOException is only printed, and preparation still runs.
			AssetFileDescriptor descriptor = assetManager.openFd(ConfigManager.getPrefs().getString("voice","tip1.mp3"));
			voicePlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Clears any completion listener left by playVoice, so a tip does not fire a voice-message
		// callback.
		voicePlayer.setOnCompletionListener(null);
		// Playback starts once asynchronous preparation finishes, so this method returns at once.
		voicePlayer.setOnPreparedListener(mediaPlayer -> voicePlayer.start());
		voicePlayer.prepareAsync();
	}

	/**
	 * 重播未读消息
	 *
	 * @param appContext 参数
	 */
	public static void replayTipVoice(Context appContext)
	{
		if (voicePlayer == null)
		{
			voicePlayer = new MediaPlayer();
			voicePlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
				voicePlayer.reset();
				return false;
			});
		}
		else
		{
			voicePlayer.reset();
		}
		AssetManager assetManager = appContext.getAssets();
		try
		{
			AssetFileDescriptor descriptor = assetManager.openFd(ConfigManager.getPrefs().getString("voice","tip1.mp3"));
			voicePlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		voicePlayer.setOnCompletionListener(null);
		voicePlayer.setOnPreparedListener(mediaPlayer -> voicePlayer.start());
		voicePlayer.prepareAsync();
	}

	/**
	 * 播放
	 *
	 * @param filePath 参数
	 * @param listener 参数
	 */
	public static void playVoice(String filePath, MediaPlayer.OnCompletionListener listener)
	{
		if (voicePlayer == null)
		{
			voicePlayer = new MediaPlayer();
			voicePlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
				voicePlayer.reset();
				listener.onCompletion(voicePlayer);
				return false;
			});
		}
		else
		{
			voicePlayer.reset();
		}
		try
		{
			voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The listener is attached before start, so a natural end reaches the caller.
			voicePlayer.setOnCompletionListener(listener);
			voicePlayer.setDataSource(filePath);
			// prepare() is synchronous, so the caller waits until the source is ready.
			voicePlayer.prepare();
			voicePlayer.start();
		}
		catch (Exception e)
		{
			// Any failure in the setup is reported as a completion, so callers handle the end of
			// playback and errors in one path.
			listener.onCompletion(voicePlayer);
		}
	}

	/**
	 * This is the single player shared by all playback methods. It is null until first use and
	 * again after releasePlayer.
	 */
	static MediaPlayer voicePlayer;

	/**
	 * 释放
	 */
	public static void releasePlayer()
	{
		if (voicePlayer != null)
		{
			voicePlayer.release();
			// Nulling the field makes the next playback call construct a fresh player.
			voicePlayer = null;
		}
	}

	/**
	 * 首页广告跳转
	 *
	 * @param context 参数
	 * @param ad      参数
	 */
	public static void openHomeAd(Context context, HomeEntity.HomeAdBean ad)
	{
		// "inside" ads open a native screen chosen by pageUrl, and "outside" ads load jumpUrl in a
		// web view titled with the ad name. Unmatched values do nothing.
		switch (ad.jumpType)
		{
			case "inside":
			{
				switch (ad.pageUrl)
				{
					case "goodsList":
					{
						Intent intent = new Intent(context, GoodsSearchActivity.class);
						intent.putExtra("firstId", ad.param.firstCategoryId);
						intent.putExtra("secondId", ad.param.secondCategoryId);
						context.startActivity(intent);
						break;
					}
					case "goodsDetail":
					{
						Intent intent = new Intent(context, GoodsDetailsActivity.class);
						// The id must be numeric, because Integer.parseInt throws
						// NumberFormatException otherwise.
						intent.putExtra("goodsId", Integer.parseInt(ad.param.id));
						context.startActivity(intent);
						break;
					}
					case "myInfo":
						// No screen is started here. CodeEvent(3) is posted on the default
						// EventBus for a subscriber to act on.
						org.greenrobot.eventbus.EventBus.getDefault().post(new CodeEvent(3));
						break;
					case "myBalance":
					{
						context.startActivity(new Intent(context, WalletActivity.class));
						break;
					}
					case "helpCenter":
					{
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.putExtra(WebViewActivity.H5URL, ConfigManager.getInstance().getConfig().h5Domain+"/#/app/helper");
						intent.putExtra(WebViewActivity.TITLE, "帮助中心");
						context.startActivity(intent);
						break;
					}
					case "helperDetail":
					{
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.putExtra(WebViewActivity.H5URL, ConfigManager.getInstance().getConfig().h5Domain+"/#/app/helperDetail?id="+ad.param.id);
						intent.putExtra(WebViewActivity.TITLE, "帮助中心");
						context.startActivity(intent);
						break;
					}
					case "storeDetail":
					{
						Intent intent = new Intent(context, ShopDetailsActivity.class);
						intent.putExtra("userId", Integer.parseInt(ad.param.userId));
						context.startActivity(intent);
						break;
					}
					case "saveGoods":
					{
						// Releasing goods requires an open wallet first and real-name
						// authentication second. Each missing step shows a dialog whose confirm
						// action starts that step.
						if(!ConfigManager.getInstance().getUserInfo().isPayWallet)
						{
							TipDialog dialog = new TipDialog(context);
							dialog.setOnDialogClickListener(new OpenWalletAction(context, dialog));
							dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
						}
						else if(!ConfigManager.getInstance().getUserInfo().isRealNameAuth)
						{
							TipDialog dialog = new TipDialog(context);
							dialog.setOnDialogClickListener(new OpenAuthenticationAction(context));
							dialog.showTip("提示", "未实名认证，请先进行实名认证", "暂不", "去实名");
						}
						else
						{
							context.startActivity(new Intent(context, GoodsReleaseActivity.class));
						}
						break;
					}
					case "goodsCategoryList":
					{
						Intent intent = new Intent(context, ClassifyActivity.class);
						// The category id is passed on as a string, unlike the goods and store
						// ids, which are parsed to int.
						intent.putExtra("classifyId", ad.param.id);
						context.startActivity(intent);
						break;
					}
				}
				break;
			}
			case "outside":
			{
				Intent intent = new Intent(context,WebViewActivity.class);
				intent.putExtra(WebViewActivity.H5URL,ad.jumpUrl);
				intent.putExtra(WebViewActivity.TITLE,ad.name);
				context.startActivity(intent);
				break;
			}
		}
	}
}
