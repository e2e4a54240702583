/*
 * Turns a service's result Bundle into the Bundle handed to the caller's ServiceCallback. The
 * "result" string goes through IUPJniInterface.dMG, is Base64-decoded and unmarshalled into a
 * Parcel, and a Parcelable class chosen by the request type is read from it. After notifying, the
 * callback is removed from the owner's callback map for that type under the request id. The
 * owner's pending slot for the type is cleared once that map is empty. onError follows the same
 * removal path, carrying errorCode and errorDesc instead of a parsed result.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.AddCardResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetSeIdResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.MessageDetailsResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.TransactionDetailsResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;
import com.unionpay.tsmservice.mi.utils.IUPJniInterface;

/**
 * 结果回调器
 */
final class ResultParcelCallback extends ResultStub {

	final TsmClient owner;
	/**
	 * Selects both the result class to read and which of the owner's callback maps holds the
	 * listener.
	 */
	private int requestType;
	/**
	 * Key, turned into a string, of this request's ServiceCallback in that map.
	 */
	private int requestId;

	@Override
	public final void onResult(Bundle resultMap) {
		Bundle bundle = new Bundle();
		int requestType = this.requestType;
		String errorCode = null;
		String result;
		Bundle data = new Bundle();
		// Taken from the pool, so it must be recycled on every path; the labelled block exits with
		// break rather than return so the recycle below always runs.
		Parcel parcel = Parcel.obtain();
		errorCode = resultMap.getString("errorCode");
		result = resultMap.getString("result");
		// 存储errorcode到data
		data.putString("errorCode", errorCode);
		// 未解析的请求类型原样回传
		bundle = resultMap;
		decode: {
			if (!TextUtils.isEmpty(result)) {
				// 解密result的base64String
				String newResult = null;
				try {
					newResult = IUPJniInterface
							.dMG(result);
				} catch (UnsatisfiedLinkError ue0) {
					// With no native library the empty string decodes to zero bytes, the parcel
					// stays empty, and the 010035 branch below is taken.
					newResult = "";
					ue0.printStackTrace();
				}
				// 解码为数组
				byte[] rawData = Base64.decode(newResult, 0);
				// Base64.decode can yield an empty array; unmarshalling is skipped then, so
				// dataSize stays 0.
				if (rawData != null && rawData.length != 0) {
					// 取unmashall的parcel
					parcel.unmarshall(rawData, 0, rawData.length);
					// Rewinds after unmarshall so readParcelable starts from the first byte.
					parcel.setDataPosition(0);
				}
				// 解析结果为空时，设置errorCode为010035
				if (parcel.dataSize() == 0) {
					data.putString("errorCode", "010035");
					// The error bundle replaces the raw resultMap, so the caller receives only
					// errorCode and no result.
					bundle = data;
					break decode;
				}
			}
			// An empty result string skips decoding, so these cases read from an empty parcel;
			// request types not listed leave bundle as the original resultMap.
			Parcelable resultData;
			switch (requestType) {
			case 0:
				resultData = (InitResult) (parcel
						.readParcelable(InitResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 1:
				resultData = (EncryptDataResult) (parcel
						.readParcelable(EncryptDataResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 2:
				resultData = (GetEncryptDataResult) (parcel
						.readParcelable(GetEncryptDataResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 6:
				resultData = (AcquireSeAppListResult) (parcel
						.readParcelable(AcquireSeAppListResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			// Types 8, 9 and 14 share one result class.
			case 8:
			case 9:
			case 14:
				resultData = (VendorPayStatusResult) (parcel
						.readParcelable(VendorPayStatusResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 10:
				resultData = (OnlinePaymentVerifyResult) (parcel
						.readParcelable(OnlinePaymentVerifyResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 11:
				resultData = (PinRequestResult) (parcel
						.readParcelable(PinRequestResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 15:
				resultData = (GetSeIdResult) (parcel
						.readParcelable(GetSeIdResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 16:
				resultData = (AddCardResult) (parcel
						.readParcelable(AddCardResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 17:
				resultData = (TransactionDetailsResult) (parcel
						.readParcelable(TransactionDetailsResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 18:
				resultData = (MessageDetailsResult) (parcel
						.readParcelable(MessageDetailsResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			case 12:
				resultData = (PayResultNotifyResult) (parcel
						.readParcelable(PinRequestResult.class
								.getClassLoader()));
				data.putParcelable("result", resultData);
				bundle = data;
				break;
			default:
				break;
			}
		}
		parcel.recycle();

		// The listener is found by the stored requestType and requestId, not by anything inside
		// resultMap.
		ServiceCallback serviceCallback = (ServiceCallback) owner.getCallbackMap(this.requestType)
				.get(String.valueOf(requestId));
		TsmClient.notifyCallback(serviceCallback, bundle);
		owner.getCallbackMap(this.requestType).remove(String.valueOf(requestId));
		if (owner.getCallbackMap(this.requestType).isEmpty()) {
			// pending is indexed by request type, so the type must be a valid index into that
			// array.
			owner.pending[this.requestType] = 0;
		}
	}

	@Override
	public final void onError(String errorCode, String errorDesc) {
		// Only the two error strings are sent; no result Parcelable is added.
		Bundle bundle = new Bundle();
		bundle.putString("errorCode", errorCode);
		bundle.putString("errorDesc", errorDesc);

		ServiceCallback serviceCallback = (ServiceCallback) owner.getCallbackMap(requestType)
				.get(String.valueOf(requestId));
		TsmClient.notifyCallback(serviceCallback, bundle);
		owner.getCallbackMap(requestType).remove(String.valueOf(requestId));
		if (owner.getCallbackMap(requestType).isEmpty()) {
			owner.pending[requestType] = 0;
		}
	}

	/**
	 * One instance serves one request: the type and id fixed here decide both how the result is
	 * decoded and which callback entry is consumed.
	 */
	ResultParcelCallback(TsmClient client, int requestType, int requestId) {
		super();
		owner=client;
		this.requestType = requestType;
		this.requestId = requestId;
	}
}
