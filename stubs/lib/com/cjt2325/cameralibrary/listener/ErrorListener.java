// Plain stand-in for CameraView (cjt2325 JCameraView): camera failures.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
