// Stand-in for the quanetia ID-card reader SDK (not served by any registry): a reader failure with its error code.
package com.quanetia.android.biometric.module.idcard.exception;

public class IDCardReaderException extends Exception {
    private final int errorCode;

    public IDCardReaderException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
