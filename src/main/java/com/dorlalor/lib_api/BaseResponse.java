/*
 * A read-only holder for one reply. With no setters, the three fields are filled only by field
 * access, as JSON deserializers do.
 */
package com.dorlalor.lib_api;

/**
 * 平台返回：success 为真表示成功，result 为数据（整批成功时为空，否则为逐条结果），message 为说明。
 */
public class BaseResponse<T> {
    private boolean success;
    private String message;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
