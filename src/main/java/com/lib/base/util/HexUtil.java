package com.lib.base.util;

/**
 * Bytes to and from hex text, shared with lib_rf2 (byteToHex, byteToHexFomat, hexToByte, reverse).
 */
public class HexUtil extends com.dorlalor.lib_rf2.util.HexUtil {
}
