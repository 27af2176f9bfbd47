/*
 * Runs a card-by-card workflow that writes each student's score onto their IC card and exposes the
 * progress to data binding. initHelper pairs scores with students to build the waiting list, shows
 * the dialog and starts card detection. A detected card stops detection, the card content is read,
 * the waiting entry with the same exam number is found, and the generated score blocks are
 * written. Every outcome, success or failure, ends by restarting detection, so the RFID manager
 * cycles through find, read and write. The waiting list, finished list and tip text are shared
 * with the dialog layout through the getters.
 */
package com.dorlalor.ai.util.writerCard

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.elvishew.xlog.XLog
import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.dorlalor.ai.interfaces.ICallback
import com.dorlalor.ai.rfid.RFIDManager
import com.dorlalor.ai.rfid.bean.LKFullCard
import com.dorlalor.ai.rfid.bean.LKFullCardContent
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.entry.Score
import com.lib.base.entry.Student
import com.lib.base.util.HexUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WriterHelper {

    /**
     * These are the entries still to be written. Both lists bind rows through the stuScore
     * variable but use different item layouts.
     */
    private val waitItems = ObservableArrayList<StudentAndScore>()
    private val waitBinding = ItemBinding.of<StudentAndScore>(BR.stuScore, R.layout.item_write_score_to_ic)

    private val finishItems = ObservableArrayList<StudentAndScore>()
    private val finishBinding = ItemBinding.of<StudentAndScore>(BR.stuScore, R.layout.item_finish_write_score_to_ic)

    /**
     * This is the status line shown in the dialog. Each stage of the find/read/write cycle
     * overwrites it.
     */
    private val mWriteCardTips = ObservableField<String>()

    private var mWriterDialog: WriteScoreToICCardDialog? = null

    /**
     * The listener is created on first use and reused on every later restart of detection.
     */
    private var findCardListener: RFIDManager.FindCardListener? = null

    private var readCardListener: RFIDManager.ReadCardListener<LKFullCard>? = null

    /**
     * 最新读到的卡号，用于防止多次读去同一张卡
     */
    private var latestCardNo = ""

    private var isCanRefreshTips = true

    /**
     * The dialog layout gets this helper as its helper variable and binds the lists and tip text
     * through these getters.
     */
    fun getWaitItems(): ObservableList<StudentAndScore> {
        return waitItems
    }

    fun getWaitBinding(): ItemBinding<StudentAndScore> {
        return waitBinding
    }

    fun getFinishItems(): ObservableList<StudentAndScore> {
        return finishItems
    }

    fun getFinishBinding(): ItemBinding<StudentAndScore> {
        return finishBinding
    }

    fun getMWriteCardTips(): ObservableField<String> {
        return mWriteCardTips
    }

    /**
     * 初始化, 读取所有学生,成绩列表, 加载dialog, 开启read card
     */
    fun initHelper(
        mContext: Context,
        scoreItems: List<Score>,
        studentItems: List<Student>
    ) {
        // The data is filled before the dialog is shown, so the dialog appears with its lists
        // already populated, and detection starts last.
        initData(scoreItems, studentItems)
        showWriteScoreDialog(mContext)

        startFindCard()
    }

    /**
     * 完成项目成绩写入后,回收所有资源
     */
    fun removeHelper() {
        RFIDManager.getInstance().stop()

        // The dialog is dismissed but the reference is kept, so a later initHelper shows the same
        // instance again.
        mWriterDialog?.dismiss()

        readCallback = null

        waitItems.clear()
        finishItems.clear()
    }

    /**
     * 处理手动结束项目写入成绩操作
     */
    fun onFinishWriter(view: View) {
        // While entries are still waiting, the user must confirm before ending. With an empty
        // list, everything is released at once.
        if (waitItems.isNotEmpty()) {
            showFinishConfirmDialog(view.context)
        } else {
            removeHelper()
        }
    }

    private fun showFinishConfirmDialog(mContext: Context) {
        DialogUtil.showCommonDialog(
            mContext,
            content = "当前还有学生未写入成绩，确定结束写入?",
            positiveCallback = {
                for (score: StudentAndScore in waitItems) {
                    // Each unwritten student is logged on its own before the resources are
                    // released.
                    LogUtil.writeOperation("手动结束写入成绩，学生[${score.studentName}](${score.score.examNumber})未写入")
                }
                removeHelper()
            }
        )
    }

    private fun showWriteScoreDialog(mContext: Context) {
        // The dialog is created only once. Later calls reuse it, even when they pass a different
        // context.
        if (mWriterDialog == null) {
            mWriterDialog = WriteScoreToICCardDialog(mContext, this@WriterHelper)
        }

        mWriterDialog?.show()
    }

    private fun initData(
        scoreItems: List<Score>,
        studentItems: List<Student>
    ) {
        waitItems.clear()
        finishItems.clear()

        mWriteCardTips.set("请放置IC卡写入成绩")

        // Matches are collected locally and added with one addAll, so observers get a single batch
        // insertion. Example: scores for A, B and C with students A and C give two waiting
        // entries, and B is dropped.
        val waitItems = arrayListOf<StudentAndScore>()
        scoreItems.forEach { score ->
            val student = studentItems.firstOrNull {
                it.examNumber == score.examNumber
            }
            if (student != null) {
                val scoreAndStudent = StudentAndScore()
                scoreAndStudent.score = score
                scoreAndStudent.studentName = student.studentName
                scoreAndStudent.sex = student.sex

                waitItems.add(scoreAndStudent)
            }
        }
        this@WriterHelper.waitItems.addAll(waitItems)
    }

    private fun startFindCard() {
        if (findCardListener == null) {
            findCardListener = object : RFIDManager.FindCardListener {
                override fun onFoundCard(cardNo: ByteArray?) {
                    XLog.e("Found card")
                    // The card number acts as a guard. While it is set, repeated detections are
                    // ignored, so a card left on the reader is not handled again until onNoCard
                    // clears it.
                    if (latestCardNo.isEmpty()) {
                        latestCardNo = HexUtil.byteToHex(cardNo)

                        mWriteCardTips.set("正在读卡...")

                        // Detection is stopped before the content read, so the two RFID operations
                        // do not run at once.
                        RFIDManager.getInstance().stop()

                        startReadCardContent()
                    }
                }

                override fun onNoCard() {
                    // When the card is removed the guard is cleared, so the next card placed, even
                    // the same one, is handled.
                    latestCardNo = ""
                    isCanRefreshTips = true
                    mWriteCardTips.set("请放置学生IC卡写入成绩...")
                }
            }
        }

        RFIDManager.getInstance().startReadCardNo(true, findCardListener)
    }

    private fun startReadCardContent() {
        if (readCardListener == null) {
            readCardListener = object : RFIDManager.ReadCardListener<LKFullCard> {
                override fun onStart() {
                    XLog.i("[%s] Start read card content.", TAG)
                }

                override fun onError(errorMessage: String?) {
                    XLog.e("[$TAG] Read card content error: $errorMessage")
                    mWriteCardTips.set("读卡失败:$errorMessage")
                    LogUtil.writeOperation("读卡失败:$errorMessage")

                    // After a failure, detection starts again. Because latestCardNo is still set,
                    // the card must be lifted and placed again before it is retried.
                    startFindCard()
                }

                override fun onSuccess(result: LKFullCard?) {
                    val cardContent = result!!.cardContent
                    XLog.e("[$TAG] Read card content success. Find student: ${cardContent.name}[${cardContent.examNumber}], $cardContent")

                    mWriteCardTips.set("正在写入学生 [${cardContent.name}] 成绩, 进度: 0%")
                    LogUtil.writeOperation("正在写入学生 [${cardContent.name}][${cardContent.examNumber}] 成绩, 进度: 0%")

                    writeScoreToICCard(cardContent)
                }
            }
        }
        RFIDManager.getInstance().startReadCardContent(LKFullCard(), false, false, readCardListener)
    }

    private fun writeScoreToICCard(cardContent: LKFullCardContent) {
        LogUtil.writeOperation("开始写入成绩，写入学生 [${cardContent.name}][${cardContent.examNumber}]")

        // Entries that were already written sit in finishItems and are not searched. A card
        // written earlier therefore gets the "not in list" message.
        val studentWillWriteScore = waitItems.firstOrNull {
            it.score.examNumber == cardContent.examNumber
        }

        if (studentWillWriteScore == null) {
            mWriteCardTips.set("学生 [${cardContent.name}] 不在待写入学生列表中")
            LogUtil.writeOperation("学生 [${cardContent.name}] 不在待写入学生列表中")

            startFindCard()
            return
        }

        // A non-null result is a text giving the reason the card cannot take this project's score,
        // and it is shown to the user.
        val checkResult = cardContent.checkIfCanWriteProjectScore(studentWillWriteScore.score.projectNum)

        if (checkResult != null) {
            mWriteCardTips.set("学生 [${cardContent.name}] 写入成绩失败:$checkResult")
            LogUtil.writeOperation("学生 [${cardContent.name}] 写入成绩失败:$checkResult")

            startFindCard()
            return
        }

        val lkFullCard = LKFullCard()
        // The score is converted to the time value that is written onto the card.
        val time = RunTestUtil.getTestAchievement3(studentWillWriteScore.score)

        lkFullCard.writeCardBlockList.clear()
        try {
            val writeScoreData = cardContent.generateWriteScoreData(studentWillWriteScore.score.projectNum, time, "分.秒")
            lkFullCard.writeCardBlockList.addAll(writeScoreData)
        } catch (e: Exception) {
            e.printStackTrace()
            mWriteCardTips.set("写入成绩失败:$e, ${e.message}")
            startFindCard()
            return
        }

        initWriteCardListener(cardContent, studentWillWriteScore, lkFullCard)
    }

    private fun initWriteCardListener(
        cardContent: LKFullCardContent,
        studentWillWriteScore: StudentAndScore,
        lkFullCard: LKFullCard
    ) {
        // A new listener is built for each write so it captures this card's content and this
        // student's entry.
        RFIDManager.getInstance().startWriteCardContent(lkFullCard, false, object : RFIDManager.WriteCardListener {
            override fun onProgress(progress: Int) {
                mWriteCardTips.set("正在写入学生 [${cardContent.name}] 成绩, 进度: $progress%")
            }

            override fun onStart() {
                XLog.i("[%s] Start write content.", TAG)
            }

            override fun onError(errorMessage: String?) {
                mWriteCardTips.set("学生 [${cardContent.name}] 成绩写入失败:$errorMessage.")
                LogUtil.writeOperation("学生 [${cardContent.name}] 成绩写入失败:$errorMessage.")

                startFindCard()
            }

            override fun onSuccess(result: Any?) {
                mWriteCardTips.set("学生 [${cardContent.name}] 成绩写入成功.")
                LogUtil.writeOperation("学生 [${cardContent.name}][${cardContent.examNumber}] 成绩写入成功.")

                // The entry is moved before detection restarts, so the same card cannot match it
                // again.
                finishWriteScore(studentWillWriteScore)

                startFindCard()
            }
        })
    }

    /**
     * 写入成绩成功后, 从待写入列表移到已写入列表
     */
    private fun finishWriteScore(studentWillWriteScore: StudentAndScore) {
        // Once the waiting list is empty, onFinishWriter releases everything without asking for
        // confirmation.
        waitItems.remove(studentWillWriteScore)
        finishItems.add(studentWillWriteScore)
    }

    companion object {
        const val TAG = "WriterHelper"
    }

    /**
     * This callback logs an exam number that has no waiting entry. removeHelper sets it to null.
     */
    private var readCallback: ICallback<String>? = object : ICallback<String> {
        override fun callback(t: String) {
            if (waitItems.none { t == it.score.examNumber }) {
                LogUtil.writeOperation("学号 [${t}] 不在待写入学生列表中")
            }
        }
    }
}
