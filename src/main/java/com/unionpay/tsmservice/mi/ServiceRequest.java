/*
 * Holds one request's type, parameters and callbacks and, on execute, runs a key handshake with
 * TsmClient before dispatching to the TsmClient method for that type. The handshake uses a
 * one-element String array as an output slot: prepareSession fills it, its content goes through
 * IUPJniInterface to exchangeKey, and the value written back is decoded and stored with sSK and,
 * when a context exists, with uSKT under the package name. A non-zero status from either step ends
 * execute with that status before the request is sent.
 */
package com.unionpay.tsmservice.mi;

import android.content.Context;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.RequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

/**
 * 服务请求对象
 */
public class ServiceRequest {
	private RequestParams params;
	private ServiceCallback callback;

	private KeyboardCallback keyboardCallback;
	/**
	 * Integer passed to showSafetyKeyboard and closeSafetyKeyboard; only the keyboard constructor
	 * sets it, where it arrives in the parameter named context.
	 */
	private int extra;

	private TsmClient tsmClient;
	private Context context;
	/**
	 * Set only by the five-argument constructor and passed on only for request type 16.
	 */
	private EventListener listener;
	private int requestType;

	/**
	 * 构造方法
	 * 
	 * @param client
	 *            服务客户端
	 * @param requestType
	 *            请求类型
	 * @param params
	 *            请求参数
	 * @param callback
	 *            结果回调
	 */
	public ServiceRequest(TsmClient client, int requestType,
			RequestParams params, ServiceCallback callback) {
		this.tsmClient = client;
		this.requestType = requestType;
		this.params = params;
		this.callback = callback;
	}

	/**
	 * Same as the four-argument form plus an EventListener.
	 */
	public ServiceRequest(TsmClient client, int requestType,
			RequestParams params, ServiceCallback callback,
			EventListener listener) {
		this.tsmClient = client;
		this.requestType = requestType;
		this.params = params;
		this.callback = callback;
		this.listener = listener;
	}

	/**
	 * Keyboard form: the int named context becomes extra, ct becomes the Android Context, and
	 * callback goes to keyboardCallback, leaving the ServiceCallback field null.
	 */
	public ServiceRequest(TsmClient client,int requestType, SafetyKeyboardRequestParams params,int context,KeyboardCallback callback,Context ct)
	{
		this.tsmClient=client;
		this.requestType=requestType;
		this.extra=context;
		this.params=params;
		this.keyboardCallback=callback;
		this.context=ct;
	}

