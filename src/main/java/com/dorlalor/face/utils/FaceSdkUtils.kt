/*
 * Keeps an in-memory list of enrolled face templates and runs licensing, enrollment and
 * verification against it through FaceUtil. Initialization reads a ConfigData, creates its
 * directories and runs FaceUtil.init on a background task. When that fails and online licensing is
 * allowed, it falls back to an online license request. Templates reach the list from faceDetect
 * files on disk, from photos processed by createFaceEnrollByDir, or from addPersonInfo, and
 * savePersonFace writes them back as files named after their id. Both startFaceVerify overloads
 * convert I420 frames to BGR, check face count and liveness, extract one feature and compare it
 * with every stored template. Because all these paths share one list, verification only finds
 * people loaded before it runs.
 */
package com.dorlalor.face.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorlalor.face.FaceDetectManager
import com.dorlalor.face.bean.FaceEnrollEntry
import com.dorlalor.face.bean.FaceVerifyEntry
import com.ixvetro.YuvUtils
import com.norsalix.face.base.ErrorCode
import com.norsalix.face.bean.ConfigData
import com.norsalix.face.bean.FaceEnrollResult
import com.norsalix.face.bean.FacePos
import com.norsalix.face.bean.LicenseInfo
import com.norsalix.face.bean.PersonInfo
import com.norsalix.face.util.FaceUtil
import java.io.File
import java.nio.ByteBuffer
import java.util.Locale

object FaceSdkUtils {

    /**
     * Prefixed to log messages so that this object's entries can be told apart in the log.
     */
    const val TAG = "FaceSdkUtils，"

    /**
     * Shared template store, read and written from background tasks as well as from the caller's
     * thread. initFaceEnroll, addPersonInfo and the enrollment pass all check isExistFaceId before
     * adding, so entries added through them have distinct templateIds.
     */
    private val mPersonInfoList = mutableListOf<PersonInfo>()

    /**
     * Set while a license check runs so that a second initFaceSDK call is turned away instead of
     * starting another FaceUtil.init. Outside code can read it but only this object changes it.
     */
    var isSDKIniting = false
        private set

    /**目录路径*/
    private var mErrorDir = ""

    /**初始化人脸配置*/
    fun initFaceSDK(
        mContext: Context,
        sdkInitDir: String,
        errorDir: String = "",
        callback: ((Boolean, String?) -> Unit),
        isNetworkLicense: Boolean = true
    ) {
        // A call made during a running initialization gets an immediate false result with a busy
        // message and leaves the running work untouched.
        if (isSDKIniting) {
            callback.invoke(false, "正在初始化人脸识别...")
            return
        }
        isSDKIniting = true
        // Kept for startFaceVerify, which writes high-similarity templates into this directory. An
        // empty value makes it use its built-in default directory instead.
        mErrorDir = errorDir
        val configData = Utils.getConfigData(sdkInitDir)
        val libDir = configData.libDir
        val tmpDir = configData.tmpDir
        // The library and temporary directories named by the config are created before the SDK
        // overload below runs FaceUtil.init.
        Utils.createFaceDir(mContext, libDir, tmpDir)

        initFaceSDK(configData, callback, isNetworkLicense)
    }

    /**初始化人脸配置SDK*/
    fun initFaceSDK(
        configData: ConfigData, callback: ((Boolean, String?) -> Unit), isNetworkLicense: Boolean = true
    ) {
        // FaceUtil.init runs on a background task. The second block receives a code that is
        // compared with ErrorCode.SUCCESS, and the third block handles a thrown error. Both blocks
        // clear the flag at the end, so any outcome allows a new attempt.
        ThreadTaskUtil.executeBySingleTask({
            val licenseInfo = LicenseInfo()
            FaceUtil.init(configData, 1, licenseInfo)
        }, { code ->
            if (code == ErrorCode.SUCCESS) {
                LogUtils.d(TAG + "授权成功")
                callback.invoke(true, "授权成功")
            } else if (isNetworkLicense) {
                // When local licensing fails and online licensing is enabled, the same callback is
                // passed to getLicenseOnLine. isSDKIniting is still cleared right after this
                // hand-off.
                LogUtils.d(TAG + "获取授权失败，开启在线授权")
                Utils.getLicenseOnLine(configData, callback)
            } else {
                LogUtils.d("授权失败，请联系客服，错误码$code")
                callback.invoke(false, "授权失败，请联系客服，错误码$code")
            }
            isSDKIniting = false
        }, {
            LogUtils.d("授权失败，错误$it")
            callback.invoke(false, "授权失败，错误$it")
            isSDKIniting = false
        })

    }

