/*
 * Joins a fixed 14-byte head, a text block and a photo block into one array, and splits a stored
 * array back into the 256-byte text block and the 1024-byte photo block. It also turns
 * space-separated hex strings into bytes.
 */
package com.dorlalor.lib_idcard;

public class TestUtils {

    /**
     * Fixed 14-byte prefix; its length is why text starts at offset 14 when splitting.
     */
    private static byte[] head = {
            (byte) 0xaa, (byte) 0xaa, (byte) 0xaa, (byte) 0x96, (byte) 0x69,
            (byte) 0x05, (byte) 0x08, (byte) 0x00, (byte) 0x00,
            (byte) 0x90,
            (byte) 0x01, (byte) 0x00, (byte) 0x04, (byte) 0x00
    };

    //按 head、文字信息、照片数据的顺序拼接
    public static byte[] getTotalBytes(byte[] message, byte[] images) {
        int head_length = head.length;
        int messageLength = message.length;
        int imageLength = images.length;

        // With 256 text bytes and 1024 photo bytes the result is 14 + 256 + 1024 = 1294 bytes.
        byte[] destionArray = new byte[head_length + messageLength + imageLength];

        int begin = 0;

        for (int i = 0; i < head.length; i++) {
            destionArray[begin++] = head[i];
        }

        for (int i = 0; i < message.length; i++) {
            destionArray[begin++] = message[i];
        }

        for (int i = 0; i < images.length; i++) {
            destionArray[begin++] = images[i];
        }

        return destionArray;
    }

    //从完整数据中拆出文字信息和照片数据
    public static void dealFromTotalBytes(ObjIDCardMsg msg) {
        // total must hold at least 1294 bytes: text comes from 14..269 and the photo from
        // 270..1293.
        msg.byteInfo = new byte[256];
        for (int i = 0; i < 256; i++) {
            msg.byteInfo[i] = msg.total[i + 14];
        }

        msg.byteBmp = new byte[1024];
        for (int i = 0; i < 1024; i++) {
            msg.byteBmp[i] = msg.total[i + 270];
        }
    }

    //从内容命令字符串中解析出来字节数组
    public static byte[] getBytesByCmdString(String hex) {
        // For example "aa 96 05" gives {0xaa, 0x96, 0x05}; values above 7f wrap to negative bytes,
        // and empty tokens from doubled spaces fail parseInt.
        String[] ps = hex.split(" ");
        byte[] bytes = new byte[ps.length];

        for (int i = 0; i < ps.length; i++) {
            int byteint = Integer.parseInt(ps[i], 16);
            bytes[i] = (byte) byteint;
        }
        return bytes;
    }
}
