/*
 * Packs decimal digit strings into packed BCD, two digits per byte with the first digit in the
 * high nibble. The string form left-pads with zeros to the requested length and then hands the
 * ASCII bytes to the byte-array packer.
 */
package com.dorlalor.lib_zcp;

import java.nio.charset.StandardCharsets;

public class BCDHelper {

    public static byte[] StrToBCD(String strData) {
        return StrToBCD(strData, strData.length());
    }

    /**
     * A string longer than BCDLength is not cut first, but only its first BCDLength characters are
     * packed.
     */
    public static byte[] StrToBCD(String strData, int BCDLength) {

        String tmp = strData;

        while (tmp.length() < BCDLength) {

            tmp = "0" + tmp;

        }

        return ByteArrayToBCD(tmp.getBytes(StandardCharsets.US_ASCII), 0, BCDLength);

    }

    /**
     * Output length is (size+1)/2. For example, ASCII "123" gives 0x12, 0x30, with the odd last
     * digit in a high nibble. Positions past the end of tmpBuff pack as 0.
     */
    public static byte[] ByteArrayToBCD(byte[] tmpBuff, int startPos, int size) {
        //转化后的字节数位size/ 2 + size % 2

        int size1 = (size + 1) / 2 - 1;

        byte[] tmpReturn = new byte[size1 + 1];

        tmpReturn[size1] = 0;

        for (int i = 0; i <= size - 1; i++) {
            byte item = tmpBuff.length <= (i + startPos) ? 0 : (byte) ((int) tmpBuff[i + startPos] - 48);

            if ((i % 2 == 0))

                tmpReturn[i / 2] = (byte) ((tmpReturn[i / 2] & 0x0F) | (((item) << 4) & 0xFF));

            else

                tmpReturn[i / 2] = (byte) ((tmpReturn[i / 2] & 0xF0) | (item));

        }

        return tmpReturn;

    }

}