    /**加载本地人脸特征*/
    fun initFaceEnroll(path: String = "", callback: ((Int) -> Unit)? = null) {
        // Rebuilds the list from scratch on a background task. The list is cleared first, so a
        // missing or empty directory leaves it empty and the callback gets 0.
        ThreadTaskUtil.executeBySingleTask({
            mPersonInfoList.clear()
            // An empty path falls back to the same fixed enrollment directory that savePersonFace
            // uses by default.
            val targetPath = if (path.isNotEmpty()) path else "/storage/emulated/0/JKKC_HOST/face/enroll"
            val dirPath = File(targetPath)
            //获取想要的文件夹的路径
            if (dirPath.exists() && dirPath.isDirectory) {
                // Only files whose extension is exactly faceDetect are read, and the match is
                // case-sensitive. The file's bytes become the template, and its name without
                // extension serves as both id and name; for example, S001.faceDetect becomes id
                // S001.
                dirPath.listFiles()?.forEach { file ->
                    if ("faceDetect" == FileUtils.getFileExtension(file)) {
                        val fileName: String = FileUtils.getFileNameNoExtension(file.name)
                        if (!isExistFaceId(fileName)) {
                            val personInfo = PersonInfo(
                                FileIOUtils.readFile2BytesByStream(file),
                                fileName,
                                fileName
                            )
                            //加载进设备
                            mPersonInfoList.add(personInfo)
                        }
                    }
                }
            }
        }, {
            // Runs after the loading block and reports how many templates the list now holds.
            callback?.invoke(mPersonInfoList.size)
        })
    }

    /**
     * Adds to memory only and ignores an entry whose templateId is already present. Nothing is
     * written to disk here.
     */
    fun addPersonInfo(personInfo: PersonInfo) {
        val faceId = personInfo.templateId
        if (isExistFaceId(faceId).not()) {
            mPersonInfoList.add(personInfo)
        }
    }

    /**
     * Empties the in-memory list even when the directory is missing, and returns true in that
     * case. Otherwise the result is whether FileUtils removed the files inside the directory; the
     * directory itself is not passed for deletion.
     */
    fun deletePersonInfo(pathDir: String): Boolean {
        mPersonInfoList.clear()
        val dirPath = File(pathDir)
        //获取想要的文件夹的路径
        if (dirPath.exists() && dirPath.isDirectory) {
            return FileUtils.deleteFilesInDir(dirPath)
        }
        return true
    }

    /**
     * Returns the shared list itself rather than a copy, so callers see later additions and
     * clears.
     */
    fun getPersonInfo(): List<PersonInfo> {
        return mPersonInfoList
    }

    /**
     * Scans the list in order by templateId, so one check costs up to one comparison per stored
     * template.
     */
    internal fun isExistFaceId(faceId: String): Boolean {
        mPersonInfoList.forEach {
            if (it.templateId == faceId) {
                return true
            }
        }
        return false
    }

