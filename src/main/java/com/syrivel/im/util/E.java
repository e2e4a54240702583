package com.syrivel.im.util;

/**
 * a() 给出 PictureSelector 用的图片引擎
 */
public class E {

    public static ImageEngine a() {
        return ImageEngine.createEngine();
    }
}
