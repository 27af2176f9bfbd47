/*
 * Declares the JNI entry points for the reader, bound to the BYYJN53 library. The library is
 * loaded once, when the class is first initialized. ReaderLib calls these methods and reads their
 * int results as status codes. The buffers passed in must be large enough for what the native side
 * writes.
 */
package com.alnefen.n53;

public class nativemethod {
    static
    {
        // If the library can't be found, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("BYYJN53");
    }

    public native int openSerial(String Driver);//打开串口
    public native int closeSerial();//关闭串口

    //N5x 双界面读卡
    public native int PICCReaderICClsoeRF();//关闭天线
    public native int PICCReaderICOpenRF();//打开天线
    public native int PICCReaderICUID(byte[] pbUID);//获取卡片的UID号
    public native int PICCReaderICVerifyPass(byte type,byte Area,String pbPass); //验证密码
    public native int PICCReaderICRead(byte DataAddr,byte[] pbData);  //读块数据
    public native int PICCReaderICWrite(byte DataAddr,byte[]pbData);  //写块数据
    public native int PICCReaderSetTypeA();  //设置卡片A型
    public native int PICCReaderSetTypeB();  //设置卡片B型

    //N5x 身份证读卡
    public native int PICCReaderIDUID(byte[]pbOut);  //获取身份证卡片的唯一序列号
    public native int PICCReaderIDSAMID(byte[]key, byte[]pbOut);  //获取身份证SAMID
    public native int PICCReaderIDReadAdd();  //身份证连续读序号寻卡
    public native int PICCReaderIDRequest();  //身份证IDLe方式寻卡
    public native int PICCReaderIDSelect();  //身份证选择卡片
    public native int PICCReaderIDRead(byte[]pbOut); //读身份证信息但不含指纹
    public native int PICCReaderIDReadFp(byte[]pbOut); //读取身份证数据含指纹
}
