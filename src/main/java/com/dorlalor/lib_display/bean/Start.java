/*
 * Value object whose two fields are set only in the constructor and have no setters.
 */
package com.dorlalor.lib_display.bean;

/**
 * 某组开始测试：开始时间（毫秒）和组号。
 */
public class Start {
    private long startTime;
    private int position;

    public Start(long startTime, int position) {
        this.startTime = startTime;
        this.position = position;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getPosition() {
        return position;
    }
}
