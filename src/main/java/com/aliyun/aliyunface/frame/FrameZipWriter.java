/*
 * Converts captured NV21 preview frames into rotated JPEG images and packs them into one zip file.
 * Each frame is first compressed to JPEG at quality 60. It is then decoded again with a sample
 * size aimed at half its size, rotated by the given degrees, re-encoded through MediaUtils and
 * written as face_frame_<index>.jpeg. A frame that is null or fails at any step is skipped without
 * stopping the rest, and the zip stream is closed even if writing throws. The nested enum lists
 * environment-check outcomes and is not used by the zip writer.
 */
package com.aliyun.aliyunface.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.aliyun.aliyunface.camera.CameraUtils;
import com.aliyun.aliyunface.camera.util.MediaUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 采集抽帧
 */
public class FrameZipWriter {

    /**
     * Frames must be NV21 buffers of imgWidth by imgHeight, and rotation is in degrees, applied
     * after scaling. Opening the stream creates or overwrites the target file.
     */
    public static void writeFramesToZip(ArrayList<ByteBuffer> frames, File fvalFaceFrameFile, int imgWidth, int imgHeight, int rotation)
            throws Exception {
        ZipOutputStream outputStream = new ZipOutputStream(
                new BufferedOutputStream(new FileOutputStream(fvalFaceFrameFile)));
        try {
        for (int i = 0; i < frames.size(); i++) {
            // Entries are named by list index, so a skipped frame leaves a gap, e.g. face_frame_0
            // followed by face_frame_2.
            String entryName = "face_frame_" + i + ".jpeg";
            ByteBuffer buffer = frames.get(i);
            if (buffer != null) {
                Bitmap subBitmap = null;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    // array() needs a buffer with an accessible backing array; otherwise it
                    // throws, and the catch below turns that into a skipped frame.
                    byte[] yuv = buffer.array();
                    YuvImage yuvImage = new YuvImage(yuv, ImageFormat.NV21, imgWidth, imgHeight, null);
                    yuvImage.compressToJpeg(new Rect(0, 0, imgWidth, imgHeight), 60, baos);

                    // 缩放后压缩
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                    // and the sample size is computed from them.
                    options.inJustDecodeBounds = true;
                    byte[] byteArray = baos.toByteArray();
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // The target is half of each side, e.g. a 640 by 480 JPEG asks for 320 by 240.
                    options.inSampleSize = CameraUtils.calculateInSampleSize(options, options.outWidth / 2, options.outHeight / 2);

                    // This must be reset, or the second decode would again return no bitmap.
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    if (bitmap != null) {
                        // 旋转
                        Matrix matrix = new Matrix();
                        matrix.setRotate(rotation);
                        // With 90 or 270 degrees the sides swap, e.g. a 320 by 240 bitmap becomes
                        // 240 by 320.
                        subBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        baos.close();
                    } catch (Exception e2) {
                    }
                }

                // subBitmap is still null here when decoding failed, and such a frame gets no
                // entry.
                if (subBitmap != null && !subBitmap.isRecycled()) {
                    // 压缩
                    byte[] sourceBytes = MediaUtils.bitmapToJpegBytes(subBitmap);
                    // An entry is opened only when encoding produced bytes, so no empty image
                    // entry is written.
                    if (sourceBytes != null && sourceBytes.length > 0) {
                        outputStream.putNextEntry(new ZipEntry(entryName));
                        outputStream.write(sourceBytes, 0, sourceBytes.length);
                        outputStream.flush();
                        outputStream.closeEntry();
                    }
                }
            }
        }
        } finally {
            // Closing also finishes the zip by writing its central directory.
            outputStream.close();
        }
    }


    /**
     * 环境检测结果
     */
    public static enum EnvCheckResult {
        /**
         * This is the only success value; the other four each name an unmet requirement.
         */
        ENV_SUCCESS,
        ENV_ERROR_LOW_OS,
        ENV_ERROR_UNSUPPORTED_CPU,
        ENV_ERROR_NO_PERMISSION_OF_CAMERA,
        ENV_ERROR_NO_FRONT_CAMERA,
    }

}
