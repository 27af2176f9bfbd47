/*
 * Mutable rectangle kept as four edges, not as an origin plus a size. The no-arg constructor
 * leaves every edge at 0 so the fields can be filled later.
 */
package com.ixdadex.okao;

/**
 * 矩形（左上と右下の座標）。
 */
public class Rect {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public Rect() {
    }

    /**
     * The arguments go in edge order: left, top, right, bottom. Passing width and height as the
     * last two gives the intended box only when left and top are 0.
     */
    public Rect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
