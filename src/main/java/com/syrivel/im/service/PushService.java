/*
 * An empty JCommonService subclass; all of its behaviour comes from the JPush base service.
 */
package com.syrivel.im.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
