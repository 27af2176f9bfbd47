/*
 * Mutable int box that native calls write results into; an instance made with the no-arg
 * constructor starts at 0.
 */
package com.ixdadex.okao;

/**
 * int値の入出力用ホルダー（ネイティブ側が値を書き込みます）。
 */
public class Int {
    private int intValue;

    public Int() {
    }

    public Int(int value) {
        this.intValue = value;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int value) {
        this.intValue = value;
    }

    @Override
    public String toString() {
        return String.valueOf(intValue);
    }
}
