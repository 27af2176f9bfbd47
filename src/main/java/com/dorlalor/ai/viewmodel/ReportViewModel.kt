/*
 * Backs a score report screen by reading a student and their score detail for one project from the
 * local database, and shows result, foul, ranking and test time as observable fields that start as
 * "--". queryRanking reads res, so queryStuScoreInfo must fill it with a found record first. RFID
 * reads arrive through an EventBus subscription that lives from onCreate to onDestroy, and their
 * exam number is written into the query dialog held in mDialog. Button clicks become LiveEventBus
 * posts on the "back", "save" and "stuQuery" channels.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.extend.showInputDialog
import com.dorlalor.ai.extend.showShort
import com.dorlalor.ai.rfid.DataEntity
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.ScoreDetail
import com.dorlalor.lib_rf2.util.RFIDUtil
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import com.lib.base.entry.Student
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import me.goldze.mvvmhabit.binding.command.BindingCommand
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ReportViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    private val DEFAULT_VALUE = "--"

    /**
     * Set by showCallback when the query dialog opens; while it is null, autoFillEt writes
     * nothing.
     */
    var mDialog: MaterialDialog? = null

    val res = ObservableField(DEFAULT_VALUE)

    val mFoul = ObservableField(DEFAULT_VALUE)

    val rankingField = ObservableField(DEFAULT_VALUE)

    val time = ObservableField(DEFAULT_VALUE)
    /**
     * 查询学生信息
     */
    fun queryStuInfo(examNumber: String, callback: (Student?) -> Unit) {
        callback(MyDb.getInstance().studentDao().getStudentByID(examNumber))
    }

    /**
     * 查询成绩
     */
    fun queryStuScoreInfo(
        examNumber: String,
        projectNum: String,
        callback: (ScoreDetail?) -> Unit
    ) {
        // On a miss, all four fields go back to "--", including rankingField, and callback is not
        // called, so callers hear nothing about an absent record.
        MyDb.getInstance().scoreDetailDao().getDetailByID(examNumber, projectNum).let {
            if (it != null) {
                res.set(it.achievement)
                mFoul.set(it.foul)
                time.set(it.testTime)
                callback(it)
            } else {
                res.set(DEFAULT_VALUE)
                mFoul.set(DEFAULT_VALUE)
                rankingField.set(DEFAULT_VALUE)
                time.set(DEFAULT_VALUE)
            }
        }
    }

    fun queryRanking(stu: Student, projectNum: String) {
        // Scores are fetched for the student's school, grade and class under the name mapped from
        // projectNum; the other arguments are fixed.
        val allScore = MyDb.getInstance().scoreDao().getAllScore(
            QueryHelper.getQuerySql(
                stu.schoolName,
                stu.gradeNumber,
                stu.className,
                ProjectUtil.getProNameByNum(projectNum),
                getContext()!!.getString(R.string.base_all),
                "全部",
                "全部",
                1,
                100,
                true
            )
        )
        // An achievement longer than five characters that contains ':' is cut to its first five
        // characters with ':' turned into '.', so "01:23.45" gives "01:23", then "01.23", then
        // 1.23. Any other string is parsed whole, so "12.5" gives 12.5, and a non-numeric string
        // makes toBigDecimal throw.
        val score: List<Float>? = allScore?.map {
            val achievement = it.score.achievement
            val sb = if (achievement.length > 5) {
                if (achievement.contains(":")) {
                    achievement
                } else {
                    null
                }
            } else {
                null
            }
            if (sb != null) {
                sb.substring(0, 5).replace(":", ".").toBigDecimal()
                    .toFloat()
            } else {
                it.score.achievement.toBigDecimal().toFloat()
            }
        }
        if (score.isNullOrEmpty()) {
            showShort(R.string.query_not_ranking)
            rankingField.set(DEFAULT_VALUE)
            return
        }
        // Sorts lowest first, so a shorter time ranks better; equal values stay adjacent.
        val sortedScore = score.sortedWith { o1, o2 ->
            if (o1 - o2 > 0) {
                1
            } else if (o1 == o2) {
                0
            } else {
                -1
            }
        }
        // The shown result gets the same conversion as the list, so both sides of the comparison
        // below come from the same parsing. This requires res to hold a numeric value, as set by
        // queryStuScoreInfo on a found record.
        val resValue = res.get()
        val sb = if (resValue != null) {
            if (resValue.length > 5) {
                if (resValue.contains(":")) {
                    resValue
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        val validateData = if (sb != null) {
            sb.substring(0, 5).replace(":", ".").toBigDecimal()
                .toFloat()
        } else {
            res.get()!!.toBigDecimal().toFloat()
        }
        // Rank is the 1-based position of the first matching value, so tied scores share a rank;
        // with no match, rankingField shows the default placeholder.
        rankingField.set(DEFAULT_VALUE)
        for (nubmer in sortedScore.withIndex()) {
            // Exact Float equality is enough here because both values come from the same
            // string-to-BigDecimal-to-Float path.
            if (nubmer.value == validateData) {
                rankingField.set((nubmer.index + 1).toString())
                break
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun onEventRFID(rfid: DataEntity) {
        // The raw card data is turned into a card number using the card format from stored
        // settings.
        val cardNum = RFIDUtil.getCardNum(rfid.data, SpUtils.getCardFormat())
        autoFillEt(isRfid = true, id = cardNum)
    }


    override fun onCreate() {
        // Registering is what lets onEventRFID receive DataEntity posts on the main thread;
        // onDestroy unregisters to stop them.
        EventBus.getDefault().register(this)
        super.onCreate()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * With no matching student, the raw id itself goes into the dialog instead of an exam number,
     * so the user can still see and edit it.
     */
    private fun autoFillEt(isRfid: Boolean = true, id: String) {
        val student = if (isRfid) {
            MyDb.getInstance().studentDao().getStudentByCardID(id)
        } else {
            MyDb.getInstance().studentDao().getStudentByIdentity(id)
        }
        mDialog?.inputEditText?.run {
            if (student == null) {
                setText(id)
            } else {
                setText(student.examNumber)
            }
        }
    }

    /**
     * The argument is the clicked view's id. Back and save post empty strings as signals, and the
     * text typed into the query dialog is posted on "stuQuery" for whichever observer does the
     * lookup.
     */
    val bindClick =
        BindingCommand<Int> { integer ->
            when (integer) {
                R.id.layout_tv_back -> LiveEventBus.get("back", String::class.java).post("")
                R.id.layout_tv_save -> LiveEventBus.get("save", String::class.java).post("")
                R.id.layout_tv_query -> {
                    showInputDialog(
                        getContext()!!.getString(R.string.query_num_query),
                        getContext()!!.getString(R.string.query_input_num),
                        hint = getContext()!!.getString(R.string.query_input_num),
                        showCallback = {
                            mDialog = it
                        },
                        callback = {
                            LiveEventBus.get("stuQuery", String::class.java).post(it)
                        })
                }
            }
        }
}
