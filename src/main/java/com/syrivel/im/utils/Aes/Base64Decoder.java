/*
 * Decodes Base64 text into bytes using Android's DEFAULT flags.
 */
package com.syrivel.im.utils.Aes;

import android.util.Base64;

public class Base64Decoder {
    public static byte[] decodeToBytes(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
