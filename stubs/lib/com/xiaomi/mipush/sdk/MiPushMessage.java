// Plain stand-in for Xiaomi MiPush SDK: a pushed message (the app only prints it).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
