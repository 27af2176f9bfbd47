package com.zensatia.service.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zensatia.service.db.dao.HardwareInfoDao

/**
 * @describe : 数据库类
 */
abstract class EteDatabase : RoomDatabase() {

    companion object {
        private const val TAG = "EteDatabase"
        private var mDatabasePath: String = ""
        private var mDatabasePwd: String = ""
        private var mEteDatabase: EteDatabase? = null
        private var mApp: Application? = null
        private var isInit = false

        @JvmStatic
        @JvmOverloads
        fun init(application: Application, mDBPath: String, mPwd: String = "") {
            // Later init calls are ignored, so the first application and path stay in use for the
            // life of the process.
            if (isInit) {
                return
            }
            mApp = application
            // A fixed file name is appended to the given directory, e.g. "/data/x" becomes
            // "/data/x/EteServiceDb.db".
            this.mDatabasePath = "$mDBPath/EteServiceDb.db"
            this.mDatabasePwd = mPwd
            isInit = true
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): EteDatabase {
            if (mEteDatabase == null) {
                mEteDatabase = Room.databaseBuilder(mApp!!, EteDatabase::class.java, mDatabasePath)
                        .allowMainThreadQueries() // 允许主线程操作
                        .addMigrations()
                        .build()
                // 关闭内存加密
                val supportSQLiteDatabase = mEteDatabase!!.openHelper.writableDatabase
                supportSQLiteDatabase.execSQL("PRAGMA cipher_memory_security = OFF;")
            }
            return mEteDatabase!!
        }
    }

    /**
     * Acts on the shared companion instance, not only on this object, and resets it to null even
     * when it is already closed.
     */
    fun closeDb() {
        if (mEteDatabase != null) {
            if (mEteDatabase!!.isOpen) {
                mEteDatabase!!.openHelper.close()
            }
            mEteDatabase = null
        }
    }

    abstract val hardwareInfoDao: HardwareInfoDao

}
