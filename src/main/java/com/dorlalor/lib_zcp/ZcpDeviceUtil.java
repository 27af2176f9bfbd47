/*
 * Keeps the carpet signal strength, and the ids needed to change it, in static fields shared by
 * every caller. setStrength stores a value and posts it on EventBus only when it differs.
 * sendDeviceStrength needs setTriggerAndReadId to have run with both ids; otherwise it logs and
 * returns. When the ids are present, it builds the frame and hands DealUtil.sendCommand to
 * ThreadUtils' single-thread pool, so successive commands go out in call order.
 */
package com.dorlalor.lib_zcp;

import com.blankj.utilcode.util.ThreadUtils;
import com.zensatia.service.util.log.EteLog;

import org.simple.eventbus.EventBus;

import java.nio.ByteBuffer;

/**
 * 地毯（触发器）信号强度：触发器心跳 0x07 带来强度（状态位 5-6）、触发器 ID 和读卡器地址；
 * 修改强度时向读卡器发 A0H 设置帧（地址为读卡器，数据为触发器 ID + 强度），读卡器以 A0H 设置返回结果应答。
 */
public class ZcpDeviceUtil {
    /** 设置帧类型，与读卡器的设置返回结果同为 A0H */
    private static final byte TYPE_SET_STRENGTH = (byte) 0xA0;

    /**
     * -1 until the first setStrength, so the first value other than -1 is always posted.
     */
    private static int strength = -1;
    private static String triggerId;
    private static String readId;

    public static int getStrength() {
        return strength;
    }

    /**
     * 强度改变时发 "BUS_TAG_DATA_NOT_STRENGTH"，设置页据此显示地毯信号强度一行。
     */
    public static void setStrength(int value) {
        if (strength != value) {
            strength = value;
            EventBus.getDefault().post(value, "BUS_TAG_DATA_NOT_STRENGTH");
        }
    }

    public static void setTriggerAndReadId(String trigger, String read) {
        triggerId = trigger;
        readId = read;
    }

    /** 收到过触发器心跳（知道触发器 ID 和读卡器地址）才能设置强度 */
    public static boolean isDeviceStrengthFunc() {
        return triggerId != null && readId != null;
    }

    public static void sendDeviceStrength(int value) {
        if (!isDeviceStrengthFunc()) {
            EteLog.e("未收到触发器心跳，无法设置信号强度strength = " + value);
            return;
        }
        // The body is exactly six bytes: type, decoded readId, decoded triggerId, then strength.
        // If the decoded ids take more than four bytes, put overflows; fewer leaves zeros at the
        // end. The strength is cast to one byte, so 300 becomes 44, and a 6-byte body gives length
        // field 08.
        byte[] body = ByteBuffer.allocate(6).put(TYPE_SET_STRENGTH).put(DealUtil.hexToByte(readId))
                .put(DealUtil.hexToByte(triggerId)).put((byte) value).array();
        // 长度字节 = 类型 + 地址 + 数据 + 2 字节校验
        String command = DealUtil.UpHead + String.format("%02X", body.length + 2)
                + DealUtil.bytes2HexString(body) + String.format("%04X", DealUtil.CRC_XModem(body));
        // 套接字写入不能在主线程
        ThreadUtils.getSinglePool().execute(() -> DealUtil.sendCommand(command));
    }
}
