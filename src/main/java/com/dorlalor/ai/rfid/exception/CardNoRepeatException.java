/*
 * Checked exception for a duplicated card number; the message defaults to a fixed Chinese text.
 */
package com.dorlalor.ai.rfid.exception;

/**
 * 卡号重复异常
 */
public class CardNoRepeatException extends Exception{

    public CardNoRepeatException() {
        super("卡号重复");
    }
    public CardNoRepeatException(String message) {
        super(message);
    }
}
