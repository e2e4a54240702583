/*
 * Builds QR code bitmaps with ZXing and saves bitmaps as JPEG. createQrCode encodes the text into
 * a black-and-white pixel grid; when a logo is passed, it hands the result to overlayBitmap to
 * center the logo over it. saveBitmapToFile writes directly to a fixed folder below the external
 * storage root and returns the path. saveBitmapToGallery compresses in memory, registers a
 * MediaStore image row and writes the bytes through its content Uri. Each save picks a fresh
 * random UUID file name.
 */
package com.syrivel.im.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.syrivel.im.base.MApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.UUID;

public class QrImageUtils {

    /**
     * Computed once at class load and ends in a slash, so file names are appended directly.
     */
    private static final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xdd/img/";

    /**
     * Returns null for empty data, a negative size, or a WriterException; width and height are the
     * bitmap size in pixels.
     */
    public static Bitmap createQrCode(String data, int width, int height, Bitmap logo) {

        if(TextUtils.isEmpty(data)){
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();

            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符编码
            // H is ZXing's highest error correction level, which leaves room for the logo drawn
            // over the center.
            hints.put(EncodeHintType.ERROR_CORRECTION, "H");//设置二维码纠错等级
            hints.put(EncodeHintType.MARGIN, "1");//设置二维码边框空白区域

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix*/
            BitMatrix bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值*/
            int[] pixels = new int[width * height];
            // Row-major fill: pixel (x, y) goes to index y * width + x, so (3, 2) in a 200-wide
            // code is index 403. Set modules become opaque black and all others opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The logo is sized to a fifth of the code in each axis.
            if(logo != null){
                bitmap = overlayBitmap(bitmap, logo, .2f);
            }

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }

    private static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, float scale) {
        if (scale < 0 || scale > 1) {
            scale = 0.2f;
        }
        int bmp1Width = bmp1.getWidth();
        int bmp1Height = bmp1.getHeight();
        int bmp2Width = bmp2.getWidth();
        int bmp2Height = bmp2.getHeight();

        Bitmap overlayBitmap = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);

        // draw bkg
        canvas.drawBitmap(bmp1, 0, 0, null);

        //draw fore
        int dstX = bmp1Width / 2;
        int dstY = bmp1Height / 2;
        // Each axis scales independently, so the logo fills that fraction of the code without
        // keeping its aspect ratio. For example, a 500x500 code and a 100x50 logo at 0.2 give
        // factors 1.0 and 2.0, which draws the logo at 100x100.
        float scaleX = (bmp1Width * scale) / bmp2Width;
        float scaleY = (bmp1Height * scale) / bmp2Height;
        canvas.scale(scaleX, scaleY, dstX, dstY);
        // Scaling around the center pivot keeps a logo drawn centered in unscaled coordinates
        // still centered after scaling.
        canvas.drawBitmap(bmp2, dstX - bmp2Width / 2, dstY - bmp2Height / 2, null);

        return overlayBitmap;
    }

    /**
     * Returns the target path even when writing failed, since an IOException is only printed;
     * callers cannot tell success from the return value.
     */
    public static String saveBitmapToFile(Bitmap bm) {

        String imageName = UUID.randomUUID().toString() + ".JPEG";

        File imageFile = new File(imageDir + imageName);
        try {
            // Parent folders are created only when the file does not exist yet, which the random
            // UUID name makes the usual case.
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                // Quality 100; the stream is closed in finally even if compress or flush throws.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imageDir + imageName;
    }

    /**
     * 相册中的下载目录
     */
    private static final File pictureDownloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "download");

    /**
     * 以随机 UUID 命名图片，并保存到系统相册
     */
    public static Uri saveBitmapToGallery(Bitmap bitmap, Context context) {
        String imageName = UUID.randomUUID().toString() + ".JPEG";
        OutputStream fos = null;
        try {
            // 记录 JPEG 压缩后的字节数
            ByteArrayOutputStream jpegBytes = new ByteArrayOutputStream(3600 * 1024);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpegBytes);
            long size = jpegBytes.size();
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the bytes.
            jpegBytes.close();

            // DATA points into this folder, but the bytes are written through the resolver stream
            // rather than to the File directly.
            pictureDownloadDir.mkdirs();
            File downloadFile = new File(pictureDownloadDir, imageName);
            String outPath = downloadFile.getAbsolutePath();

            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put(MediaStore.MediaColumns.DATA, outPath);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            // 获取当前时间戳，单位秒
            long time = System.currentTimeMillis() / 1000;
            values.put(MediaStore.MediaColumns.DATE_ADDED, time);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, time);
            // DATE_TAKEN is in milliseconds while the other two dates are in seconds. For example,
            // 12,345 ms gives 12 for the added and modified dates and 12,000 for date taken,
            // truncated to whole seconds.
            values.put(MediaStore.Images.Media.DATE_TAKEN, time * 1000);
            values.put(MediaStore.MediaColumns.SIZE, size);
            values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
            values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
            // 插入图片信息
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A failed insert returns null without showing any toast.
            if (uri == null) {
                return null;
            }

            // A null stream would throw at write and land in the catch, which shows the failure
            // toast.
            fos = resolver.openOutputStream(uri);
            fos.write(jpegBytes.toByteArray());
            // Toasts use the application context, not the passed context. The success toast shows
            // before finally closes the stream, and a close error there is only printed.
            Toast.makeText(MApplication.appContext, "图片保存成功！", Toast.LENGTH_SHORT).show();
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MApplication.appContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
        } finally {
            // Closing here flushes the stream whether write returned normally or threw.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an exception was caught.
        return null;
    }
}
