/*
 * Runs batch face registration from a photo directory on a background thread, using the one
 * RegisterProcessor held here. createRegisterProcessor must succeed first, which needs storage
 * permission. createFaceEnrollByDir checks the directory, posts an initial progress text and hands
 * off to executeTask. That task re-initialises the album and enrols the file named by each
 * requested exam number, posting progress on the UI thread. It then asks IdentifyUtil to refresh
 * its album. entryCallback receives the successes (state 0) and the failures as two lists; both
 * are empty when there is no processor or the task fails.
 */
package com.dorlalor.lib.okao.face.processor.regiser

import android.Manifest

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.lib.okao.face.DETECTION_DETECTION_THRESHOLD
import com.dorlalor.lib.okao.face.DETECTION_PHOTO_MAX_SIZE
import com.dorlalor.lib.okao.face.DETECTION_PHOTO_MIN_SIZE
import com.dorlalor.lib.okao.face.ENROLL_FILE_NO_EXISTS
import com.dorlalor.lib.okao.face.entry.FaceEntry
import com.dorlalor.lib.okao.face.processor.identify.IdentifyUtil

import java.io.File

object RegisterUtil {

    /**
     * The shared processor; it is null until created and reset by deleteRegisterProcessor.
     */
    private var mProcessor: RegisterProcessor? = null

    @JvmStatic
    fun createRegisterProcessor() {
        // Creates the processor with the default threshold and width limits.
        createRegisterProcessor(
            DETECTION_DETECTION_THRESHOLD, DETECTION_PHOTO_MIN_SIZE, DETECTION_PHOTO_MAX_SIZE
        )
    }

    @JvmStatic
    fun createRegisterProcessor(mThreshold: Int, minWidth: Int, maxWidth: Int) {
        // Both read and write storage must be granted. Otherwise only a toast appears and no
        // processor exists, so later enroll calls report two empty lists.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showShort("请允许存储权限")
            return
        }
        if (mProcessor == null) {
            LogUtils.d("创建人脸注册处理器")
            mProcessor = RegisterProcessor(mThreshold, minWidth, maxWidth)
            mProcessor?.createHandle()
        } else {
            LogUtils.d("更新人脸注册处理器")
            // An existing processor keeps its handle; only its limits change.
            mProcessor?.updateConfig(mThreshold, minWidth, maxWidth)
        }
    }

    @JvmStatic
    fun deleteRegisterProcessor() {
        // Frees the handle before dropping the reference, so the next create call builds a new
        // processor.
        mProcessor?.deleteHandle()
        mProcessor = null
    }

    @JvmStatic
    fun createFaceEnrollByDir(
        photoDir: String,
        convertList: List<String> = ArrayList(),
        progressCallback: ((String) -> Unit),
        entryCallback: ((List<FaceEntry>, List<FaceEntry>) -> Unit)
    ) {
        // With no processor, both lists are empty and progressCallback is never called.
        if (mProcessor == null) {
            entryCallback.invoke(emptyList(), emptyList())
            return
        }
        val mFile = File(photoDir)
        // listFiles returns null for a missing path or a non-directory, which is mapped to an
        // empty list.
        val mFiles = mFile.listFiles()?.toMutableList() ?: ArrayList<File>()
        // Any of these cases yields a single failure entry with ENROLL_FILE_NO_EXISTS, and no
        // progress is reported.
        if (!mFile.exists() || !mFile.isDirectory || mFile.isHidden || mFiles.isNullOrEmpty()) {
            val mEntry = FaceEntry()
            mEntry.state = ENROLL_FILE_NO_EXISTS
            mEntry.result = "路径:" + photoDir + "\n不存在人脸"
            entryCallback.invoke(emptyList(), listOf(mEntry))
            return
        }

        // Progress counts requested exam numbers, not files: three numbers give "0/3".
        progressCallback.invoke("正在生成人脸特征值0/" + convertList.size)
        // Returns immediately; the results arrive later through the callbacks.
        executeTask(mFiles, convertList, progressCallback, entryCallback)
    }

    @JvmStatic
    private fun executeTask(
        mFiles: List<File>,
        convertList: List<String>,
        progressCallback: (String) -> Unit,
        entryCallback: (List<FaceEntry>, List<FaceEntry>) -> Unit,
    ) {
        // executeBySingle runs work on a single-thread pool, so batches run one after another.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<MutableList<FaceEntry>>() {
            override fun doInBackground(): MutableList<FaceEntry> {
                // The album is re-initialised once, before any enrolment in this batch.
                mProcessor!!.frMain?.initFaceAlbum()
                val mFileList = mFiles.filter { it.isFile && !it.isHidden }
                val mFaceEntryList = ArrayList<FaceEntry>()
                // The names parallel mFileList index for index, so indexOf on a name finds its
                // file. For duplicate names the first file wins. With names [a, b] and exam number
                // "b", index 1 selects the second file.
                val mFilePathList = mFileList.map(FileUtils::getFileNameNoExtension).toMutableList()
                // The output follows convertList order, with one entry per exam number; files not
                // named in convertList are ignored.
                convertList.forEachIndexed { index, examNumber ->
                    ThreadUtils.runOnUiThread { progressCallback.invoke("正在生成人脸特征值${index + 1}/${convertList.size}") }
                    if (mFilePathList.contains(examNumber)) {
                        val mFile = mFileList.getOrNull(mFilePathList.indexOf(examNumber))
                        if (mFile != null) {
                            val mFaceEntry = mProcessor?.executeEnroll(mFile)
                            LogUtils.d("人脸特征值处理结果mFaceEntry = $mFaceEntry")
                            mFaceEntry?.let {
                                mFaceEntryList.add(it)
                            }
                        } else {
                            mFaceEntryList.add(FaceEntry().apply {
                                state = -12
                                result = "未找到此学员人脸"
                                this.examNumber = examNumber
                            })
                        }
                    } else {
                        // An exam number with no matching file still gets a failure entry with
                        // state -12, so it is counted among the failures.
                        mFaceEntryList.add(FaceEntry().apply {
                            state = -12
                            result = "本地不存在此学员人脸"
                            this.examNumber = examNumber
                        })
                    }
                }
                // The refresh runs once, after the whole batch.
                IdentifyUtil.refreshAlbum()
                return mFaceEntryList
            }

            override fun onSuccess(result: MutableList<FaceEntry>) {
                // Only state exactly 0 counts as success. Any other value, including -12 and the
                // rejection states, counts as a failure.
                val error = result.filter { it.state != 0 }.toMutableList()
                val success = result.filter { it.state == 0 }.toMutableList()
                LogUtils.d("生成人脸特征成功数量success = ${success.size} 失败数量fail = ${error.size} 失败列表list = $error")
                entryCallback.invoke(success, error)
                cancel()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                LogUtils.d("生成人脸特征失败：error:[${t?.message}]")
                // On failure no partial results are passed on; both lists are empty.
                entryCallback.invoke(ArrayList(), ArrayList())
                cancel()
            }

        })
    }

}
