/*
 * Checked exception for a missing card, with a default or custom message.
 */
package com.dorlalor.ai.rfid.exception;

/**
 * 无卡
 */
public class NoCardException extends Exception{
    public NoCardException() {
        super("无卡");
    }
    public NoCardException(String str) {
        super(str);
    }
}
