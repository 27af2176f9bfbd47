// Stand-in for a vendor crash-handler jar (not served by any registry): an uncaught exception is
// written (time, thread, stack trace) to files/crash/crash-<date>.log when saving is on, then
// handed to the handler that was installed before.
package com.crash.handler;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;
    private File dir;
    private boolean debug;
    private boolean saveLog;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** uploadDelay and restartActivity are accepted; the stand-in neither uploads nor restarts. */
    public void init(Context context, boolean debug, boolean saveLog, long uploadDelay, Class<?> restartActivity) {
        this.dir = new File(context.getFilesDir(), "crash");
        this.debug = debug;
        this.saveLog = saveLog;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (debug) Log.e("CrashHandler", "uncaught in " + thread.getName(), e);
        if (saveLog && (dir.isDirectory() || dir.mkdirs())) {
            Date now = new Date();
            File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
            try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
                out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + " " + thread.getName());
                e.printStackTrace(out);
            } catch (Exception ignored) {
                // nothing more can be done while crashing
            }
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
