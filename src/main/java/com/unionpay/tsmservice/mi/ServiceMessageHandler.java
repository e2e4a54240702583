/*
 * Handler callback that sends message what 0 to TsmClient.handleServiceConnected and 1 to
 * handleServiceDisconnected, returning false for any other message so it stays unhandled.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

/**
 * 服务消息处理器
 */
final class ServiceMessageHandler implements Handler.Callback {

	ServiceMessageHandler(TsmClient client) {
	}

	@Override
	public final synchronized boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0 : // 服务已连接
			TsmClient.handleServiceConnected();
			return true;

		case 1 : // 服务已断开
			TsmClient.handleServiceDisconnected();
			return true;

		default:
			return false;
		}
	}
}
