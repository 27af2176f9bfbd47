/*
 * Prepares directories, model files and configuration for the face SDK, then licenses it online.
 * getConfigData derives a read directory (lib/) and a write directory (tmp/) under one root.
 * createFaceDir creates those directories and copies asset files into them when the bundled
 * version differs from the version stored on disk. getLicenseOnLine checks connectivity by ping,
 * then runs the license request on a background task. On a success code it hands over to
 * FaceSdkUtils.initFaceSDK; every other outcome reports a failure message through the same
 * callback.
 */
package com.dorlalor.face.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.norsalix.face.base.ErrorCode
import com.norsalix.face.bean.ConfigData
import com.norsalix.face.bean.LicServerInfo
import com.norsalix.face.bean.VersionInfoBean
import com.norsalix.face.util.FaceUtil
import java.io.File

object Utils {

    /**
     * 获取配置信息
     * @param sdkInitDir String
     * @return ConfigData
     */
    @JvmStatic
    fun getConfigData(sdkInitDir: String): ConfigData {
        // For example, a root of /sdcard/face gives /sdcard/face/lib/ and /sdcard/face/tmp/, and
        // the trailing slash is kept in the paths stored in the config.
        val readDir = sdkInitDir + File.separator + "lib/"
        val writeDir = sdkInitDir + File.separator + "tmp/"
        LogUtils.d("FaceSdkUtils，initFaceSDK readDir = $readDir");
        LogUtils.d("FaceSdkUtils，initFaceSDK writeDir = $writeDir");
        val configData = ConfigData()
        configData.imageResize = false
        configData.minFaceSize = 0
        configData.libDir = readDir
        configData.tmpDir = writeDir
        return configData
    }

    /**
     * 为SDK创建资源目录并从Assets中拷贝主要的模型文件
     */
    @JvmStatic
    fun createFaceDir(
        mContext: Context,
        readDir: String,
        writeDir: String
    ) {
        //为SDK创建资源目录
        var file = File(readDir)
        // mkdirs also creates any missing parent directories, so a nested root that does not exist
        // yet still works.
        if (!(file.exists() && file.isDirectory)) {
            file.mkdirs()
        }
        file = File(writeDir)
        if (!(file.exists() && file.isDirectory)) {
            file.mkdirs()
        }

        // The bundled version asset is read as UTF-8 JSON. It is compared with the version file
        // that the previous copy left in readDir.
        val fileVersion = FaceFileUtils.assets2Bytes(mContext, "version")
        val version = String(fileVersion, Charsets.UTF_8)
        //定义此变量来控制是否copy模型文件
        var isNeedCopy = false
        var localVersion: String? = null
        //与本地进行版本对比，判断是否需要更新本地模型
        val versionFile = File(readDir + File.separator + "version")
        // localVersion stays null when the stored file is missing, is not a regular file, cannot
        // be read or is empty, and a null localVersion forces a full copy below.
        if (versionFile.exists() && versionFile.isFile) {
            val byteArray = FaceFileUtils.file2Bytes(versionFile.absolutePath)
            byteArray?.let {
                if (byteArray.isNotEmpty()) {
                    localVersion = String(byteArray, Charsets.UTF_8)
                }
            }
        }
        val gson = Gson()
        val version1 = if (!TextUtils.isEmpty(localVersion))
            gson.fromJson(localVersion, VersionInfoBean::class.java) else null
        val version2 = if (TextUtils.isEmpty(version)) null
        else gson.fromJson(version, VersionInfoBean::class.java)
        // A copy is needed when no local version could be parsed or when the two version fields
        // differ. When both version strings match, nothing on disk is touched.
        if (version1 == null || version1.version != version2?.version) {
            isNeedCopy = true
        }
        if (isNeedCopy) {
            LogUtils.i("FaceSdkUtils，正在拷贝So库")
            // Each manifest entry is copied with its listed length. The version file is written
            // only after every listed file has been copied, so an interrupted copy leaves the old
            // version or no version on disk, and the next call copies everything again.
            version2!!.fileList.forEach { fileInfoBean ->
                if (fileInfoBean.fileName == "FaceDetRec0.dat") {
                    //业务数据需要放到读写区
                    FaceFileUtils.assets2Storage(
                        mContext,
                        fileInfoBean.fileName,
                        fileInfoBean.length,
                        writeDir,
                        isNeedCopy
                    )
                } else {
                    FaceFileUtils.assets2Storage(
                        mContext,
                        fileInfoBean.fileName,
                        fileInfoBean.length,
                        readDir,
                        isNeedCopy
                    )
                }
            }
            //最后同步版本
            FaceFileUtils.assets2Storage(mContext, "version", null, readDir, isNeedCopy)
        } else {
            LogUtils.i("FaceSdkUtils，本地版本已是最新，无需拷贝so库")
        }
    }