    /**保存人脸特征*/
    fun savePersonFace(
        path: String = "",
        faceId: String?,
        faceEnroll: ByteArray?,
        callback: ((FaceEnrollEntry) -> Unit)? = null,
    ) {
        // Reports through the callback on the caller's thread. With a null callback the outcome
        // cannot be observed, which is how createFaceEnrollByDir calls it.
        val faceEnrollEntry = FaceEnrollEntry()
        // Checks run in a fixed order: a missing id gives 103, missing bytes give 101, an existing
        // file gives 104, and only then does the write decide between 10000 and 10001.
        if (faceId.isNullOrEmpty()) {
            faceEnrollEntry.state = 103
            faceEnrollEntry.reason = "人脸特征标识不能为空"
            callback?.invoke(faceEnrollEntry)
            return
        }
        if (faceEnroll == null) {
            faceEnrollEntry.state = 101
            faceEnrollEntry.reason = "人脸特征不能为空"
            callback?.invoke(faceEnrollEntry)
            return
        }
        val targetFilePath = path.ifEmpty {
            "/storage/emulated/0/JKKC_HOST/face/enroll"
        }
        // The file name is the id plus the faceDetect extension, the same form initFaceEnroll
        // reads back. For example, id S001 in directory D becomes D/S001.faceDetect.
        val outPath = File("${targetFilePath}/${faceId}.faceDetect")
        // An existing file is never overwritten, so saving the same id again returns 104 even if
        // the bytes differ.
        if (outPath.isFile && outPath.exists()) {
            faceEnrollEntry.state = 104
            faceEnrollEntry.reason = "人脸特征已存在，无需再次添加"
            callback?.invoke(faceEnrollEntry)
            return
        }
        if (FileIOUtils.writeFileFromBytesByStream(outPath, faceEnroll)) {
            faceEnrollEntry.state = 10000
            faceEnrollEntry.reason = "人脸特征保存成功"
            faceEnrollEntry.path = outPath.absolutePath
            // The name without extension equals faceId, so examNumber carries the id.
            faceEnrollEntry.examNumber = FileUtils.getFileNameNoExtension(outPath.name)
            faceEnrollEntry.faceArray = faceEnroll
        } else {
            faceEnrollEntry.state = 10001
            faceEnrollEntry.reason = "人脸特征保存失败"
            // A failed write can leave a partial file behind. It is removed so that a later save
            // of the same id is not refused with 104.
            outPath.delete()
        }
        callback?.invoke(faceEnrollEntry)
    }


    /**
     * Treats the copied buffer as four bytes per pixel, keeps the first three of each pixel in
     * reverse order and drops the fourth. For a 2x1 bitmap, 8 bytes become 6, and pixel bytes
     * [p0,p1,p2,p3] become [p2,p1,p0].
     */
    fun bitmap2BGR(bitmap: Bitmap): ByteArray {
        val numBytes = bitmap.byteCount
        // The buffer is sized to byteCount so that copyPixelsToBuffer fills it exactly and array()
        // returns only the pixel data.
        val byteBuffer = ByteBuffer.allocate(numBytes)
        bitmap.copyPixelsToBuffer(byteBuffer)
        val bytes = byteBuffer.array()
        val bgr = ByteArray(bytes.size / 4 * 3)
        for (i in 0 until (bytes.size / 4)) {
            val index = i * 3
            bgr[index + 2] = bytes[i * 4]
            bgr[index + 1] = bytes[i * 4 + 1]
            bgr[index + 0] = bytes[i * 4 + 2]
        }
        return bgr
    }

