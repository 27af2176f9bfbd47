/*
 * Generic reply with data typed by T; the getter is named getSucc rather than the boolean form
 * isSucc.
 */
package com.dorlalor.lib_cloud_pt.bean.response;

/**
 * 体测管理云平台返回：succ 为真表示成功，msg 为说明，data 为数据。
 */
public class Result<T> {
    private boolean succ;
    private String msg;
    private T data;

    public boolean getSucc() {
        return succ;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
