/*
 * Formats running-test records into text (students, lap times, group state, finished scores) and
 * passes them to WriterLocalUtils for the operation log, the backup file and the achievement file;
 * it also checks and writes a per-device license file. Methods that build text get project names
 * from getProjectName, which reads string resources or the project table. The license methods
 * share DEVICE_ID and dirPath: the license path is dirPath plus the device ID plus LICENSE_SUFFIX,
 * and readLiscence splits that file on commas. hasLicense compares the file's first field with a
 * value computed from APP_ID and the device ID. writeFile writes on a background single-thread
 * executor, so callers return before the file is on disk.
 */
package com.dorlalor.ai.util;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zensatia.service.util.DeviceUtils;
import com.zensatia.service.util.log.EteLog;
import com.dorlalor.ai.R;
import com.dorlalor.ai.base.MyApplication;
import com.dorlalor.ai.bean.TestItem;
import com.dorlalor.lib_db.MyDb;
import com.dorlalor.lib_db.entity.Project;
import com.lib.base.entry.Score;
import com.lib.base.util.DateUtil;
import com.lib.base.util.log.WriterLocalUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

public final class LogUtil {
    private static final String LICENSE_SUFFIX = ".jkkc";
    public static final String APP_ID = "20211008";
    /**
     * Computed once when the class loads; hasLicense, readLiscence and the file name callers pass
     * to writeFile must all use this same ID for the license to be found.
     */
    private static final String DEVICE_ID = DeviceUtils.getUniqueDeviceId();
    /**
     * Public and mutable; changing it moves where hasLicense, readLiscence and writeFile look,
     * since each builds its path as dirPath plus a file name with no separator added.
     */
    public static       String dirPath    = Environment.getExternalStorageDirectory().getAbsolutePath() + "/liscence/";

