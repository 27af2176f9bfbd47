/*
 * Channel reply holder with an untyped result that callers must cast or convert; there are no
 * setters.
 */
package com.dorlalor.lib_cloud_pt.bean;

/**
 * 渠道接口返回：success 为真表示成功，result 为数据，message 为说明。
 */
public class BaseResponse {
    private boolean success;
    private String message;
    private Object result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
