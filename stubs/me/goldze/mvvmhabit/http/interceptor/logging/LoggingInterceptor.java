// Stand-in for MVVMHabit (not served by any registry): an OkHttp interceptor that prints each
// request and response (line, headers, body) to logcat under the builder's tags and priority.
package me.goldze.mvvmhabit.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.loggable || builder.level == null) return chain.proceed(request);
        StringBuilder req = new StringBuilder(request.method()).append(' ').append(request.url()).append('\n')
                .append(request.headers());
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            req.append(buffer.readUtf8());
        }
        Log.println(builder.priority, builder.requestTag, req.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        String res = response.code() + " " + response.message() + " " + request.url()
                + " (" + (System.nanoTime() - start) / 1_000_000 + "ms)\n" + response.headers()
                + response.peekBody(1024 * 1024).string();
        Log.println(builder.priority, builder.responseTag, res);
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** A android.util.Log priority, e.g. 4 = INFO. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
