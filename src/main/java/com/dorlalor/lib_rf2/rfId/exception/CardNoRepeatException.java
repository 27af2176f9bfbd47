/*
 * Checked exception for a repeated card number, with default or custom message.
 */
package com.dorlalor.lib_rf2.rfId.exception;

public class CardNoRepeatException extends Exception {

    public CardNoRepeatException() {
        super("卡号重复");
    }

    public CardNoRepeatException(String message) {
        super(message);
    }
}
