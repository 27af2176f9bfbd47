/*
 * An OkHttp interceptor set up through its Builder. Each call yields one request entry before it
 * proceeds and one response entry after, with the elapsed milliseconds. The interceptor keeps a
 * reference to the builder, not copies of its values, so changing the builder after build also
 * changes later logging.
 */
package com.dorlalor.lib_cloud_pt.interceptor.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 按 Level 把请求和响应（行、头、正文）经 Logger.DEFAULT 打出，请求与响应各带自己的标签。
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = builder.level;
        // loggable starts false, so nothing is logged until loggable(true) is called; NONE also
        // passes calls straight through.
        if (!builder.loggable || level == Level.NONE) return chain.proceed(request);
        // Headers are logged at every level except BASIC (NONE has already returned).
        boolean headers = level != Level.BASIC;
        StringBuilder req = new StringBuilder(request.method()).append(' ').append(request.url());
        if (headers) req.append('\n').append(request.headers());
        if (level == Level.BODY && request.body() != null) {
            // The request body is written into a separate buffer so it can be read as UTF-8 text.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            req.append('\n').append(buffer.readUtf8());
        }
        Logger.DEFAULT.log(builder.type, builder.requestTag, builder.requestTag + ": " + req);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        StringBuilder res = new StringBuilder().append(response.code()).append(' ').append(response.message())
                .append(' ').append(request.url()).append(" (").append((System.nanoTime() - start) / 1_000_000).append("ms)");
        if (headers) res.append('\n').append(response.headers());
        // peekBody copies up to 1 MiB without consuming the body, so the caller still reads all of
        // it; longer bodies are cut off in the log.
        if (level == Level.BODY && response.body() != null) res.append('\n').append(response.peekBody(1024 * 1024).string());
        Logger.DEFAULT.log(builder.type, builder.responseTag, builder.responseTag + ": " + res);
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        /**
         * The default log type is 4, the value the log method's comment gives for INFO.
         */
        private int type = 4;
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

        /** 日志级别，如 Platform.INFO（4）。 */
        public Builder log(int type) {
            this.type = type;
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
