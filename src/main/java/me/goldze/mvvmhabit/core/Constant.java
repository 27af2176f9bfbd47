/*
 * Holds the app's shared constants and a few static helpers: project codes, card-reading labels,
 * test-state numbers, and a tree of storage paths rooted at external storage. The path fields are
 * plain static strings built once, when the class initializes, each from the one above it. The
 * preference helpers all read and write SharedPreferences through SPUtils, using the composite key
 * titleName + "_" + key, so a value written by setSPValue is what isSelect, getSPValue and
 * getTestCount later read. getDirs collects the storage paths, and createFileDir makes one path on
 * disk.
 */
package me.goldze.mvvmhabit.core;

import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class Constant {

    public static final String PROJECT_INDEX_0 = "E000";
    public static final String PROJECT_INDEX_1 = "E001";
    public static final String PROJECT_INDEX_2 = "E002";

    // 文件管理器包名
    public static final String PKG_FILE_MANAGER = "com.cxinventor.file.explorer";
    // 升级相关
    public static final String UPGRADE_TYPE_APP = "UP_APP_002";

    // 日志 zip pwd
    public static final String APP_LOG_ZIP_PWD = "YOUR_LOG_ZIP_PASSWORD";
    public static final String APP_TIP = "YOUR_APP_TIP";
    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String DATE_FULL_TIME = "yyyyMMdd HHmmss";

    // 测试状态
    public static final int TEST_STATE_INIT = 0;
    /**
     * Test states are consecutive ints from 0 (init) to 3 (complete).
     */
    public static final int TEST_STATE_ADD_DATA = 1;
    public static final int TEST_STATE_TESTING = 2;
    public static final int TEST_STATE_COMPLETE = 3;

    /** 读取方式 */
    public static final String SETTINGS_READ_TYPE_USB_CARD = "USB身份证";
    public static final String SETTINGS_READ_TYPE_IC_CARD = "IC卡";
    public static final String SETTINGS_READ_TYPE_INTERNAL_ID_CARD = "内置身份证";
    public static final String SETTINGS_READ_TYPE_CARD_CONTENT = "卡内容";
    public static final String SETTINGS_READ_TYPE_FACE = "人脸识别";

    // 10进制高位优先
    public static final String SETTINGS_READ_FORMAT_1 = "10进制高";
    // 10进制低位优先
    public static final String SETTINGS_READ_FORMAT_2 = "10进制低";
    // 16进制高位优先
    public static final String SETTINGS_READ_FORMAT_3 = "16进制高";
    // 16进制低位优先
    public static final String SETTINGS_READ_FORMAT_4 = "16进制低";

    public static final String BEI_XIN_FLAG = "BeiXin";
    public static final String BEI_XIN_FORMAT = ".json";

    /**
     * 本地存储路径
     */
    public static String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Static initializers run in textual order, so each path must be declared after the one it is
     * built from. Because these are plain strings computed once, reassigning ROOT or DIR later
     * does not change the paths already derived from them.
     */
    public static String DIR = ROOT + File.separator + "FastRun";
    public static String DB = DIR + File.separator + "db";                      // 数据库文件
    public static String IMG = DIR + File.separator + "img";                    // 图片
    public static String FEATURE = DIR + File.separator + "features";           // 人脸特征值
    public static String FAILED = DIR + File.separator + "failed";              // 作废目录(文件)

    public static String LOG = DIR + File.separator + "log";                    // 日志目录

    public static String HOST = DIR + File.separator + "host";
    public static String SLAVE = DIR + File.separator + "slave";
    public static String TXT = DIR + File.separator + "txt";                    // 保存文件目录
    public static String SCORE = DIR + File.separator + "score";                   // 总的分数
    public static String BACKUP = DIR + File.separator + "backup";               // 系统备份、恢复
    public static String EXPORT = DIR + File.separator + "导出数据";              // 导出数据
    public static String SIGN = DIR + File.separator + "签名";                   // 签名

    public static String VIDEO = DIR + File.separator + "video";                // 视频存储路径

    public static String DOWNLOAD = DIR + File.separator + "download";          // 下载目录

    public static String BEI_XIN = DIR + File.separator + "beixin";              // 贝信数据

    public static String CRASH = DIR + File.separator + "crash";                   // 崩溃记录

    public static String UPGRADE_APP = DIR + File.separator + "upgrade";        // 升级APK

    public static String TEST_INFO = DIR + File.separator + "测试信息";         // 测试信息

    public static String FACE = DIR + File.separator + "face";     // 人脸
    /**
     * The photo, enroll, enrollSdk and error folders nest under FACE, while FACE_OKAO sits
     * directly under DIR.
     */
    public static String FACE_PHOTO = FACE + File.separator + "photo";  // 人脸信息
    public static String FACE_ENROLL_SDK = FACE + File.separator + "enrollSdk";
    public static String FACE_ENROLL = FACE + File.separator + "enroll";
    public static String FACE_ERROR = FACE + File.separator + "error";  // 识别不成功的照片
    public static String FACE_OKAO = DIR + File.separator + "faceOkao"; // okao的模板信息


    /**
     * Builds a new array on each call, so it reflects the current values of the non-final path
     * fields. It adds three log paths from the getters of com.lib.base.constant.Constant. DIR
     * itself is not listed, since mkdirs creates missing parents.
     */
    public static String[] getDirs() {
        return new String[]{
                DB, IMG, FEATURE, FAILED, LOG, HOST, SLAVE, TXT, BACKUP, EXPORT, SIGN,
                VIDEO, BEI_XIN, CRASH,
                // APP升级
                UPGRADE_APP,
                // 测试信息
                TEST_INFO,
                // 面部识别
                FACE, FACE_ENROLL, FACE_ENROLL_SDK, FACE_PHOTO, FACE_ERROR, FACE_OKAO,
                DOWNLOAD, SCORE,
                // 日志相关
                com.lib.base.constant.Constant.getLOGCAT_LOG(),
                com.lib.base.constant.Constant.getLOGCAT_LOG_APP(),
                com.lib.base.constant.Constant.getLOGCAT_LOG_PROJECT()
        };
    }

    public static String FILE_FORMAT_JPG = ".jpg";

    /**
     * 设备 + 项目(待) + 设置属性
     * @param titleName 标题名称
     * @param key key
     * @return 是否选中
     */
    public static boolean isSelect(String titleName, String key) {
        // The key is titleName + "_" + key; for example, "Device" and "sound" become
        // "Device_sound". Only the exact string "true" counts as selected. A missing key falls
        // back to "false", and any other text, such as "True", also yields false.
        String value = SPUtils.getInstance().getString(titleName + "_" + key, "false");
        return value.equals("true");
    }

    /**
     * 设备 + 项目(待) + 设置属性
     * @param titleName 标题名称
     * @param key key
     * @return 是否选中
     */
    public static boolean isSelect(String titleName, String key, String deaultValue) {
        // Same lookup, but the caller picks the fallback. Passing "true" makes a key that was
        // never stored read as selected.
        String value = SPUtils.getInstance().getString(titleName + "_" + key, deaultValue);
        return value.equals("true");
    }

    /**
     * 设备 + 项目(待) + 设置属性
     * @param titleName 标题名称
     * @param key key
     * @return 设置值
     */
    public static String getSPValue(String titleName, String key, String deaultValue) {
        return SPUtils.getInstance().getString(titleName + "_" + key, deaultValue);
    }

    /**
     * 设备 + 项目(待) + 设置属性
     * @param titleName 标题名称
     * @param key key
     * @return 设置值
     */
    public static String getSPValue(String titleName, String key) {
        // Delegates with an empty-string fallback, so a missing key returns "" rather than null.
        return getSPValue(titleName, key, "");
    }

    /**
     * Values are stored as strings, so a flag must be written as "true" for isSelect to report it
     * as selected.
     */
    public static void setSPValue(String titleName, String key, String value){
        SPUtils.getInstance().put(titleName + "_" + key, value);
    }

    public static int getTestCount(String titleName, String key) {
        // A missing key yields 3. A stored value that is empty or not an integer makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(SPUtils.getInstance().getString(titleName + "_" + key, "3"));
    }

    /**
     * 创建文件夹，并返回是否成功
     */
    public static boolean createFileDir(String path) {
        // A null or empty path returns false without touching the file system.
        if (StringUtils.isEmpty(path)) return false;
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders. On failure, a short toast asks the
            // user to check the storage permission, and false is returned. A path that already
            // exists returns true without further checks.
            boolean isSuccess = file.mkdirs();
            if (!isSuccess) {
                ToastUtils.showShort("创建文件夹失败，请确定是否允许存储权限!");
            }
            return isSuccess;
        }
        return true;
    }
}
