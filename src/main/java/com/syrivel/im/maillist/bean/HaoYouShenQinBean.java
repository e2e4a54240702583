/*
 * Empty serializable event type; MailListFragment's sticky EventBus subscriber reacts whenever one
 * arrives.
 */
package com.syrivel.im.maillist.bean;

import java.io.Serializable;

public class HaoYouShenQinBean implements Serializable {
}
