/*
 * Initializes the app's shared helpers and device libraries in one pass after InitApplicationTask,
 * in the written order: notifications, the utility library, the database, text-to-speech, the
 * sound pool, activity lifecycle callbacks, a global RxJava error handler, face recognition, RFID,
 * local file paths, Glide and finally the crash handler. Most steps receive
 * BaseApplication.getInstance() as their context, and the crash handler is given WelcomeActivity's
 * class. The task overrides neither needWait nor runOnMainThread.
 */
package com.dorlalor.ai.task

import com.blankj.utilcode.util.Utils
import com.crash.handler.CrashHandler
import com.zensatia.service.util.DeviceUtils
import com.zensatia.starter.task.Task
import com.dorlalor.ai.ui.WelcomeActivity
import com.dorlalor.ai.util.ActivityLifecycleCallbacksUtils
import com.dorlalor.ai.util.SoundManager
import com.dorlalor.lib.okao.face.OKAOFaceManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_rf2.rfId.RFIDManager
import com.dorlalor.lib_zcp.NotificationUtil
import com.lib.base.core.BaseApplication
import com.lib.base.util.GlideUtils
import com.lib.base.util.SystemTTS
import com.lib.base.util.log.WriterLocalUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import me.goldze.mvvmhabit.core.Constant

class InitUtilsTask : Task() {
    override fun dependsOn(): MutableList<Class<out Task>> {
        val list = ArrayList<Class<out Task>>()
        list.add(InitApplicationTask::class.java)
        return list
    }

    /**
     * Most calls below take BaseApplication.getInstance(), which is why dependsOn lists
     * InitApplicationTask; changing that dependency would let these calls run before the
     * application is handed over.
     */
    override fun run() {
        /**
         * 初始化第三方库
         */
        NotificationUtil.init(BaseApplication.getInstance())
        //init util utils库初始化
        Utils.init(BaseApplication.getInstance())
        //数据库初始化
        MyDb.init(BaseApplication.getInstance())
        //语音引擎初始化
        SystemTTS.initTTS(BaseApplication.getInstance())
        //声音初始化
        SoundManager.getSoundPool()
        //App生命周期管理
        ActivityLifecycleCallbacksUtils.initActivityLifecycleCallbacks(BaseApplication.getInstance())
        //RxJava3捕获异常处理，忽略未处理的异常
        RxJavaPlugins.setErrorHandler {
            // The empty lambda body drops every error RxJava routes here; with a handler set,
            // RxJava does not pass undeliverable errors on to the thread's uncaught exception
            // handler.
            throwable: Throwable? ->
        }
        //初始化人脸识别
        OKAOFaceManager.init(BaseApplication.getInstance(), Constant.FACE_OKAO)
        //RFID 初始化
        RFIDManager.getInstance().init()
        // 初始化写入文件的工具类
        WriterLocalUtils.initWritePath(Constant.TXT, Constant.LOG, Constant.SCORE, DeviceUtils.getUniqueDeviceId())
        //注册glide
        GlideUtils.glideRegistry()
        //异常捕获
        CrashHandler.getInstance().init(BaseApplication.getInstance(), true, //日志为调试模式
            true, //保存日志文件
            0L, //日志补传
            WelcomeActivity::class.java)
    }
}
