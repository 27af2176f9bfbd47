/*
 * Converts between bytes, hex and decimal text, and decodes device result fields that arrive low
 * byte first. Most decoders copy the requested bytes, flip them with reverse, fold them into an
 * int or long, and then scale that value into a decimal string. The time helpers work in
 * milliseconds, counted either from local midnight (getLongTime) or from the epoch, and split them
 * into minutes, seconds and milliseconds. The date helpers share the static format objects, so
 * their input strings must match yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd HH:mm for isTimeValid.
 */
package com.dorlalor.lib_rf2.util;

import com.blankj.utilcode.util.LogUtils;

import java.lang.Character.UnicodeBlock;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class HexUtil {
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat format2 = new SimpleDateFormat("");
    public static SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat createTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Reads two hex digits per byte, and len rounds down, so an odd trailing character is dropped:
     * "0aF" gives {0x0A}. Non-hex characters make Integer.parseInt throw NumberFormatException.
     */
    public static byte[] hexToByte(String str) {
        int len = str.length() / 2;
        byte[] bt = new byte[len];
        for (int i = 0; i < len; i++) {
            int begin = i * 2;
            int end = begin + 2;
            // The two substrings join back into the two-digit pair. Values above 7F wrap through
            // the cast, so "ff" parses to 255 and is stored as -1.
            bt[i] = (byte) Integer.parseInt(str.substring(begin, end - 1) + "" + str.substring(end - 1, end), 16);
        }
        return bt;
    }

    /**
     * Folds the bytes high byte first into a long, so {0x01, 0x00} gives 256; past eight bytes,
     * the earliest bytes are shifted out.
     */
    public static final String bytesToTen(byte[] src) {
        long ten = 0;
        for (int i = 0; i < src.length; i++) {
            ten = ten << 8;
            ten += (src[i] & 0xFF);
        }
        return String.format("", ten);
    }

    /**
     * Produces two lowercase digits per byte with no separator; a null array gives an empty string
     * instead of throwing.
     */
    public static String byteToHex(byte[] bytes) {
        if (bytes == null)
            return "";
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            // Pads single digits so every byte takes exactly two characters: 0x0A becomes "0a".
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex);
        }
        return sb.toString().trim();
    }
    /**
     * Appends cha after every byte, including the last. The final trim removes that trailing
     * separator only when it is whitespace, so " " yields "0a ff". This overload has no null
     * check.
     */
    public static String byteToHex(byte[] bytes, String cha) {
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex).append(cha);
        }
        return sb.toString().trim();
    }
    /**
     * Inserts a space after the byte at each index listed in cha. Only the next pending index is
     * compared, so indexes must be ascending: bytes {1,2,3} with cha {0} give "01 0203". An index
     * that is out of order or past the end never matches and blocks all later ones.
     */
    public static String byteToHexFomat(byte[] bytes, int... cha) {
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        int length = cha.length;
        int chaIndex = 0;
        for (int n = 0; n < bytes.length; n++) {
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex);
            if(chaIndex < length) {
                if(n == cha[chaIndex]) {
                    sb.append(" ");
                    chaIndex++;
                }
            }
        }
        return sb.toString().trim();
    }

    /**
     * Swaps the array in place and returns the same array, leaving a middle element untouched.
     * Callers that must keep their input pass a copy.
     */
    public static byte[] reverse(byte[] bytes) {
        for (int i = 0; i < bytes.length/2; i++) {
            byte temp = bytes[bytes.length - 1 - i];
            bytes[bytes.length - 1 - i] = bytes[i];
            bytes[i] = temp;
        }
        return bytes;
    }

    /**
     * Reads result[0..1] as a 16-bit value, low byte first, and uses its low four bits as a mode.
     * When they are zero, the upper twelve bits are returned as is: {0x40,0x06} gives 0x0640 and
     * then 100. Otherwise the result is 100 plus those bits divided by 100: {0x41,0x06} gives
     * 101.0.
     */
    public static float getBattery(byte[] result) {
        int val = (result[1] & 0xFF) << 8 | (result[0] & 0xFF);
        if((val & 0xF) == 0) {
            return (val >> 4) & 0XFFF;
        } else {
            int i = (val >> 4) & 0XFFF;
            return 100.F + i / 100.F;
        }
    }

    /**
     * Decodes length bytes, low byte first, as tenths. {0x2C,0x01} gives 300, which becomes "30".
     * At most four bytes fit in res, and a top byte of 0x80 or more makes it negative.
     */
    public static String getRes(byte[] result, int start, int length) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        // Dividing by 10 always terminates, so BigDecimal.divide cannot throw here; the same holds
        // for the divisors 100 and 1000 below.
        BigDecimal bigDecimal = new BigDecimal(res).divide(new BigDecimal(10));
        return bigDecimal.toString();
    }

    public static String getMedicineBallRes(byte[] result, int start, int length, int distance) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        // The raw value is in hundredths, and distance is added in whole units: raw 250 with
        // distance 3 gives 550/100, which is "5.5".
        BigDecimal bigDecimal = new BigDecimal(res + distance * 100).divide(new BigDecimal(100));
        return bigDecimal.toString();
    }

    public static String getEyesOneFootRes(byte[] result, int start, int length) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        BigDecimal bigDecimal = new BigDecimal(res).divide(new BigDecimal(1000));
        // Converts thousandths and rounds half up to one decimal place, so raw 1250 becomes 1.25
        // and then "1.3".
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String getResWithMinus(byte[] result, int start, int length, int minus) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        // Raw 1234 with minus 100 gives 123.4 - 100, which is "23.4".
        BigDecimal bigDecimal = new BigDecimal(res).divide(new BigDecimal(10)).subtract(new BigDecimal(minus));
        return bigDecimal.toString();
    }

    public static String getIntegerRes(byte[] result, int start, int length) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        return String.valueOf(res);
    }

    public static String getVerticalJumpRes(byte[] result, int start, int length, int offset) {
        byte[] part = reverse(Arrays.copyOfRange(result, start, start + length));
        int res = 0;
        for(byte b : part) {
            res = res << 8 | (b & 0xFF);
        }
        // Jump height from flight time: g * t^2 / 8
        double val = 9.80665 * res * res / 80000.0;
        // offset is in tenths and is added only when res is positive, so a zero reading stays
        // 0.00.
        double data = res > 0 ? val + offset / 10.0 : val;
        BigDecimal bigDecimal = new BigDecimal(data);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Returns true when every byte is zero, including for an empty array.
     */
    public static boolean isHostEmpty(byte[] result) {
        for (byte b : result) {
            if(b != 0) {
                return false;
            }
        }
        return true;
    }
    public static byte[] getTime() {
        long longTime = getLongTime();
        return reverse(new byte[]{});
    }

    public static long getLongTime() {
        Calendar c = Calendar.getInstance();
        // Milliseconds since local midnight. The maximum, 86,399,999, fits in the int arithmetic.
        return c.get(Calendar.HOUR_OF_DAY) * 3600 * 1000 + c.get(Calendar.MINUTE) * 60 * 1000 + c.get(Calendar.SECOND) * 1000 +  c.get(Calendar.MILLISECOND);
    }

    public static String getRunTime(long startTime) {
        // A startTime of 0 means not started and yields an empty string.
        if(startTime == 0) {
            return "";
        }
        long cha = System.currentTimeMillis() - startTime;
        return getTimeStr(cha);
    }

    public static String getCountDownTime(long startTime, int sec) {
        if(startTime == 0) {
            return "";
        }
        // Remaining part of a sec-second window: sec 60 started 15000 ms ago gives 45000. Once the
        // window has elapsed, an empty string is returned.
        long cha = sec * 1000 - (System.currentTimeMillis() - startTime);
        if(cha <= 0) {
            return "";
        }
        return getTimeStr(cha);
    }

    public static byte[] getPower(int power) {
        return reverse(new byte[]{});
    }
    public static String getVersion(byte[] ver) {
        if(ver.length == 4) {
            // Evaluation runs left to right, so the first two terms are added as numbers before
            // "." is appended: {0,1,0,2} gives "1.2". Any length other than 4 returns "err".
            return (ver[0] << 8) + ver[1] + "." + ((ver[2] << 8) + ver[3]);
        }
        return "err";
    }

    /**
     * Unlike the other decoders, this reads bytes high byte first with no reversal: {0x01,0x00}
     * gives 256.
     */
    public static long getBinSize(byte[] size) {
        long bean = 0;
        for(byte b : size) {
            bean = bean << 8 | (b & 0xFF);
        }
        return bean;
    }

    public static byte[] getDDRAddress(long ddradd) {
        return reverse(new byte[]{});
    }

    public static String getRunRes(byte[] result,  long startTime, TimeType timeType) {
        // Arrays.copyOf pads a shorter array with zeros, so the timestamp is always four bytes,
        // read low byte first.
        byte[] finalResult = reverse(Arrays.copyOf(result, 4));
        long res = 0;
        for (byte b : finalResult) {
            res = res << 8 | (b & 0xFF);
        }
        res = res - startTime;
        // RUN50 splits the time into total seconds and milliseconds, RUNWANGFAN into minutes and
        // seconds, and every other type into minutes, seconds and milliseconds.
        switch (timeType) {
            case RUN50:
                return getTimeRun50(res);
            case RUNWANGFAN:
                return getTimeStr3(res);
            default:
                return getTimeStr(res);
        }
    }

    public static String getRunRes(byte[] result,  long startTime, TimeType timeType, int outTime) {
        byte[] finalResult = reverse(Arrays.copyOf(result, 4));
        long res = 0;
        for (byte b : finalResult) {
            res = res << 8 | (b & 0xFF);
        }
        // Same as the overload above, except that outTime is added to the elapsed milliseconds
        // before formatting.
        res = res - startTime + outTime;
        switch (timeType) {
            case RUN50:
                return getTimeRun50(res);
            case RUNWANGFAN:
                return getTimeStr3(res);
            default:
                return getTimeStr(res);
        }
    }

    public static byte[] getStartParameter(long startTime) {
        return reverse(new byte[]{});
    }

    public static byte[] getStartParameter(long startTime, int ddrPointerAddress) {
        ByteBuffer buffer = ByteBuffer.allocate(6);
        byte[] startTimeBytes = {};
        byte[] DDRPtr = unsignedShortToByte2(ddrPointerAddress);
        // The 16-bit DDR pointer comes out high byte first and is then reversed, so it is written
        // low byte first.
        buffer.put(reverse(startTimeBytes)).put(reverse(DDRPtr));
        return buffer.array();
    }

    public static byte[] getGunDelay(int gunDelay) {
        return reverse(new byte[]{});
    }

    public static String timeCompare(byte[] lastTime) {
        // Compares milliseconds since midnight now with the device's four-byte time, read low byte
        // first. The last value is their difference in milliseconds.
        long longTime = getLongTime();
        byte[] lastTime2 = reverse(Arrays.copyOf(lastTime, 4));
        long lastTimeLong = 0;
        for (byte b : lastTime2) {
            lastTimeLong = lastTimeLong << 8 | (b & 0xFF);
        }
        return getTimeStr(longTime) + " " + getTimeStr(lastTimeLong) + "" + (longTime - lastTimeLong);
    }

    public static String getTimeStr(long time) {
        // Minutes are not wrapped at an hour; seconds and milliseconds are remainders. 125678
        // splits into 2, 5 and 678.
        int min = (int) (time / 1000 / 60);
        int sec = (int) (time / 1000 % 60);
        int msec = (int) (time % 1000);
        return String.format("", min, sec, msec);
    }
    public static String getTimeStr2(long time) {
        // Seconds wrap at 60, so whole minutes are discarded.
        int sec = (int) (time / 1000 % 60);
        int msec = (int) (time % 1000);
        return String.format("", sec, msec);
    }

    public static String getTimeRun50(long time) {
        // Seconds are not wrapped, so 65432 splits into 65 and 432.
        int sec = (int) (time / 1000);
        int msec = (int) (time % 1000);
        return String.format("", sec, msec);
    }

    public static String getTimeStr3(long time) {
        int min = (int) (time / 1000 / 60);
        int sec = (int) (time / 1000 % 60);
        return String.format("", min, sec);
    }

    /**
     * Whether the character is a CJK ideograph or CJK / full-width punctuation.
     */
    public static boolean isZH(char c) {
        // GENERAL_PUNCTUATION also holds marks used in Latin text, such as the em dash and curly
        // quotes, so those return true as well.
        UnicodeBlock ub = UnicodeBlock.of(c);
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    public static  String getCurrentTimeString() {
        // Uses the shared yyyy-MM-dd HH:mm:ss format, the same one the parsing helpers below
        // expect.
        return format.format(System.currentTimeMillis());
    }

    public static  String getCurrentTimeWithMillisecondString() {
        return format2.format(System.currentTimeMillis());
    }

    public static String byteToBit(byte b) {
        // Prints the most significant bit first: 0x05 gives "00000101". Masking with 0x1 cancels
        // the sign extension of >> on negative bytes.
        return ""
                + ((b >> 7) & 0x1) + ((b >> 6) & 0x1)
                + ((b >> 5) & 0x1) + ((b >> 4) & 0x1)
                + ((b >> 3) & 0x1) + ((b >> 2) & 0x1)
                + ((b >> 1) & 0x1) + ((b >> 0) & 0x1);
    }

    /**
     * Keeps only the low 16 bits of i, high byte first, so 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] shortToByte(int i) {
        byte[] b = new byte[2];
        b[0] = (byte) ((i >> 8) & 0xFF);
        b[1] = (byte) (i & 0xFF);
        return b;
    }

    public static byte[] unsignedShortToByte2(int s) {
        byte[] targets = new byte[2];
        targets[0] = (byte) (s >> 8 & 0xFF);
        targets[1] = (byte) (s & 0xFF);
        return targets;
    }

    /**
     * Selects which splitting getRunRes applies to the decoded time.
     */
    public enum TimeType {
        RUN50,RUNWANGFAN,TIMESHOW
    }

    public static String createTime() {
        return format.format(new Date());
    }

    public static String createTime(Date date) {
        return format.format(date);
    }

    public static String getEndTime(String createTime, int minutes) throws ParseException {
        // Parses with the shared second-precision format and throws ParseException for any other
        // layout; the result is formatted back in that same pattern.
        long startTime = format.parse(createTime).getTime();
        long endTime = startTime + minutes * 60 * 1000;
        return format.format(new Date(endTime));
    }

    public static String getEndTimeSecond(String createTime, int seconds) throws ParseException {
        long startTime = format.parse(createTime).getTime();
        long endTime = startTime + seconds * 1000;
        return format.format(new Date(endTime));
    }

    public static String getMinSec(long mSec) {
        long sec = mSec / 1000;
        int minutes = (int) (sec / 60);
        int seconds = (int) (sec % 60);
        return String.format("", minutes, seconds);
    }

    /**
     * Whole seconds between the two times, truncated toward zero; the result is negative when
     * endTime is earlier.
     */
    public static int getTimeBetween(String startTime, String endTime) throws ParseException {
        long start = format.parse(startTime).getTime();
        int seconds = (int) ((format.parse(endTime).getTime() - start) / 1000);
        return seconds;
    }

    public static String getEndTimeWithSecond(String createTime, int seconds) throws ParseException {
        long startTime = format.parse(createTime).getTime();
        long endTime = startTime + seconds * 1000;
        return format.format(new Date(endTime));
    }

    public static String getTimeBetween(String createTime) throws ParseException {
        // Minutes until createTime, rounded up after the difference is first truncated to whole
        // seconds. Up to 59 the minutes are returned, below a day the whole hours (90 minutes
        // gives "1"), and otherwise whole days. A past time gives a negative number that falls in
        // the first branch.
        int mins = (int) Math.ceil((format.parse(createTime).getTime() - System.currentTimeMillis()) / 1000 / 60.0);
        if(mins < 60) {
            return mins + "";
        } else if (mins < 24 * 60) {
            return (mins / 60) +"";
        } else {
            return (mins / 60 / 24) +  "";
        }
    }

    public static boolean isBeforeNow(String createTime) throws ParseException {
        long time = format.parse(createTime).getTime();
        // Strictly in the past: a time equal to now gives false.
        return System.currentTimeMillis() - time > 0;
    }

    /**
     * Truncates to model decimal places: 10, 3 and 2 give "3.33". A zero score or count gives zero
     * at that scale, such as "0.00".
     */
    public static String getAverageScore(int score2, int count2, int model) {
        BigDecimal averageScore = new BigDecimal(0d);
        if(score2 != 0 && count2 != 0) {
            averageScore = new BigDecimal(score2 * 1.0 / count2);
        }
        averageScore = averageScore.setScale(model, BigDecimal.ROUND_DOWN);
        return averageScore.toString();
    }

    public static String getCalorieString(double calorie) {
        // From 1000 upward, the value is shown in thousands truncated to one decimal, so 1234.5
        // gives "1.2kcal". Below that, it is truncated to a whole number.
        if(calorie >= 1000) {
            BigDecimal calorieDec = new BigDecimal(calorie / 1000d);
            calorieDec = calorieDec.setScale(1, BigDecimal.ROUND_DOWN);
            return calorieDec.toString() + "kcal";
        } else {
            BigDecimal calorieDec = new BigDecimal(calorie);
            calorieDec = calorieDec.setScale(0, BigDecimal.ROUND_DOWN);
            return calorieDec.toString() + "";
        }
    }

    public static boolean isTimeValid(String time, int seconds) {
        try {
            // Uses the minute-precision format. The result is true only when the time is at least
            // seconds after now; an unparseable string is logged and gives false.
            long myTime = format3.parse(time).getTime();
            return myTime >= System.currentTimeMillis() + seconds * 1000L;
        } catch (ParseException e) {
            LogUtils.d("");
        }
        return false;
    }

    public static byte[] charToByte(char i) {
        byte[] b = new byte[2];
        // Splits the 16-bit char high byte first.
        b[0] = (byte) ((i & 0xFF00) >> 8);
        b[1] = (byte) (i & 0xFF);
        return b;
    }

    public static int getRssi(byte rssiDec) {
        int result = 0;
        // rssiDec is signed, so raw values of 0x80 and above are negative and map to 0. Values 1
        // to 60 give 100, 61 to 119 fall linearly (70 gives 90), and 120 or more give 0.
        if(rssiDec <= 0) {
            result = 0;
        } else if(rssiDec <= 60) {
            result = 100;
        } else if(rssiDec >= 120) {
            result = 0;
        } else if(rssiDec < 120 && rssiDec > 60) {
            result = 100 - (rssiDec - 60) * 1;
        }
        return result;
    }

    public static int getSecByMin(int minutes) {
        return minutes * 60;
    }
}
