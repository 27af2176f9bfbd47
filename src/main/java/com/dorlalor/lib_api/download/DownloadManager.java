/*
 * Downloads a URL to a local path so that it can resume, reporting progress and outcome through a
 * DownloadCallback. download rejects empty input, returns an existing target at once, and
 * otherwise fetches from the current length of the temp file that FileUtil.getTempFile names. The
 * listener hands the body to saveFile, which appends it to that same temp file and renames it to
 * the target. Progress and the result are posted to the main looper.
 */
package com.dorlalor.lib_api.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorlalor.lib_api.download.callback.DownloadCallback;
import com.dorlalor.lib_api.download.callback.DownloadListener;
import com.dorlalor.lib_api.util.FileUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

public class DownloadManager {
    /**
     * 下载文件
     *
     * @param url
     * @param path
     * @param baseUrl
     * @param callback
     */
    public static void download(final String url, final String path, String baseUrl, final DownloadCallback callback) {
        // A null or empty url or path ends here with onError, and no request is made.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            if (callback != null) {
                callback.onError("url or path empty");
            }
            return;
        }
        File file = new File(path);
        // An existing target counts as done without any network call, so its content is never
        // checked against the server.
        if (file.exists()) {
            if (callback != null) {
                callback.onFinish(file);
            }
            return;
        }
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void onStart(ResponseBody body) {
                saveFile(body, url, path, callback);
            }
        };
        // The temp file's current length is the resume offset: with 1,000 bytes left from an
        // earlier attempt the factory gets 1000, and a fresh download gets 0.
        DownloadServiceFactory.downloadFile(url, baseUrl, FileUtil.getTempFile(url, path).length(), downloadListener, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (callback != null) {
                    callback.onStart(d);
                }
            }

            // Bytes are consumed through the listener's onStart, so nothing happens here.
            @Override
            public void onNext(ResponseBody responseBody) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static void saveFile(ResponseBody body, String url, final String path, final DownloadCallback callback) {
        final File tempFile = FileUtil.getTempFile(url, path);
        boolean success = false;
        String errorMessage = "rename temp file failed";
        try {
            writeFileToDisk(body, tempFile.getAbsolutePath(), callback);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }
        // The && keeps the rename from running after a failed write, so the default message only
        // survives when writing succeeded but renameTo returned false. On any failure the temp
        // file stays, and a later download resumes from its length.
        boolean renameSuccess = success && tempFile.renameTo(new File(path));
        Handler handler = new Handler(Looper.getMainLooper());
        final String finalErrorMessage = errorMessage;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (renameSuccess) {
                        callback.onFinish(new File(path));
                    } else {
                        callback.onError(finalErrorMessage);
                    }
                }
            }
        });
    }

    private static void writeFileToDisk(ResponseBody body, String path, DownloadCallback callback) throws IOException {
        long currentLength = 0;
        int len = 0;
        long totalByte = 0;
        long downloadByte = 0;
        // For a resumed request this is the remaining length, so the totals below add the bytes
        // already on disk. With 1,000 bytes on disk and a 3,000-byte body the total is 4,000, and
        // after 1,000 more bytes progress reads 2,000 of 4,000.
        totalByte = body.contentLength();

        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        byte[] buffer = new byte[4 * 1024];

        // Mode rwd writes each chunk's content synchronously to storage before write returns.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        try {
            // resume: append after the bytes already in the temp file
            currentLength = file.length();
            randomAccessFile.seek(currentLength);
            while (len != -1) {
                len = body.byteStream().read(buffer);
                if (len != -1) {
                    randomAccessFile.write(buffer, 0, len);
                    downloadByte = downloadByte + len;
                    callbackProgress(totalByte + currentLength, downloadByte + currentLength, callback);
                }
            }
        } finally {
            // Closing in finally releases the response and the file handle even when a read or
            // write throws.
            body.close();
            randomAccessFile.close();
        }
    }

    private static void callbackProgress(final long totalByte, final long downloadByte, final DownloadCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Multiplying by 100L before dividing keeps integer division from rounding to
                    // zero: 2,000 of 4,000 gives 200000 / 4000 = 50.
                    long progress = 100L * downloadByte / totalByte;
                    callback.onProgress(totalByte, downloadByte, (int) progress);
                }
            }
        });
    }
}
