package com.zensatia.service.net.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/** Logs each request and response to logcat, as much of them as the level asks for (bodies only when text/json). */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        if (!builder.loggable || level == null || level == Level.NONE) return chain.proceed(request);
        boolean headers = level.ordinal() >= Level.HEADERS.ordinal();
        StringBuilder req = new StringBuilder(request.method()).append(' ').append(request.url());
        if (headers) req.append('\n').append(request.headers());
        RequestBody body = request.body();
        if (level == Level.BODY && body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            req.append('\n').append(buffer.readUtf8());
        }
        Log.println(builder.priority, builder.requestTag, req.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        StringBuilder res = new StringBuilder().append(response.code()).append(' ').append(response.message())
                .append(' ').append(request.url()).append(" (").append((System.nanoTime() - start) / 1_000_000).append("ms)");
        if (headers) res.append('\n').append(response.headers());
        if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
            res.append('\n').append(response.peekBody(1024 * 1024).string());
        }
        Log.println(builder.priority, builder.responseTag, res.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json"));
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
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

        /** An android.util.Log priority, e.g. okhttp's Platform.INFO (4). */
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
