/*
 * Stand-in for Luban 1.1 (top.zibin:Luban) OnCompressListener: told on the main thread when a
 * compression starts, succeeds (with the result file) or fails.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
