/*
 * Turns face-reader packets into Student records and acknowledges every packet on the same device.
 * init stores the device and starts a FaceRFReader that delivers packets to dealData. Each packet
 * fills one Student field, and once the number of distinct fields reaches the packet's orderCount,
 * the Student is posted on EventBus. stop drops both the reader and the device, so a later init
 * builds them again.
 */
package com.lib.face.serialPort

import com.blankj.utilcode.util.LogUtils
import com.lib.base.entry.Student
import com.lib.base.util.HexUtil
import com.lib.face.listener.DealData
import com.lib.face.listener.WirelessDevice
import com.lib.face.response.FaceResponse
import java.nio.ByteBuffer
import kotlin.experimental.and
import org.simple.eventbus.EventBus

object FaceSerialUtils{
    private var reader: FaceRFReader? = null
    private var device: WirelessDevice? = null
    private lateinit var student:Student;
    /**
     * Holds the field names received for the current person. When it is empty the next packet
     * starts a new Student, and a repeated name overwrites its entry instead of counting twice.
     */
    private val fieldMap = HashMap<String,String>();
    private val dealData: DealData = object : DealData {
        override fun dealData(rec: ByteArray) {
            LogUtils.e("faceRF===receive===" + HexUtil.byteToHex(rec))
            val faceResponse = FaceResponse(rec)
            if(fieldMap.isEmpty()){
                student = Student();
            }
            fieldMap[faceResponse.fieldName] = faceResponse.context;
            faceResponse.setField(student)
            // Clearing the map here makes the next packet start a fresh Student.
            if(fieldMap.size == faceResponse.orderCount){
                //一个人的信息接收完成
                fieldMap.clear();
                EventBus.getDefault().post(student,"FACE_SERIAL_PORT")
            }
            if (device != null) {
                //响应识别机收到信息
                device?.write(getSendData(faceResponse.orderCountByte,faceResponse.orderId))
            }
        }
    }

    /**
     * 拼装识别机
     */
    private fun getSendData(orderCount: Byte, orderId: Byte): ByteArray {
        // Reply frame is 0x60, orderCount, 0x07, 0x00, orderId, then a two-byte checksum with the
        // low byte first. For example, orderCount 1 and orderId 1 sum to 0x69, xor 0xFFFF gives
        // 0xFF96, and the frame is 60 01 07 00 01 96 FF.
        val bs: ByteArray = byteArrayOf(0x07, 0x00)
        val buffer: ByteBuffer = ByteBuffer.allocate(0x07)
        buffer.put(0x60.toByte()).put(orderCount).put(bs).put(orderId)

        var cEOR2 = 0x0000
        // The last two bytes are still zero at this point, so only the first five add to the sum.
        for (byteData in buffer.array()) {
            cEOR2 += (byteData and 0xFF.toByte())!!.toByte()
        }
        cEOR2 = cEOR2 xor 0xFFFF
        val temp = ByteArray(2)
        temp[0] = (cEOR2 and 0xFF).toByte()
        temp[1] = (cEOR2 shr 8).toByte()
        buffer.put(temp)
        return buffer.array()
    }


    fun init(mDevice: WirelessDevice,callback:(boolean:Boolean,message:String)->Unit){
        //初始化人脸识别机
        try {
            // While a reader exists, later calls keep the first device and still report success.
            if (reader == null) {
                device = mDevice;
                reader = FaceRFReader(mDevice, dealData, FaceDealPack())
                reader?.start();
            }
            callback.invoke(true,"人脸识别初始化完成");
        }catch (e:Exception){
            LogUtils.e(e.message);
            callback.invoke(false,"初始化完失败${e.message}");
        }
    }

    fun stop(){
        //停止串口
        reader?.stop();
        device = null;
        reader = null;
    }
    fun restart(){
        reader?.restart();
    }
}
