/*
 * Sets up xlog logging for the app and offers static logging helpers. init builds an INFO-level
 * configuration with a fixed tag and a tag blacklist, starts the global XLog with console and file
 * printers, and builds a separate Logger kept in a static field. It then launches a background
 * cleanup of old log files. The info, debug, warn and error helpers go through that Logger, so
 * init has to run first or logger is null. logFlag switches every helper on or off.
 */
package com.priralor;

import android.util.Log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;

import java.io.File;
import java.io.IOException;

public class XLogUtils {

    private static final String TAG = "acmeapp";

    public static boolean logFlag = true;

    public static Logger logger;

    /**
     * On Android, where File.separator is "/", this resolves to /sdcard/acmeapp/.
     */
    public static final String APPLICATION_PATH = File.separator + getStorage() + File.separator + TAG + File.separator;

    public static void init(){
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Log.INFO)
                .tag(TAG)
                .addInterceptor(new BlacklistTagsFilterInterceptor(
                        "blacklist1","blacklist2","blacklist3"))
                .build();
        Printer androidPrinter = new AndroidPrinter();
        Printer filePrinter = new FilePrinter
                .Builder(new File(getLogPath()).getPath())
                .fileNameGenerator(new XLogFileNameGenerator(TAG, getLogPath()))
                .backupStrategy(new NeverBackupStrategy())
                .logFlattener(new ClassicFlattener())
                .build();
        XLog.init(config, androidPrinter, filePrinter);
        Logger.Builder builder = new Logger.Builder();
        // The same file printer is shared with the global XLog, while a new AndroidPrinter
        // instance is made for this logger.
        builder.printers(new AndroidPrinter(), filePrinter);
        logger = builder.build();

        delExpiredLogs();
    }

    public static String getLogPath(){
        return APPLICATION_PATH + "log" + File.separator;
    }

    public static void logMessage(String key, String message){
        if(logFlag) {
            // Writes through android.util.Log directly, so these messages never reach the log
            // file.
            Log.i(key, createMessage(message));
        }
    }

    public static void info(String message){
        if(logFlag) {
            logger.i(createMessage(message));
        }
    }

    public static void debug(String message){
        if(logFlag) {
            logger.d(createMessage(message));
        }
    }

    public static void warn(String message){
        if(logFlag) {
            logger.w(createMessage(message));
        }
    }

    public static void error(String message){
        if(logFlag) {
            logger.e(createMessage(message));
        }
    }

    private static String createMessage(String message) {
        // Frame 0 is createMessage and frame 1 is the public helper, so index 2 is the helper's
        // caller; calling createMessage from any other depth would report the wrong frame.
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
        return "[" + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "]" +
                "[" + stackTraceElement.getLineNumber() + "]:" + message;
    }

    public static void delExpiredLogs() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletes files in the log directory last modified more than 5 days ago, via the
                // shell on its own thread so init does not wait; the process result is not
                // checked.
                final String command = "find " + getLogPath() + " -mtime " + "+5" + " -exec rm {} \\;";
                try {
                    Runtime.getRuntime().exec(new String[] {"/system/bin/sh", "-c", command });
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static String getStorage(){
        return "sdcard";
    }



}
