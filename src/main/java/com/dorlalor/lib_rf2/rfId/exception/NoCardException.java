/*
 * Checked exception for when no card is present, with default or custom message.
 */
package com.dorlalor.lib_rf2.rfId.exception;

public class NoCardException extends Exception {

    public NoCardException() {
        super("无卡");
    }

    public NoCardException(String message) {
        super(message);
    }
}