    /**获取照片目录，create人脸特征值*/
    fun createFaceEnrollByDir(
        photoDir: String,
        saveDir: String,
        progressCallback: ((String) -> Unit),
        entryCallback: ((Int, List<FaceEnrollEntry>) -> Unit)
    ) {
        // listFiles returns null for a missing path or a path that is not a directory, and that
        // null becomes an empty list. Both cases then take the single-entry -3 result below with a
        // count of 0.
        val dirPath = File(photoDir)
        val mFiles = dirPath.listFiles()?.toMutableList() ?: mutableListOf<File>()
        //获取想要的文件夹的路径
        if (!(dirPath.exists() && dirPath.isDirectory) || mFiles.isNullOrEmpty()) {
            val faceEnrollInfo = mutableListOf<FaceEnrollEntry>()
            val faceEnrollEntry = FaceEnrollEntry()
            faceEnrollEntry.state = -3
            faceEnrollEntry.reason = "本地不存在人脸"
            faceEnrollInfo.add(faceEnrollEntry)
            entryCallback.invoke(0, faceEnrollInfo)
        } else {
            // Files are processed one after another on a single background thread. Each failure
            // adds one entry, while a successful enrollment adds none.
            ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<List<FaceEnrollEntry>>() {
                override fun doInBackground(): List<FaceEnrollEntry> {
                    val faceEnrollInfo = mutableListOf<FaceEnrollEntry>()
                    mFiles.forEachIndexed { index, file ->
                        ThreadUtils.runOnUiThread {
                            progressCallback.invoke("正在生成人脸特征值${index + 1}/${mFiles.size}")
                        }
                        val photoArray = listOf("jpg", "png", "jpeg")
                        val fileNameNoExtension: String = FileUtils.getFileNameNoExtension(file.name)
                        val faceEnrollEntry = FaceEnrollEntry(fileNameNoExtension)
                        val extension: String = FileUtils.getFileExtension(file)
                        val suffix = extension.lowercase(Locale.ROOT)
                        // The duplicate check uses the in-memory list, so a photo named after an
                        // id already loaded is skipped before any decoding. Two photos with the
                        // same base name, such as A.jpg and A.png, enroll only the first one
                        // processed.
                        if (isExistFaceId(fileNameNoExtension)) {
                            faceEnrollEntry.state = -2
                            faceEnrollEntry.reason = "人脸特征已存在，无需再次添加"
                            faceEnrollInfo.add(faceEnrollEntry)
                            return@forEachIndexed
                        }
                        // Extensions are compared in lower case, so JPG and Jpeg are accepted. Any
                        // other extension, including the empty one of a subdirectory, gets -1.
                        if (photoArray.contains(suffix)) {
                            // decodeFile returns null when the file cannot be decoded. That case
                            // is recorded as state 5 for this file, and the loop moves on to the
                            // next one.
                            val decodeFile = BitmapFactory.decodeFile(file.absolutePath)
                            if (decodeFile == null) {//非图片则跳过
                                faceEnrollEntry.state = 5
                                faceEnrollEntry.reason = "非图片，请检查"
                                faceEnrollInfo.add(faceEnrollEntry)
                                return@forEachIndexed
                            }
                            // Conversion uses FaceDetectManager's routine. The BGR buffer,
                            // together with the bitmap's width and height, is then passed
                            // unchanged to detection, liveness and enrollment.
                            val bgrData = FaceDetectManager.bitmap2BGR(decodeFile)
                            val faceList = mutableListOf<FacePos>()
                            //人脸检测
                            val detectFace = FaceUtil.detectFace(
                                bgrData,
                                decodeFile.width,
                                decodeFile.height,
                                3,
                                faceList
                            )
                            // A photo goes on only when detectFace returns exactly 1. Both other
                            // outcomes end this file with an entry.
                            if (detectFace < 1) {//没检测到人脸
                                faceEnrollEntry.state = 1
                                faceEnrollEntry.reason = "检测不到人脸，请检查图片"
                                faceEnrollInfo.add(faceEnrollEntry)
                                return@forEachIndexed
                            } else if (detectFace > 1) {//检测到多个人脸
                                faceEnrollEntry.state = 2
                                faceEnrollEntry.reason = "图片中存在多个人脸，请检查图片"
                                faceEnrollInfo.add(faceEnrollEntry)
                                return@forEachIndexed
                            } else {//检测到一张人脸
                                val detectLiveColor = FaceUtil.detectLiveColor(
                                    bgrData,
                                    decodeFile.width,
                                    decodeFile.height,
                                    faceList
                                )
                                // A colour liveness score below 0.5 rejects the photo with state
                                // 3; a score of 0.49 fails and 0.5 passes.
                                if (detectLiveColor < 0.5f) {
                                    faceEnrollEntry.state = 3
                                    faceEnrollEntry.reason = "活体检测不通过，请检查图片"
                                    faceEnrollInfo.add(faceEnrollEntry)
                                    return@forEachIndexed
                                }
                                val faceEnrollList = mutableListOf<FaceEnrollResult>()
                                val deviceMinSize = 1
                                val threshold = 0.7f
                                //建模
                                val enrollCard = FaceUtil.enroll(
                                    bgrData,
                                    decodeFile.width,
                                    decodeFile.height,
                                    deviceMinSize,
                                    threshold,
                                    faceEnrollList
                                )
                                // When enroll returns 0, the first result's feature is added to
                                // memory and then saved to saveDir. savePersonFace gets no
                                // callback here, so a save refusal or failure adds no entry.
                                if (enrollCard == 0) {
                                    //获取特征值
                                    val rsFtr = faceEnrollList[0].rsFtr
                                    val personInfo =
                                        PersonInfo(rsFtr, fileNameNoExtension, fileNameNoExtension)
                                    //加载进设备
                                    addPersonInfo(personInfo)
                                    //保存人脸特征
                                    savePersonFace(
                                        saveDir,
                                        personInfo.templateId,
                                        personInfo.templateData
                                    )
                                } else {//生成特征失败
                                    // Any non-zero enroll code gives state 4. Only
                                    // ErrorCode.DETECT_NOT_FACE gets the no-face message; every
                                    // other code is put into the reason text.
                                    faceEnrollEntry.state = 4
                                    if (enrollCard == ErrorCode.DETECT_NOT_FACE) {
                                        faceEnrollEntry.reason = "检测不到人脸，请检查图片"
                                    } else {
                                        faceEnrollEntry.reason = "人脸建模失败，请检查图片，enrollCard = $enrollCard"
                                    }
                                    faceEnrollInfo.add(faceEnrollEntry)
                                    return@forEachIndexed
                                }
                            }
                        } else {
                            faceEnrollEntry.state = -1
                            faceEnrollEntry.reason = "当前文件${suffix}格式不支持"
                            faceEnrollInfo.add(faceEnrollEntry)
                        }
                    }
                    return faceEnrollInfo
                }

                override fun onSuccess(result: List<FaceEnrollEntry>) {
                    // Every file either adds exactly one entry or reaches the enroll-and-save
                    // step, so the first argument counts files that reached that step. For
                    // example, 10 files with 3 entries give 7.
                    entryCallback.invoke(mFiles.size - result.size, result)
                    cancel()
                }
            })
        }
    }

    /**
     * 采集红外、彩色生成特征值
     * @param colorYuv 彩色数据
     * @param infraredYuv 红外数据
     */
    @Synchronized
    fun startFaceVerify(
        colorYuv: ByteArray,
        infraredYuv: ByteArray,
        width: Int,
        height: Int,
        callback: ((FaceVerifyEntry) -> Unit)
    ) {
        // @Synchronized only guards the submission of the task. The work runs on the single-thread
        // executor, and the callback gets the result from onSuccess or onFail.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<FaceVerifyEntry>() {
            override fun doInBackground(): FaceVerifyEntry {
                //人脸搜索
                val entry = FaceVerifyEntry()
                // An empty template store returns 117 before any image work is done.
                if (mPersonInfoList.isEmpty()) {
                    //没有特征值
                    entry.state = 117
                    entry.reason = "请创建人脸特征库"
                    return entry
                }

                // Both frames are read as I420 with the same width and height and converted to BGR
                // before FaceUtil receives them.
                val colorFaceData = getBGRFaceData(colorYuv, width, height)
                /*****检测人脸数量*****/
                val trackIDList = mutableListOf<FacePos>()
                val detectFace = FaceUtil.detectFace(colorFaceData, width, height, 5, trackIDList)
                if (detectFace < 1) {
                    entry.state = 105
                    entry.reason = "未检测到人脸"
                    return entry
                } else if (detectFace > 1) {
                    entry.state = 106
                    entry.reason = "检测到多个人脸"
                    return entry
                }
                // Quality is read for the first entry returned, and the chain stops at the first
                // failing check in this order: brightness, occlusion, hat, blur, glasses. Any
                // non-zero brightness rejects the frame, so only 0 passes. The other limits are
                // strict: occlusion 70 passes and 71 fails. An empty list makes get(0) throw,
                // which ends in onFail.
                FaceUtil.getMoreFaceQuality(
                    colorFaceData, width, height, 1, trackIDList
                )?.get(0)
                    ?.let {
                        if (it.brightness < 0) {
                            entry.state = 108
                            entry.reason = "人脸亮度太暗"
                            return entry
                        } else if (it.brightness > 0) {
                            entry.state = 109
                            entry.reason = "人脸亮度太亮"
                            return entry
                        } else if (it.occlusion > 70) {
                            entry.state = 110
                            entry.reason = "人脸被遮挡"
                            return entry
                        } else if (it.hat > 50) {
                            entry.state = 111
                            entry.reason = "佩戴帽子"
                            return entry
                        } else if (it.blur > 70) {
                            entry.state = 112
                            entry.reason = "人脸太模糊"
                            return entry
                        } else if (it.glasses > 70) {
                            entry.state = 113
                            entry.reason = "配戴眼镜"
                            return entry
                        }
                    } ?: run {
                    entry.state = 107
                    entry.reason = "人脸质量检测失败"
                    return entry
                }
                //活体检测
                val detectLiveColor =
                    FaceUtil.detectLiveColor(colorFaceData, width, height, trackIDList)
                // Colour liveness must reach 0.5. After that, the infrared frame must show exactly
                // one face on its own, else 115, and pass detectLiveBW at the same threshold, else
                // 114.
                if (detectLiveColor < 0.5f) {
                    entry.state = 114
                    entry.reason = "活体检测失败"
                    return entry
                }

                //红外活体
                val trackIDListIR = mutableListOf<FacePos>()
                val faceDataBWIR = getBGRFaceData(infraredYuv, width, height)
                val detectFaceIR =
                    FaceUtil.detectFace(faceDataBWIR, width, height, 5, trackIDListIR)
                if (detectFaceIR != 1) {
                    entry.state = 115
                    entry.reason = "红外未检测到人脸"
                    return entry
                } else {
                    val detectLiveBW2 =
                        FaceUtil.detectLiveBW(faceDataBWIR, width, height, trackIDListIR)
                    if (detectLiveBW2 < 0.5f) {
                        entry.state = 114
                        entry.reason = "活体检测失败"
                        return entry
                    }
                }
                //特征值提取
                val faceEnrollResultList = mutableListOf<FaceEnrollResult>()
                val code = FaceUtil.enroll(
                    colorFaceData, width, height, 1, 0.7f, faceEnrollResultList
                )
                // Matching runs only when enroll returns 0 and produced at least one result; every
                // other case falls through to 116.
                if (0 == code && faceEnrollResultList.isNotEmpty()) {  // 成功

                    val results = mutableListOf<String>()
                    for (personInfo in mPersonInfoList) {
                        val faceId = personInfo.templateId
                        if (faceId.isNullOrEmpty()) continue
                        val arrayFace = personInfo.templateData
                        if (arrayFace == null) continue
                        val templateOneToOne = FaceUtil.templateOneToOne(
                            arrayFace, faceEnrollResultList[0].rsFtr
                        )
                        // Scores from 0.63 to 0.9 inclusive count as matches. A score above 0.9 is
                        // not added, but the stored template is written to the error directory
                        // under its id. For example, 0.9 matches, 0.91 is saved but not matched,
                        // and 0.62 is ignored. Every template is compared, so several ids can be
                        // returned.
                        if (templateOneToOne in 0.63f..0.9f) {
                            results.add(faceId)
                        }
                        if (templateOneToOne > 0.9f) {
                            //保存人脸特征
                            val path = mErrorDir.ifEmpty {
                                "/storage/emulated/0/JKKC_HOST/face/error"
                            }
                            val outPath = File(path)
                            // The directory is created when missing, and the write skips the
                            // existence check that savePersonFace makes.
                            if (outPath.exists().and(outPath.isDirectory).not()) {
                                outPath.mkdirs()
                            }
                            FileIOUtils.writeFileFromBytesByStream(
                                File("${path}/${personInfo.templateId}.faceDetect"),
                                personInfo.templateData
                            )
                        }
                    }
                    // Success is reported only with a non-empty list of ids and state 10000. State
                    // 118 means no template scored inside the matching range.
                    if (results.isEmpty()) {
                        entry.state = 118
                        entry.reason = "未匹配到人员"
                    } else {
                        entry.success = true
                        entry.state = 10000
                        entry.reason = ""
                        entry.results = results
                    }
                    return entry
                }
                entry.state = 116
                entry.reason = "人脸建模失败"
                return entry
            }

            // Passes the finished entry to the caller's callback and then cancels the task object.
            override fun onSuccess(result: FaceVerifyEntry) {
                callback.invoke(result)
                cancel()
            }

            // On an exception the callback gets an unsuccessful entry carrying the error message.
            override fun onFail(t: Throwable?) {
                super.onFail(t)
                val entry = FaceVerifyEntry()
                entry.reason = "人脸识别异常：${t?.message}"
                callback.invoke(entry)
                cancel()
            }
        })
    }

    /**
     * 仅采集彩色生成特征值
     * @param colorYuv 彩色数据
     */
    @JvmStatic
    @Synchronized
    fun startFaceVerify(colorYuv: ByteArray, width: Int, height: Int, callback: ((FaceVerifyEntry) -> Unit)) {

        // Follows the same single-thread flow as the two-camera overload, but with one colour
        // frame and no quality or infrared checks.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<FaceVerifyEntry>() {

            override fun doInBackground(): FaceVerifyEntry {
                // The conversion runs before the empty-store check, so an empty store still costs
                // one YUV-to-BGR pass.
                val colorFaceData: ByteArray = getBGRFaceData(colorYuv, width, height)
                val entry = FaceVerifyEntry()
                if (mPersonInfoList.isNullOrEmpty()) {
                    //没有特征值
                    LogUtils.d(TAG + "请创建人脸特征库")
                    entry.state = 117
                    entry.reason = "请创建人脸特征库"
                    return entry
                }
                val personList = mutableListOf<FacePos>()
                // detectFace receives 1 here, where the two-camera path passes 5, and the count
                // must still be exactly one.
                val detectFace = FaceUtil.detectFace(colorFaceData, width, height, 1, personList)
                if (detectFace < 1) {
                    LogUtils.d(TAG + "detectFace返回人脸数：${detectFace}")
                    entry.state = 105
                    entry.reason = "未检测到人脸"
                    return entry
                } else if (detectFace > 1) {
                    LogUtils.d(TAG + "detectFace返回人脸数：${detectFace}")
                    entry.state = 106
                    entry.reason = "检测到多个人脸"
                    return entry
                }

                if (FaceUtil.detectLiveColor(colorFaceData, width, height, personList) < 0.5f) {
                    // 彩色相机活体检测未通过，请再尝试。
                    LogUtils.d(TAG + "活体检测失败")
                    entry.state = 114
                    entry.reason = "活体检测失败"
                    return entry
                }
                //人脸特征值
                val enrollResultList = mutableListOf<FaceEnrollResult>()
                val code:Int = FaceUtil.enroll(colorFaceData, width, height, 1, 0.7f, enrollResultList)
                if (0 == code && !enrollResultList.isNullOrEmpty()) {  // 成功

                    val results = mutableListOf<String>()
                    for (personInfo in mPersonInfoList) {
                        val faceId = personInfo.templateId
                        if (faceId.isNullOrEmpty()) continue
                        val arrayFace = personInfo.templateData
                        if (arrayFace == null) continue
                        val templateOneToOne = FaceUtil.templateOneToOne(
                            arrayFace, enrollResultList[0].rsFtr
                        )
                        // Any score above 0.63 is a match with no upper bound, and nothing is
                        // written to the error directory. For example, 0.95 is returned as a match
                        // here.
                        if (templateOneToOne > 0.63f) {
                            LogUtils.d(TAG + "templateOneToOne人脸相似度：${templateOneToOne}，学号：${personInfo.templateId}")
                            results.add(personInfo.templateId)
                        }
                    }
                    if (results.isNullOrEmpty()) {
                        LogUtils.d(TAG + "未匹配到人员")
                        entry.state = 118
                        entry.reason = "未匹配到人员"
                    } else {
                        LogUtils.d(TAG + "匹配到人员${results}")
                        entry.success = true
                        entry.state = 10000
                        entry.reason = ""
                        entry.results = results
                    }
                    return entry
                }
                LogUtils.d(TAG + "enroll建模失败，错误码：${code}")
                entry.state = 116
                // An enroll failure or an empty result list gives 116, with a reason asking the
                // user to face the camera.
                entry.reason = "请正对摄像头"
                return entry
            }

            override fun onSuccess(entry: FaceVerifyEntry) {
                callback.invoke(entry)
                cancel()
            }

            // Handles errors the same way as the two-camera overload: the reason carries the
            // throwable's message, and the other fields stay as constructed.
            override fun onFail(t: Throwable?) {
                super.onFail(t)
                val entry = FaceVerifyEntry()
                entry.reason = "人脸识别异常：${t?.message}"
                callback.invoke(entry)
                cancel()
            }
        })
    }


    /**
     * Allocates three bytes per pixel for the BGR output, so 640x480 gives 921,600 bytes. The
     * input is read as I420, which holds width*height*3/2 bytes.
     */
    internal fun getBGRFaceData(yuvData: ByteArray, width: Int, height: Int): ByteArray {
        val colorFaceData = ByteArray(width * height * 3)
        YuvUtils.I420ToBGR(yuvData, colorFaceData, width, height)
        return colorFaceData
    }
}
