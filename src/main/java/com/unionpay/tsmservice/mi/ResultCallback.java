/*
 * Forwards a service response to the ResultListener stored in the owner's listener map for request
 * type 1000 under the owner's current requestID, then removes that entry, so later responses for
 * the same id find no listener.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * 服务结果回调器
 */
public final class ResultCallback extends CallbackStub {

	final TsmClient owner;
	private int requestType;

	@Override
	public final void onResponse(String errorCode, String errorDesc, int requestType,
			Bundle resultObj) {
		ResultListener resultListener = (ResultListener) owner.getListenerMap(this.requestType).get(owner.requestID);
		
if(resultListener!=null){
try {
resultListener.onResponse((String)errorCode,  (String)errorDesc, (int)requestType, (Bundle)resultObj);
} catch (RemoteException e) {
e.printStackTrace();
}
}

		owner.getListenerMap(this.requestType).remove(owner.requestID);
	}

	public ResultCallback(TsmClient client) {
		super();
		requestType = 1000;
		owner = client;
	}
}
