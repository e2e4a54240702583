/*
 * Extends JPush's JCommonService without overriding anything, so it behaves as the SDK's base
 * service.
 */
package com.syrivel.im.jiguang;

import cn.jpush.android.service.JCommonService;

public class MyService extends JCommonService {

}
