/*
 * Turns a card's raw bytes into display text chosen by a setting string. Settings beginning with
 * 10进制 select decimal, and those beginning with 16进制 select uppercase hex. Settings ending in 高
 * reverse the first four bytes first, and any unknown setting is treated as 10进制低.
 */
package com.dorlalor.lib_rf2.util;

public class RFIDUtil {

    public static String getCardNum(byte[] cardByte, String rfidTo) {
        switch (rfidTo) {
            case "10进制低":
                return dealWithCardNumber(cardByte, false, true);
            case "10进制高":
                return dealWithCardNumber(cardByte, true, true);
            case "16进制低":
                return dealWithCardNumber(cardByte, false, false);
            case "16进制高":
                return dealWithCardNumber(cardByte, true, false);
            default:
                return dealWithCardNumber(cardByte, false, true);
        }
    }


    /**
     * 处理卡片号，可选反转前4个字节，转为10进制或16进制字符串
     * @param desc 是否反转字节顺序
     * @param to true为10进制，false为16进制
     */
    public static String dealWithCardNumber(byte[] cardByte, boolean desc, boolean to) {
        // Reversing copies exactly four bytes: {1,2,3,4} becomes {4,3,2,1}. Extra bytes are
        // dropped, and a shorter card throws ArrayIndexOutOfBoundsException.
        if (desc) {
            byte[] cardTemp = new byte[4];
            for (int i = 0; i < 4; i++) {
                cardTemp[i] = cardByte[3 - i];
            }
            cardByte = cardTemp;
        }
        // bytesToHex reads from the last byte back, so decimal output without reversal treats the
        // bytes as low byte first, while reversal makes it high byte first.
        return to ? bytesToHex(cardByte, 0, cardByte.length) : byte2HexStr(cardByte, "");
    }

    public static final String bytesToHex(byte[] src, int begin, int end) {
        long ten = 0;
        // Despite its name, this returns decimal. It folds from index end-1 down to begin, so
        // {0x01,0x02} gives 0x0201, which is 513.
        for (int i = end - 1; i >= begin; i--) {
            ten = ten << 8;
            ten += (src[i] & 0xFF);
        }
        return String.format("%d", ten);
    }
    /**
     * 字节数组转十六进制表示格式的字符串
     *
     * @param b         需要转换的byte数组
     * @param separator 十六进制表示之间的分隔符
     * @return 转换完成的字符串, 字符均大写格式
     */
    public static String byte2HexStr(byte[] b, String separator) {
        String strTmp = "";
        String result = "";
        // The separator follows every byte, including the last, so an empty separator gives a
        // plain run of digit pairs.
        for (int n = 0; n < b.length; n++) {
            strTmp = byte2HexStr2(b[n]) + separator;
            result += strTmp;
        }
        return result.toUpperCase();
    }

    public static String byte2HexStr2(byte b) {
        String strHex = Integer.toHexString(b & 0xFF);
        // Pads single digits to two characters, so 0x0A becomes "0A".
        if (strHex.length() == 1) {
            strHex = "" + 0 + strHex;
        } else {
            strHex = "" + strHex;
        }
        return strHex.toUpperCase();
    }
}
