/*
 * Wraps a native card-reader library behind Java methods for the serial port, IC card antenna,
 * card type, UID, password check and block read/write, and for ID card UID, SAM ID, text, photo
 * and fingerprint reads. Every call goes through the one nativemethod object each instance holds.
 * Many methods hand back the native status unchanged, with 0 as success. The two ID card read
 * methods instead treat 0x90 as success and unpack lengths and payloads from a 2500-byte buffer.
 * Helper methods convert between bytes, hex text and a decimal card number.
 */
package com.alnefen.n53;

import java.math.BigInteger;
import java.util.Arrays;

public class ReaderLib {
    private static final String TAG = "comdevice.ReaderLib";
    /**
     * Static, so an open or close through any instance changes what every instance sees.
     */
    private static boolean isOpen;
    private int nRt = -99;
    private byte[] g_chmsg = new byte[256];
    private byte[] g_pucPHMsg = new byte[1024];  //身份证照片信息
    private byte[] g_pucFPMsg = new byte[1024];  //身份证指纹信息
    private int g_fpLen = 0;
    private int g_isFingerExist = 0;
    private int g_cardType = -1;
    private nativemethod mdevComm = new nativemethod();

    //构造函数
    public ReaderLib() {
        Arrays.fill(g_chmsg, (byte) 0x00);
        Arrays.fill(g_pucPHMsg, (byte) 0x00);
        Arrays.fill(g_pucFPMsg, (byte) 0x00);
    }

    //打开串口
    public boolean BYYJ_OpenSerial(String sDir) {
        // The native call reports success as 0; any other value leaves isOpen false and returns
        // false.
        if(mdevComm.openSerial(sDir) != 0) {
            isOpen = false;
            return false;
        }
        isOpen = true;
        return true;
    }

    //关闭串口
    public void BYYJ_CloseSerial() {
        // Skips the native close when the port is not marked open, so closing twice calls
        // closeSerial only once.
        if(isOpen) {
            mdevComm.closeSerial();
            isOpen = false;
        }
        isOpen = false;
    }

    //关闭IC卡天线
    public boolean BYYJ_TrunOffAntenna() {
        // True only when the native call returns 0; the error code itself is not passed on.
        if(mdevComm.PICCReaderICClsoeRF() == 0){
            return true;
        }
        return false;
    }

    //开启IC卡天线
    public boolean BYYJ_TrunOnAntenna() {
        if(mdevComm.PICCReaderICOpenRF() == 0)
            return true;
        return false;
    }

    //设置IC卡为A型卡
    public boolean BYYJ_SetTypeA() {
        if(mdevComm.PICCReaderSetTypeA() == 0)
            return true;
        return false;
    }

    //设置IC卡为B型卡
    public boolean BYYJ_SetTypeB() {
        if(mdevComm.PICCReaderSetTypeB() == 0)
            return true;
        return false;
    }

    //获取IC卡序列号
    public int BYYJ_GetICCardUID(byte[] sBuffer) {
        int iRet = mdevComm.PICCReaderICUID(sBuffer);
        // Passes the native status through as is, with 0 meaning success.
        if(iRet != 0)
            return iRet;
        return 0;
    }

    //验证密码
    public int BYYJ_VerificationICCardPassword(byte type, byte Area, String sPassword) {
        int iRet = mdevComm.PICCReaderICVerifyPass(type,Area,sPassword);
        if(iRet != 0)
            return iRet;
        return 0;
    }

    //读取IC卡区域数据
    public int BYYJ_ReadICCardBlockData(byte ICArea,byte[]sBuffer) {
        int iRet = mdevComm.PICCReaderICRead(ICArea,sBuffer);
        if(iRet != 0)
            return iRet;
        return 0;
    }

    //写IC卡数据
    public int BYYJ_WriteICCardBlockData(byte ICArea,byte[]sBuffer) {
        int iRet = mdevComm.PICCReaderICWrite(ICArea,sBuffer);
        if(iRet != 0)
            return iRet;
        return 0;
    }

    //获取身份证卡片序列号
    public int BYYJ_GetIDCardUID(byte[]sBuffer) {
        int iRet = mdevComm.PICCReaderIDUID(sBuffer);
        if(iRet != 0)
            return iRet;
        return 0;
    }

    //获取身份证SAMID号
    public int BYYJ_GetIDCardSAMID(byte[]sKey,byte[]sBuffer) {
        int iRet = mdevComm.PICCReaderIDSAMID(sKey,sBuffer);
        return iRet;
    }

    //身份证连续读序号寻卡
    public int BYYJ_IDAdd() {
        int iRet = mdevComm.PICCReaderIDReadAdd();
        return iRet;
    }

    //身份证IDLe方式寻卡
    public int BYYJ_IDRequest() {
        int iRet = mdevComm.PICCReaderIDRequest();
        return iRet;
    }

    //身份证选择卡片
    public int BYYJ_IDSelect() {
        int iRet = mdevComm.PICCReaderIDSelect();
        return iRet;
    }