	// 执行服务接口请求
	public int execute() throws RemoteException {
		int ret=0;
		// The one-element array lets prepareSession and exchangeKey return a string beside their
		// int status; each call overwrites vMSC[0].
		String[] vMSC = new String[1];
		ret = tsmClient.prepareSession(1000, vMSC);
		if (ret != 0) {
			return ret;
		}
		
		// vMSC[0] from prepareSession and the value of IUPJniInterface.mSK pass through rER to
		// form what exchangeKey receives.
		String sessionData = IUPJniInterface.rER(vMSC[0],
				IUPJniInterface.mSK());
		ret = tsmClient.exchangeKey(sessionData, vMSC);
		if (ret != 0) {
			return ret;
		}
		// The string exchangeKey wrote into vMSC[0] goes through dMG and is stored with sSK before
		// any request below is dispatched.
		sessionData = IUPJniInterface.dMG(vMSC[0]);
		IUPJniInterface.sSK(sessionData);
		
		Context context = tsmClient.getContext();
		// Without a context, uSKT is skipped but the request still goes ahead.
		if (context != null)
			IUPJniInterface.uSKT(context.getPackageName(), sessionData);
		
		// Each case casts params to the class its request needs, so a params object of another
		// class throws ClassCastException; for example, type 0 expects InitRequestParams and calls
		// init.
		switch (requestType) {
		
		case 6:	// 请求SE中的卡列表
			AcquireSEAppListRequestParams acquireParams = (AcquireSEAppListRequestParams) params;
			ret = tsmClient.acquireSEAppList(acquireParams, callback);
			break;
			
		case 1000:	// show安全键盘
			SafetyKeyboardRequestParams keyboardParams = (SafetyKeyboardRequestParams) params;
			ret = tsmClient.showSafetyKeyboard(keyboardParams, extra, keyboardCallback,
					this.context);
			break;
			
		case 3:	// 安全键盘参数
			SafetyKeyboardRequestParams keyboardSetParams = (SafetyKeyboardRequestParams) params;
			ret = tsmClient.setSafetyKeyboardParams(keyboardSetParams);
			break;
			
		case 7:	// 卡列表发生变化时（手动添加、删除、恢复卡）
			CardListStatusChangedRequestParams cardListParams = (CardListStatusChangedRequestParams) this.params;
			ret = tsmClient.cardListStatusChanged(cardListParams, callback);
			break;
			
		// Uses only extra; params is not read.
		case 4:	// 关闭安全键盘
			ret = tsmClient.closeSafetyKeyboard(extra);
			break;
			
		case 11:	// 应用申请PIN码
			PinRequestRequestParams pinParams = (PinRequestRequestParams) params;
			ret = tsmClient.pinRequest(pinParams, callback);
			break;
			
		// The status and register cases ignore both params and callback.
		case 5:	// 判断安全键盘状态
			ret = tsmClient.getSafetyKeyboardStatus();
			break;
			
		case 10:	// 应用确认身份结果
			OnlinePaymentVerifyRequestParams onlineParams = (OnlinePaymentVerifyRequestParams) params;
			ret = tsmClient.onlinePaymentVerify(onlineParams, callback);
			break;
			
		case 12:	// 支付结果通知
			PayResultNotifyRequestParams payParams = (PayResultNotifyRequestParams) params;
			ret = tsmClient.payResultNotify(payParams, callback);
			break;
			
		case 8:	// 查询VendorPay状态
			QueryVendorPayStatusRequestParams queryStatusParams = (QueryVendorPayStatusRequestParams) params;
			ret = tsmClient.queryVendorPayStatus(queryStatusParams, callback);
			break;
			
		case 13:	// 注册
			ret = tsmClient.register();
			break;
			
		case 0:	// 关键数据初始化
			InitRequestParams initParams = (InitRequestParams) params;
			ret = tsmClient.init(initParams, callback);
			break;
			
		case 2:	// 获取用户交易信息加密数据
			GetEncryptDataRequestParams eParams = (GetEncryptDataRequestParams) params;
			ret = tsmClient.getEncryptData(eParams, callback);
			break;
			
		case 1:	// 加密数据
			EncryptDataRequestParams params2 = (EncryptDataRequestParams) params;
			ret = tsmClient.encryptData(params2, callback);
			break;
			
		// Types 9 and 14 take the same params class but call different TsmClient methods.
		case 9:
			GetVendorPayStatusRequestParams vendorStatusParams = (GetVendorPayStatusRequestParams) params;
			ret = tsmClient.getVendorPayStatus(vendorStatusParams, callback);
			break;
			
		case 14:
			GetVendorPayStatusRequestParams hceVendorStatusParams = (GetVendorPayStatusRequestParams) params;
			ret = tsmClient.hceGetVendorPayStatus(hceVendorStatusParams, callback);
			break;
			
		case 15:
			GetSeIdRequestParams seIdParams = (GetSeIdRequestParams) params;
			ret = tsmClient.getSeId(seIdParams, callback);
			break;
			
		case 16:
			AddCardToVendorPayRequestParams addCardParams = (AddCardToVendorPayRequestParams) params;
			ret = tsmClient.addCardToVendorPay(addCardParams, callback, listener);
			break;
			
		case 17:
			GetTransactionDetailsRequestParams transDetailsParams = (GetTransactionDetailsRequestParams) params;
			ret = tsmClient.getTransactionDetails(transDetailsParams, callback);
			break;
			
		case 18:
			GetMessageDetailsRequestParams messageDetailsParams = (GetMessageDetailsRequestParams) params;
			ret = tsmClient.getMessageDetails(messageDetailsParams, callback);
			break;
			
		// Unknown types send nothing and return the exchangeKey status, which is 0 by this point
		// because non-zero returned earlier.
		default:
			break;
		}

		return ret;
	}
}
