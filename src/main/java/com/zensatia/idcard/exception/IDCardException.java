/*
 * Checked exception for ID-card read failures that can carry an integer error code along with a
 * message or cause.
 */
package com.zensatia.idcard.exception;

/**
 * Description: 身份证读取错误
 */
public class IDCardException extends Exception {
    private static final long serialVersionUID = 1362731666310304555L;

    /**
     * Stays 0 unless set by the code constructor or setCode.
     */
    private int code;

    public IDCardException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public IDCardException(String message) {
        super(message);
    }

    public IDCardException(Throwable cause) {
        super(cause);
    }

    public IDCardException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