    //读取身份证基本信息文本，（返回0x90表示读取成功）
    public int BYYJ_GetIDCardInfoWithoutFingerprintInfo(byte[] pucCHMsg, int[] puiCHMsgLen,byte[] pucPHMsg,int[] puiPHMsgLen){
        int nRt;
        // Native output layout: two 2-byte lengths, then text from offset 4 and photo from offset
        // 260.
        byte[] g_pucBuff = new byte[2500];
        nRt = mdevComm.PICCReaderIDRead(g_pucBuff);
        // Any status other than 0x90 is returned as is, and the output arrays are left untouched.
        if(nRt != 0x90)
            return nRt;
        // 长度为大端无符号两字节
        puiCHMsgLen[0] = (g_pucBuff[0] & 0xFF)*0x100 + (g_pucBuff[1] & 0xFF);
        puiPHMsgLen[0] = (g_pucBuff[2] & 0xFF)*0x100 + (g_pucBuff[3] & 0xFF);
        // The caller's arrays must hold the decoded lengths, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(g_pucBuff, 4, pucCHMsg, 0, puiCHMsgLen[0]);
        System.arraycopy(g_pucBuff, 4+256, pucPHMsg, 0, puiPHMsgLen[0]);
        return 0x90;
    }

    //读取身份证信息和指纹，（返回0x90表示读取成功）
    public int BYYJ_GetIDCardInfoWithFingerprintInfo(byte[] pucCHMsg, int[] puiCHMsgLen,byte[] pucPHMsg,int[] puiPHMsgLen,byte[] pucFPMsg,int[] puiFPMsgLen) {
        int nRt=0;
        byte[] g_pucBuff = new byte[2500];
        nRt = mdevComm.PICCReaderIDReadFp(g_pucBuff);
        if(nRt != 0x90)
            return nRt;
        // 长度为大端无符号两字节
        puiCHMsgLen[0] = (g_pucBuff[0] & 0xFF)*0x100 + (g_pucBuff[1] & 0xFF);
        puiPHMsgLen[0] = (g_pucBuff[2] & 0xFF)*0x100 + (g_pucBuff[3] & 0xFF);
        // The header here is six bytes, so text starts at 6, photo at 262 and fingerprint at 1286,
        // leaving at most 1214 fingerprint bytes inside the 2500-byte buffer.
        puiFPMsgLen[0] = (g_pucBuff[4] & 0xFF)*0x100 + (g_pucBuff[5] & 0xFF);
        System.arraycopy(g_pucBuff, 6, pucCHMsg, 0, puiCHMsgLen[0]);
        System.arraycopy(g_pucBuff, 6+256, pucPHMsg, 0, puiPHMsgLen[0]);
        System.arraycopy(g_pucBuff, 6+256+1024, pucFPMsg, 0, puiFPMsgLen[0]);
        return 0x90;
    }

    //输入IC卡16进制的UID转为十进制卡号
    public void makeCardNum(byte[] CardIN,byte[] CardOUT){
        byte data;
        String strValue = "";
        // Reverses the first four bytes of CardIN in place, so the caller's array changes; for
        // example, 12 34 56 78 becomes 78 56 34 12.
        data = CardIN[3];
        CardIN[3] = CardIN[0];
        CardIN[0] = data;
        data = CardIN[1];
        CardIN[1] = CardIN[2];
        CardIN[2] = data;
        strValue = arrayByteToString(CardIN,4);
        // The 8-digit hex text is read as an unsigned magnitude, so 78563412 becomes 2018915346,
        // and the result is never negative and has at most ten digits.
        BigInteger mBigInteger = new BigInteger(strValue,16);
        strValue = mBigInteger.toString(10);
        // CardOUT must hold every decimal digit; only the digits are copied and nothing follows
        // them.
        System.arraycopy(strValue.getBytes(),0,CardOUT,0,strValue.length());
    }

    //字符转为十六进制数
    public static byte uniteBytes(byte src0, byte src1) {
        // Byte.decode reads one ASCII hex digit as 0 to 15 and throws NumberFormatException for
        // any other character.
        byte b0 = Byte.decode("0x" + new String(new byte[]{src0}))
                .byteValue();
        b0 = (byte) (b0 << 4);
        byte b1 = Byte.decode("0x" + new String(new byte[]{src1}))
                .byteValue();
        // XOR acts as OR here because the two nibbles don't overlap: '3' and 'F' give 0x30 ^ 0x0F
        // = 0x3F.
        byte ret = (byte) (b0 ^ b1);
        return ret;
    }

    //十六进制的ASSLL码转为十六进制
    public byte[] HexString2Bytes(String src) {
        byte[] ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        // Works on pairs of characters; with an odd length the last character is dropped.
        for (int i = 0; i < src.length() / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    //数组转为16进制字符串
    public String arrayByteToString(byte[] data, int iMaxLen) {
        String strValue;
        int i;
        strValue = "";
        // data must have at least iMaxLen bytes; each byte adds two uppercase hex digits.
        for (i=0;i<iMaxLen;i++) {
            strValue+=byteToString(data[i]);
        }
        return strValue;
    }

    public static String byteToString(int data) {
        // A negative byte arrives sign-extended: 0xAB is -85, and masking then shifting gives -6,
        // which findHex maps to 'A'.
        byte b = (byte) ((data & ~0x0f) >> 4);
        StringBuffer str = new StringBuffer();
        str.append(findHex(b));
        b = (byte) (data & 0x0f);
        str.append(findHex(b));
        return str.toString();
    }

    private static char findHex(byte b) {
        int t = new Byte(b).intValue();
        // Adding 16 maps the sign-extended high nibbles -8..-1 back to 8..15.
        t = t < 0 ? t + 16 : t;
        if ((0 <= t) && (t <= 9)) {
            return (char) (t + '0');
        }
        return (char) (t - 10 + 'A');
    }

    public boolean IsOpen() {
        return true;
    }

}
