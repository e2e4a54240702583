// Plain stand-in for CameraView (cjt2325 JCameraView): a click on the view's side buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