    /*把一条学生数据和测试信息拼接的字符串写入本地*/
    public static void writerTestInfoToLocal(TestItem bean, String projectNum) {
        // One line per call; finished tests end with an end time, and unfinished ones with the
        // current time, so partial progress can be logged repeatedly.
        StringBuilder strb = new StringBuilder();
        String projectName = getProjectName(projectNum);

        strb.append("学生学号：" + bean.getStuNum())
             .append("，项目名称：" + projectName)
             .append("，姓名：" + bean.getName())
             .append("，性别：" + bean.getSexStr())
             .append("，成绩：" + RunTestUtil.getShowStrTime(bean.getMLastTime()))
             .append("，背心号：" + bean.getBeixin())
             .append("，设置圈数：" + bean.getMMaxQs())
             .append("，测试开始时间：" + DateUtil.formatTimestamp(bean.getMStartTime(), "yyyy-MM-dd HH:mm:ss"));
        if (bean.isFinish()) {
            strb.append("，测试结束时间" + DateUtil.formatTimestamp(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            strb.append("，当前时间：" + DateUtil.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }

        //保存经过时间
        String passingTime = bean.getPassingTime();
        // Lap times are stored as one "#"-separated string; for example "1:02#2:05" adds lap 1 and
        // lap 2 entries in order.
        if (StringUtils.isNotEmpty(passingTime)) {
            String[] split = passingTime.split("#");
            for (int j = 0, length = split.length; j < length; j++) {
                strb.append("，第" + (j + 1) + "圈时间：" + split[j]);
            }
        }

        // The newline ends the record, because WriterLocalUtils receives the text exactly as built
        // here.
        strb.append("\n");
        WriterLocalUtils.writeOperation(strb.toString());
        EteLog.d("把测试信息日志写入本地testInfo = " + strb);

        //测试完成，把成绩保存一份
        if (bean.isFinish()) {
            // Only finished tests are copied to the backup file; in-progress snapshots stay in the
            // operation log only.
            WriterLocalUtils.writeBackupData(strb.toString());
            EteLog.d("把测试成绩日志写入本地testScore = " + strb);
        }
    }

    /**
     * E001 and E002 take their names from string resources without touching the database; any
     * other code is looked up in the project table and falls back to "unknow" when no row exists.
     */
    private static String getProjectName(String projectNum) {
        String projectName;
        if ("E001".equals(projectNum)) {
            projectName = MyApplication.getInstance().getString(R.string.query_run_1000_run);
        } else if ("E002".equals(projectNum)) {
            projectName = MyApplication.getInstance().getString(R.string.query_run_800_run);
        } else {
            Project project = MyDb.getInstance().projectDao().getOneById(projectNum);
            projectName = project != null ? project.getName() : "unknow";
        }
        return projectName;
    }

    /*保存测试成绩*/
    public static void writeRunAchievement(TestItem testItem) {

        // Unfinished items are ignored, so this only ever records completed results.
        if (!testItem.isFinish()) return;


        StringBuilder strb = new StringBuilder();
        /*
        学号,
        项目名称,
        测试时间,
        姓名,
        性别,
        成绩测试开始时间,
        成绩测试结束时间,
        成绩状态（非正常成绩时）
         */
        strb.append(testItem.getStuNum())
             .append(",")
             .append(testItem.getMProjectName())
             .append(",")
             .append(testItem.getTestTimeStr())
             .append(",")
             .append(testItem.getName())
             .append(",")
             .append(testItem.getSex())
             .append(",")
             .append(TimeUtils.millis2String(testItem.getMStartTime()))
             .append(",")
             .append(TimeUtils.millis2String(testItem.getEndTime()));

        // The exception reason is appended only for a non-zero achievement type, so normal results
        // have one fewer comma-separated field than abnormal ones.
        if (testItem.getAchievementType() != 0) {
            strb.append(",")
                 .append(testItem.getExceptionReason().get());
        }

        String infoData = strb.toString();
        writeOperation("完成测试：" + infoData);
        // Calls the String overload, which writes the line to the achievement file; the same text
        // was logged to the operation log one line above.
        LogUtil.writeRunAchievement(infoData);
    }

    /**
     * 保存测试的成绩到本地
     *
     * @param achievementInfo
     */
    public static void writeRunAchievement(String achievementInfo) {
        WriterLocalUtils.writeRunAchievement(achievementInfo);
    }

    /*直接把测试信息保存在本地成绩文件*/
    public static void writeBackupData(String achievementInfo) {
        WriterLocalUtils.writeBackupData(achievementInfo);
    }

    /*把测试成绩备份到本地*/
    public static void writeBackupData(List<Score> scores) {
        // All scores go into one string with newlines between records, and it is written to the
        // backup file in a single call after the loop.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < scores.size(); i++) {
            Score scoreInfo = scores.get(i);

            // Runs a database lookup for each score whose project is not E001 or E002.
            String projectName = getProjectName(scoreInfo.getProjectNum());
            stringBuilder.append("学生学号：" + scoreInfo.getExamNumber())
                         .append("，项目名称：" + projectName)
                         .append("，姓名：" + scoreInfo.getStuName())
                         .append("，性别：" + scoreInfo.getSex())
                         .append("，成绩：" + RunTestUtil.getRunningStrTime(scoreInfo.getTestTime()))
                         .append("，背心号：" + scoreInfo.getBxNum())
                         .append("，测试开始时间：" + scoreInfo.getStartTime())
                         .append("，测试结束时间：" + scoreInfo.getEndTime())
                         .append("，保存时间：" + scoreInfo.getCreateTime())
                         .append("，设置圈数：" + scoreInfo.getMaxQs());
            if (!StringUtils.isEmpty(scoreInfo.getQs())) {
                stringBuilder.append("，剩余圈数：" + scoreInfo.getQs());
            }
            // Lap lines are written only when the set lap count parses as an integer greater than
            // zero; otherwise the record stops after the remaining-lap field.
            if (StringUtils.isInteger(scoreInfo.getMaxQs())) {
                int maxQs = Integer.parseInt(scoreInfo.getMaxQs());
                if (maxQs > 0) {//运动员设置的圈数
                    String passingTime = scoreInfo.getPassingTime();
                    if (passingTime == null) {
                        // A null lap string becomes "无", which splits into one element, so lap 1
                        // reads "无".
                        passingTime = "无";
                    }
                    String[] split = passingTime.split("#");
                    int length = split.length;
                    // Every lap up to maxQs gets an entry. With maxQs 3 and passing time
                    // "1:02#2:05", laps 1 and 2 come from the split, and lap 3, having no entry,
                    // becomes end time minus start time. A missing lap that is not the last prints
                    // "无".
                    for (int j = 0; j < maxQs; j++) {
                        if (length > j) {//有圈数的成绩
                            stringBuilder.append("，第" + (j + 1) + "圈时间：" + split[j]);
                        } else { //没有，跳圈
                            if (j == maxQs - 1) {//是最后一圈圈，就用测试结束时间减去测试开始时间
                                long startTime = DateUtil.str2Long(scoreInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                                long endTime = DateUtil.str2Long(scoreInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                                String lastQs = RunTestUtil.getShowCompleteStrTime(endTime - startTime);
                                stringBuilder.append("，第" + (maxQs) + "圈时间：" + lastQs);
                            } else {//不是，就跳圈
                                stringBuilder.append("，第" + (j + 1) + "圈时间：无");
                            }
                        }

                    }
                }
            }

            // Leaves out the trailing newline after the last record.
            if (i != scores.size() - 1) {//最后一个人，后面不要加换行
                stringBuilder.append("\n");
            }
        }// end for i

        writeOperation("把成绩备份到本地scoreInfo =" + stringBuilder.toString());
        WriterLocalUtils.writeBackupData(stringBuilder.toString());
    }

    /*写入测试现场数据到本地*/
    public static void writeTestStateToLocal(int groupIndex, int status, List<TestItem> testStudents, String projectNum) {
        /*
        测试状态
        0-初始化测试
        1-已添加测试人员
        2-开始测试
        3-测试完成
         */

        String projectName = getProjectName(projectNum);

        StringBuilder strb0 = new StringBuilder();
        // groupIndex is zero-based and is shown one-based, so group 0 prints as group 1.
        strb0.append("第" + (groupIndex + 1) + "组，");

        StringBuilder testStrb = new StringBuilder();
        // Each student's fields begin with a full-width comma, so the student text starts with a
        // separator when it is appended below.
        if (!CollectionUtils.isEmpty(testStudents)) {
            for (TestItem bean : testStudents) {
                testStrb.append("，学生学号：" + bean.getStuNum())
                         .append("，项目名称：" + projectName)
                         .append("，姓名：" + bean.getName())
                         .append("，性别：" + bean.getSexStr());
            }
        }
        // Only statuses 0 to 3 add text; any other value logs just the group prefix.
        switch (status) {
            case 0://初始化测试
                strb0.append("初始化测试");
                break;

            case 1://已添加测试人员
                strb0.append("已添加测试人员，" + testStrb + "");
                break;

            case 2://开始测试
                strb0.append("开始测试，测试人员，" + testStrb + "");
                break;

            case 3://测试完成
                strb0.append("测试完成，测试人员" + testStrb + "");
                break;
        }


        EteLog.d("当前测试状态写入本地日志 =" + strb0.toString());
        WriterLocalUtils.writeOperation(strb0.toString());
    }

    /**
     * 默认大部分流程都需要记录下来
     *
     * @param infoData
     */
    public static void writeOperation(String infoData) {
        // Overload that passes true for isTestInfo.
        writeOperation(infoData, true);
    }

    public static void writeOperation(String infoData, boolean isTestInfo) {
        WriterLocalUtils.writeOperation(infoData, isTestInfo);
    }

    /**
     * 是否有授权文件，并校验授权内容
     *
     * @return
     */
    public static boolean hasLicense() {
        String deviceId = DEVICE_ID;
        String liscenceName = deviceId + LICENSE_SUFFIX;
        File file = new File(dirPath + liscenceName);
        // A missing file fails at once, before any read is tried.
        if (!file.exists()) {
            return false;
        }
        // 文件存在，还需要校验内容
        String[] licences = readLiscence();
        // Null means the file could not be read or reading failed.
        if (licences == null) return false;
        String localID = EncryptionUtil.encrypt(APP_ID, deviceId, APP_ID);
        // Only the first comma-separated field is checked; any other fields in the file are not
        // used here.
        return localID.equals(licences[0]);
    }

    public static String[] readLiscence() {
        String liscenceName = DEVICE_ID + LICENSE_SUFFIX;
        File file = new File(dirPath + liscenceName);
        // An unreadable file returns null without an exception, and so does any exception raised
        // during the read.
        if (file.canRead()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The buffer size comes from available() and the bytes are decoded with the
                // platform default charset before the split.
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                String result = new String(buffer);
                fis.close();
                String[] split = result.split(",");
                return split;
            } catch (Exception e) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        Log.e("ioException", ex.getMessage());
                    }
                }
                Log.e("err", e.getMessage());
            }
        }
        return null;
    }

    public static void writeFile(String fileName, String liscence) {
        // Work runs on a blankj single-thread executor, so onSuccess, which is empty here, is the
        // only completion hook.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                File file = new File(dirPath + fileName);
                if (file.isDirectory()) {
                    //TODO: 目录以文件名相同
                    throw new IllegalArgumentException("can not be Directory");
                }
                // The file is deleted first, so even though the FileWriter opens in append mode,
                // the new license replaces the old content.
                if (file.exists()) {
                    file.delete();
                }
                //父目录不存在则创建
                String name = file.getAbsolutePath();
                // The parent directory is taken from the text before the last "/" and created if
                // missing, so the first write works on a new device.
                int index = name.lastIndexOf("/");
                String parent = name.substring(0, index);
                File parentFile = new File(parent);
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                writer.write(liscence);
                writer.flush();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        }, 1);
    }
}
