/*
 * Builds daily log file names of the form name-index-yyyyMMdd.log for the xlog file printer, and
 * moves to the next index once the current file on disk reaches a size limit. generateFileName
 * formats the timestamp with a per-thread formatter, checks the existing file under logDirPath,
 * then asks getFileNum for the index. The index and the last date seen are instance state shared
 * across calls, and the size check only runs when a directory path was given.
 */
package com.priralor;

import android.text.TextUtils;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class XLogFileNameGenerator implements FileNameGenerator{

    private long file_num = 0;

    /**
     * Default size limit in bytes: 10 * 1000 * 1024 = 10,240,000.
     */
    private long max_length = 10 * 1000 * 1024;

    private String application_name = "";

    /**
     * Date string of the last name built; when it differs from the current date, getFileNum resets
     * the index to 0.
     */
    private String lastFormatDate = "";

    /**
     * Joined straight onto the file name with no separator added, so it has to end in one for the
     * size check to find the file.
     */
    private String logDirPath = "";

    public XLogFileNameGenerator(){

    }

    public XLogFileNameGenerator(String application_name){
        this.application_name = application_name;
    }

    public XLogFileNameGenerator(String application_name, String logDirPath){
        this.application_name = application_name;
        this.logDirPath = logDirPath;
    }

    public XLogFileNameGenerator(String application_name, String logDirPath, long max_length){
        this.application_name = application_name;
        this.logDirPath = logDirPath;
        this.max_length = max_length;
    }

    public boolean isFileNameChangeable() {
        return true;
    }

    public String generateFileName(int logLevel, long timestamp) {
        SimpleDateFormat sdf = mLocalDateFormat.get();
        sdf.setTimeZone(TimeZone.getDefault());
        String format_date = sdf.format(new Date(timestamp));
        if(!TextUtils.isEmpty(logDirPath)) {
            // getFileNum runs here first, so a new day resets the index before the size of the old
            // index's file is checked.
            String file_path = logDirPath + application_name + "-" + getFileNum(format_date) + "-" + format_date + ".log";
            File file = new File(file_path);
            if(file.exists()){
                if(file.length() >= max_length){
                    // Example: with the default limit, if index 0's file is 10,240,000 bytes or
                    // more, the index becomes 1 and the name returned below uses 1; it moves by at
                    // most one per call.
                    file_num += 1;
                }
            }
        }
        String file_name =  application_name + "-" + getFileNum(format_date) + "-" + format_date + ".log";
        return file_name;
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    ThreadLocal<SimpleDateFormat> mLocalDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
    };

    private long getFileNum(String format_date){
        if(!lastFormatDate.equals(format_date)){
            lastFormatDate = format_date;
            file_num = 0;
        }
        return file_num;
    }
}
