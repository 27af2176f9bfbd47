/*
 * Collects the byte codes for host and slave commands, link and test status values, control orders
 * and option values, plus two string keys for card reading. Each group is a nested static class
 * that holds only constants. Several groups reuse the same byte values, so a byte has meaning only
 * within the group it is compared against.
 */
package com.dorlalor.lib_rf2;

public class RF_Constant {

    public static class ORDER
    {
        /**
         * 0xf0 is 240, which is above the byte maximum of 127, so the cast is required and stores
         * -16; SLAVE_ORDER.hostError holds the same byte.
         */
        public static final byte ETE_COMMAND_ERROR = (byte)0xf0;

        public static final byte ETE_COMMAND_INQUIRE = 0x40;//询问从机状态，询问是否在线，探测未绑定的从机
        public static final byte ETE_COMMAND_DATA = 0x41;//下位机上报成绩
        public static final byte ETE_COMMAND_BIND_ENTER = 0x42;//进入配置模式
        public static final byte ETE_COMMAND_BIND_EXIT = 0x43;
        public static final byte ETE_COMMAND_BIND_OK = 0x44;

        /**
         * The command codes from 0x40 to 0x4f form one unbroken run of sixteen values.
         */
        public static final byte ETE_COMMAND_SETRXID = 0x45;
        public static final byte ETE_COMMAND_SETTX = 0x46;
        public static final byte ETE_COMMAND_SETRXCONFIG = 0x47;
        public static final byte ETE_COMMAND_READRXCONFIG = 0x48;
        public static final byte ETE_COMMAND_UPDATATX = 0x49;
        public static final byte ETE_COMMAND_UPDATARX = 0x4a;
        public static final byte ETE_COMMAND_STOP_RF = 0x4b;
        public static final byte ETE_COMMAND_START_RF = 0x4c;

        public static final byte ETE_COMMAND_AUTHENTICATIONTX = (byte)0x4d;
        public static final byte ETE_COMMAND_AUTHENTICATIONRX = (byte)0x4e;
        public static final byte ETE_COMMAND_SYSTEM_RESTART = (byte)0x4f;


    }

    /**
     * 从机命令
     * **/
    public static class SLAVE_ORDER
    {
        /**
         * All six slave codes exceed 127 and become negative bytes, counting down from exit, 0xf5
         * or -11, to hostError, 0xf0 or -16.
         */
        public static final byte exit = (byte)0xf5;
        public static final byte wrietFlash = (byte)0xf4;
        public static final byte clearFlash = (byte)0xf3;
        public static final byte readVersion = (byte)0xf2;

        public static final byte restart = (byte)0xf1;
        public static final byte hostError = (byte)0xf0;
    }

    public static class STATUS
    {
        public static final byte STATUS_NULL = (byte)0x00;
        public static final byte STATUS_SUCCESS = (byte)0x01;
        public static final byte STATUS_FAILURE= (byte)0x02;
        public static final byte STATUS_WAIT = (byte)0x03;
        public static final byte STATUS_BINDING = (byte)0x04;
        public static final byte STATUS_BINDED = (byte)0x05;

    }

    public static class TEST_STATUS
    {
        /**
         * TEST_STATUS starts at 0x02, and the values 0x02 to 0x04 also name STATUS_FAILURE,
         * STATUS_WAIT and STATUS_BINDING, so the two groups cannot be told apart by value alone.
         */
        public static final byte STATUS_IDLE = (byte)0x02;
        public static final byte STATUS_TESTING = (byte)0x03;
        public static final byte STATUS_FINISH = (byte)0x04;

    }

    /**
     * 上位机指令
     * */
    public static class CONTROL
    {
        /**
         * The eight control orders run consecutively from 0x31 to 0x38, all within byte range.
         */
        public static final byte ORDER_TYPE_START = (byte)0x31;
        public static final byte ORDER_TYPE_COMPLETE = (byte)0x32;
        public static final byte ORDER_TYPE_RESET = (byte)0x33;
        public static final byte ORDER_TYPE_SCREEN = (byte)0x34;
        public static final byte ORDER_TYPE_SET = (byte)0x35;
        public static final byte ORDER_TYPE_CANCEL = (byte)0x36;
        public static final byte ORDER_TYPE_QUERY = (byte)0x37;
        public static final byte ORDER_TYPE_SET_ERROR = (byte)0x38;

    }

    public static class Value
    {
        /**
         * UPDATE_SUCCESS, SETRXID_DELECT and LEARN_STOP_SEARCH all equal 0x01, while SETRXID_ADD
         * and LEARN_SEARCH both equal 0x00, so only the field used tells them apart.
         */
        public static final byte UPDATE_SUCCESS = 0x01;

        public static final byte SETRXID_ADD = 0x00;
        public static final byte SETRXID_DELECT = 0x01;

        public static final byte LEARN_SEARCH = 0x00;
        public static final byte LEARN_STOP_SEARCH = 0x01;
    }

    public static class READ_CARD {
        /**
         * Each string's value repeats its own field name.
         */
        public static final String READ_CARD_NO = "READ_CARD_NO";
        public static final String READ_CARD_CONTENT = "READ_CARD_CONTENT";
    }
}
