/*
 * Rebuilds complete frames from arbitrarily split serial chunks. Each call puts the bytes cached
 * by the previous call in front of the new ones. It then scans for a 0x60 byte followed by 0x0D
 * and reads a little-endian length from the next two bytes that covers the whole frame. Complete
 * frames are returned in order, and an unfinished tail is kept in cache for the next call. The
 * method is synchronized because cache carries state between calls.
 */
package com.lib.face.serialPort;

import com.blankj.utilcode.util.LogUtils;
import com.lib.base.util.HexUtil;
import com.lib.base.util.log.WriterLocalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceDealPack implements IFaceDealPack {

    /**
     * The smallest frame accepted, and also the number of bytes needed before a header's length
     * can be read.
     */
    private static final int MIN_COMMAND_LENGTH = 8; //最小8

    private byte[] cache;

    @Override
    public synchronized List<byte[]> dealPacket(byte[] buf) {
        LogUtils.i("faceRF===1==：" + HexUtil.byteToHex(buf));
        if (cache != null && cache.length > 0) {
            byte[] newbyte = new byte[cache.length + buf.length];
            System.arraycopy(cache, 0, newbyte, 0, cache.length);
            System.arraycopy(buf, 0, newbyte, cache.length, buf.length);
            buf = newbyte;
            cache = null;
        }
        // Too short to hold any frame, so the whole buffer waits for more data.
        if (buf.length < MIN_COMMAND_LENGTH) {
            cache = buf;
            return new ArrayList<>();
        }
        List<byte[]> cmdList = new ArrayList<>();
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] == 0x60) {
                // Any 0x60 this close to the end is cached, even if it later turns out not to
                // start a frame.
                if (buf.length - i < MIN_COMMAND_LENGTH) {
                    //剩下的数据不足 8个 等待下次
                    cache = Arrays.copyOfRange(buf, i, buf.length);
                    return cmdList;
                }
                // Little-endian: bytes 0x10 0x00 give 16.
                int length = ((buf[i + 3] & 0xFF) << 8) + (buf[i + 2] & 0xFF);
                // A 0x60 not followed by 0x0D is skipped, and bytes outside a recognised frame are
                // dropped rather than cached.
                if (buf[i + 1] == 0x0D) {
                    if (length < MIN_COMMAND_LENGTH) {
                        //长度不合法 跳过该字节
                        continue;
                    }
                    if ((i + length) > buf.length) {
                        //粘包后数据不完整等待下次
                        cache = Arrays.copyOfRange(buf, i, buf.length);
                        return cmdList;
                    } else {
                        byte[] tempBuf = Arrays.copyOfRange(buf, i, i + length);
                        try {
                            cmdList.add(tempBuf);
                            // Moves i onto the frame's last byte so the loop's i++ lands on the
                            // next frame start: with i=0 and length 16, i becomes 15 and scanning
                            // resumes at 16.
                            i += (length - 1);   //去掉叠加效果
                            if (i == buf.length - 1) {
                                //如果刚好完整 清空数据缓存区
                                cache = null;
                            }
                        } catch (Exception e) {
                            LogUtils.e("Process face data error:%s", e.getMessage(), e);
                            WriterLocalUtils.writeOperation("Process face data error:" + e.getMessage());
                        }
                    }
                }
            }
        }
        return cmdList;
    }
}
