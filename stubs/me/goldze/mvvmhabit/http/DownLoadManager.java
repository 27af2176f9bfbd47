// Stand-in for MVVMHabit (not served by any registry): downloads a URL with OkHttp into the file
// its ProgressCallBack names; the callback runs on OkHttp's thread.
package me.goldze.mvvmhabit.http;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads through one shared OkHttp client and calls onSuccess or onError on OkHttp's worker
 * thread, unlike MVVMHabit, which uses Retrofit and RxJava and delivers results on the main
 * thread.
 */
public final class DownLoadManager {
    private static final DownLoadManager INSTANCE = new DownLoadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownLoadManager getInstance() {
        return INSTANCE;
    }

    public void load(String downUrl, ProgressCallBack<?> callBack) {
        Request request;
        try {
            request = new Request.Builder().url(downUrl).build();
        } catch (RuntimeException e) {
            callBack.onError(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                File file;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code() + " " + downUrl);
                    file = callBack.saveFile(r.body());
                } catch (Exception e) {
                    callBack.onError(e);
                    return;
                }
                ((ProgressCallBack<Object>) callBack).onSuccess(file);
            }
        });
    }
}
