/*
 * String constants naming four custom permissions in the app's package namespace, for code that
 * refers to them by name.
 */
package com.syrivel.im;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.syrivel.im.permission.JPUSH_MESSAGE";

    public static final java.lang.String PROCESS_PUSH_MSG="com.syrivel.im.permission.PROCESS_PUSH_MSG";

    public static final java.lang.String PUSH_PROVIDER="com.syrivel.im.permission.PUSH_PROVIDER";

    public static final java.lang.String PUSH_WRITE_PROVIDER="com.syrivel.im.permission.PUSH_WRITE_PROVIDER";
  }
}
