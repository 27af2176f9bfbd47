/*
 * Keeps one shared Room database for the whole app, opened from the file at db_path with the
 * Context saved by init. init must run before the first getInstance, because the builder reads
 * sContext. getInstance (a static synchronized method) and the block in closeDb both lock on
 * MyDb.class, so a close and a reopen never interleave.
 */
package com.dorlalor.lib_db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorlalor.lib_db.dao.HardwareInfoDao;
import com.dorlalor.lib_db.dao.MarkDao;
import com.dorlalor.lib_db.dao.ProjectDao;
import com.dorlalor.lib_db.dao.ScoreDao;
import com.dorlalor.lib_db.dao.ScoreDetailDao;
import com.dorlalor.lib_db.dao.StudentDao;

import java.io.File;

import me.goldze.mvvmhabit.core.Constant;

/**
 * 应用数据库（学生、成绩、成绩详情、项目、评分标准、硬件信息），文件位于 db_path。
 * init 只记下 Context；getInstance 在首次调用及 closeDb 之后重新打开数据库。
 */
public abstract class MyDb extends RoomDatabase {

    // 数据库文件，备份/恢复直接复制此文件
    public static String db_path = Constant.DB + File.separator + "FastRun2_0.db";

    private static Context sContext;

    private static MyDb sInstance;

    public static void init(Context context) {
        // The application context is stored rather than the caller's, so the static field does not
        // keep a short-lived Activity alive.
        sContext = context.getApplicationContext();
    }

    public static synchronized MyDb getInstance() {
        if (sInstance == null) {
            // Creates the directory before Room opens the file, so SQLite can create the database
            // there on first use. mkdirs simply returns false when the directory already exists.
            new File(db_path).getParentFile().mkdirs();
            // 没有 Migration：版本升级时重建表
            sInstance = Room.databaseBuilder(sContext, MyDb.class, db_path)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    // 备份/恢复只复制 db_path 这一个文件：不用 WAL，提交的数据都在此文件中
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build();
        }
        return sInstance;
    }

    /**
     * 关闭数据库，之后 getInstance 重新打开（如备份/恢复数据库文件前）
     */
    public void closeDb() {
        synchronized (MyDb.class) {
            // The cache is cleared only if it still points at this object, so closing an old
            // instance does not discard a newer one opened after it.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        // close runs outside the lock; the next getInstance already sees null and builds a new
        // instance.
        close();
    }

    public abstract StudentDao studentDao();

    public abstract ScoreDao scoreDao();

    public abstract ScoreDetailDao scoreDetailDao();

    public abstract ProjectDao projectDao();

    public abstract MarkDao markDao();

    public abstract HardwareInfoDao hardwareInfoDao();
}
