/*
 * Downloads a URL asynchronously with its own OkHttpClient into a file under saveDir at the
 * external storage root, named after the URL's last segment. Progress, success and failure all go
 * to one DownloadListener, on OkHttp's background threads rather than the main thread.
 */
package com.syrivel.im.net;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载(安装包)：保存到外部存储的 saveDir 目录，回调在下载线程
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url     下载地址
     * @param saveDir 储存下载文件的目录名
     */
    public void download(final String url, final String saveDir, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closing frees the connection before the non-2xx code is reported as a
                    // failure.
                    response.close();
                    listener.onDownloadFailed(new IOException("Unexpected code " + response.code()));
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                byte[] buf = new byte[2048];
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported at all.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percent of bytes so far; sum is a long, so sum * 100 cannot overflow
                            // int, e.g. 512 of 2048 bytes gives 25.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    // Called inside the try, so both streams close only after this listener
                    // returns.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Read or write errors, and exceptions thrown by listener calls inside the
                    // try, all end up here.
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface DownloadListener {
        /**
         * 下载成功，返回文件路径
         */
        void onDownloadSuccess(String file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
