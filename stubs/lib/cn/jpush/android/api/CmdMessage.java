// Plain stand-in for JPush Android SDK: the result of an SDK command (only printed by the app).
package cn.jpush.android.api;

public class CmdMessage {
}
