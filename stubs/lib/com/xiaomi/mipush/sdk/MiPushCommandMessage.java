// Plain stand-in for Xiaomi MiPush SDK: the result of a MiPush command (the app only prints it).
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
