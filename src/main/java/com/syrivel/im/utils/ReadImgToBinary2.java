/*
 * Encodes a bitmap as PNG, for which the quality value is ignored, then as Base64 with DEFAULT
 * flags, which insert line breaks.
 */
package com.syrivel.im.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64 字符串(上传头像)
 */
public class ReadImgToBinary2 {

    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        return Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
    }
}
