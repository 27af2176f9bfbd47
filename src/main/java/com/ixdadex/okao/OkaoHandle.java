/*
 * Subclasses write okaoHandle; it stays 0 until one does.
 */
package com.ixdadex.okao;

/**
 * 全OKAOハンドルクラスの基底。ネイティブ側のハンドル値（0は無効）を保持します。
 */
public class OkaoHandle {
    protected long okaoHandle = 0;

    public long getOkaoHandle() {
        return okaoHandle;
    }
}