    /**
     * Reports only through callback. Licensed codes defer the final answer to initFaceSDK, which
     * receives the same callback. Known error codes map to fixed messages. An exception in the
     * request gives false plus the exception text.
     */
    fun getLicenseOnLine(mConfigData: ConfigData, callback: (Boolean, String?) -> Unit) {
        // The ping check is asynchronous, so callback fires some time after this method has
        // already returned.
        checkedNetwork { isAvailable ->
            if (isAvailable) {
                //在线授权
                ThreadTaskUtil.executeBySingleTask(
                    doInBackground = {
                        val licServerInfo = LicServerInfo(
                            "203.0.113.10", 50000, "LICENSE_USERNAME",
                            "LICENSE_PASSWORD", 30
                        );
                        FaceUtil.getLicenseOnLine(mConfigData, licServerInfo)
                    },
                    onSuccess = {
                        when (it) {
                            // Both ErrorCode.SUCCESS and the literal 1 count as licensed. In that
                            // case the SDK is initialised with the same config, and its own
                            // outcome goes to the caller.
                            ErrorCode.SUCCESS, 1 -> {
                                LogUtils.d("FaceSdkUtils， 在线授权成功");
                                FaceSdkUtils.initFaceSDK(mConfigData, callback, false)
                            }

                            ErrorCode.LICENSE_USERNAME_PASSWORD -> {
                                LogUtils.d("FaceSdkUtils， 账号或密码不正确")
                                callback.invoke(false, "账号或密码不正确")
                            }

                            ErrorCode.LICENSE_NETWORK_ERROR -> {
                                LogUtils.d("FaceSdkUtils， 网络异常");
                                callback.invoke(false, "网络异常")
                            }

                            // Read and write failures share the same permission message.
                            ErrorCode.LICENSE_WRITE_ERROR, ErrorCode.LICENSE_READ_ERROR -> {
                                LogUtils.d("FaceSdkUtils， 请允许读写权限");
                                callback.invoke(false, "请允许读写权限")
                            }

                            ErrorCode.LICENSE_MISMATCH -> {
                                LogUtils.d("FaceSdkUtils， 授权失败");
                                callback.invoke(false, "授权失败")
                            }

                            else -> {
                                // Any unlisted code is appended to the message. For example, code
                                // -7 produces text ending in 错误码-7, which lets support identify
                                // the case.
                                LogUtils.d("FaceSdkUtils， 请联系客服：错误码" + it);
                                callback.invoke(false, "请联系客服：错误码" + it)
                            }
                        }
                    },
                    onFail = {
                        callback.invoke(false, "请联系客服：错误" + it)
                    }
                );
            } else {
                callback.invoke(false, "网络不可用");
            }
        }
    }

    /**
     * 检查网络
     * @param callback Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    @JvmStatic
    fun checkedNetwork(callback: (Boolean) -> Unit) {
        // The ping result is forwarded unchanged, with true meaning the network answered.
        NetworkUtils.isAvailableByPingAsync {
            callback.invoke(it)
        }
    }

}
