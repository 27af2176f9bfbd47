/*
 * Mutable long box for native out-values; it has no no-arg constructor, so callers must supply a
 * start value.
 */
package com.ixdadex.okao;

/**
 * long値の入出力用ホルダー（ネイティブ側が値を書き込みます）。
 */
public class Long {
    private long longValue;

    public Long(long value) {
        this.longValue = value;
    }

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long value) {
        this.longValue = value;
    }
}
