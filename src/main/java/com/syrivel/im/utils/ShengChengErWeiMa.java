/*
 * Renders text as a QR code bitmap. ZXing encodes the content into a cell matrix at the requested
 * pixel size, using only the hints that were supplied. Each cell is then painted with one of two
 * caller-chosen ARGB colours.
 */
package com.syrivel.im.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码图片
 */
public class ShengChengErWeiMa {

    /**
     * @param character_set          字符集，如 "utf-8"
     * @param error_correction_level 容错级别 L/M/Q/H
     * @param margin                 空白边距(格数)
     * @param color_black            黑色块的颜色
     * @param color_white            白色块的颜色
     * @return 内容为空或宽高小于0时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set, String error_correction_level,
                                            String margin, int color_black, int color_white) {
        // Only negative sizes are rejected here; a width or height of 0 passes this check.
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            // Each hint is added only when its string is non-empty, so ZXing's own default applies
            // to any setting left out.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction_level)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The matrix is scaled to at least width by height, and the loop below reads only that
            // top-left area.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index that matches setPixels' stride of width: with width 200,
                    // cell (x=5, y=2) lands at 2*200+5 = 405.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? color_black : color_white;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
