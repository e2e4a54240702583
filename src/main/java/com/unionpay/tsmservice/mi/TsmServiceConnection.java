/*
 * ServiceConnection that records the bound service in the owner TsmClient and signals the change
 * through the owner's handler: message 0 after connecting and 1 after disconnecting, the two codes
 * ServiceMessageHandler acts on.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

final class TsmServiceConnection implements ServiceConnection {

	final TsmClient owner;

	@Override
	public final synchronized void onServiceConnected(ComponentName name,
			IBinder service) {
		owner.connected = true;
		int version = ClientConstants.version;
		ITsmService tsmService;
		if (service == null) {
			tsmService = null;
		} else {
			IInterface localInterface = service.queryLocalInterface("com.unionpay.tsmservice.mi.ITsmService");
			// A binder from the same process yields its local ITsmService directly; otherwise
			// TsmServiceProxy wraps the remote binder.
			tsmService = localInterface != null && localInterface instanceof ITsmService ? (ITsmService) localInterface : new TsmServiceProxy(service);
		}
		owner.service = tsmService;
		owner.handler.sendEmptyMessage(0);
	}

	@Override
	public final synchronized void onServiceDisconnected(ComponentName name) {
		owner.connected = false;
		owner.service = null;
		owner.handler.sendEmptyMessage(1);
	}

	TsmServiceConnection(TsmClient client) {
		owner = client;
	}
}
