/*
 * Carries one group's state for the secondary screen. Every field except finishTime is set only in
 * the constructor, and finishTime can be filled in later through its setter.
 */
package com.dorlalor.lib_display.bean;

import java.util.List;

/**
 * 一组测试的副屏数据：组号、行数据、开始时间、是否全部完成、完成用时。
 */
public class DisplayData {
    private int position;
    private List<ScreenItem> items;
    private long startTime;
    private boolean isAllFinish;
    private String finishTime;

    public DisplayData(int position, List<ScreenItem> items, long startTime, boolean isAllFinish, String finishTime) {
        this.position = position;
        // The list is kept by reference, so later changes the caller makes to it show through
        // getItems.
        this.items = items;
        this.startTime = startTime;
        this.isAllFinish = isAllFinish;
        this.finishTime = finishTime;
    }

    public int getPosition() {
        return position;
    }

    public List<ScreenItem> getItems() {
        return items;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAllFinish() {
        return isAllFinish;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public String toString() {
        // Prints only the number of items, not their contents. A null items list makes this call
        // throw NullPointerException.
        return "DisplayData{position=" + position + ", items=" + items.size() + ", startTime=" + startTime
                + ", isAllFinish=" + isAllFinish + ", finishTime='" + finishTime + "'}";
    }
}
