/*
 * Holds one student's live state during a lap-based running test and exposes it to the UI through
 * observable fields. The init block copies fields from a Student, sets the lap count (3 for boys,
 * 2 otherwise, when qs is not a number) and picks a timer text format. Each lap crossing calls
 * calcAchievement with the milliseconds elapsed since mStartTime. That call counts down remaining
 * laps, records lap history and passing times, sets the row colour and, once no laps remain, fixes
 * endTime and logs the result. isPassPlay, isFinishPlay and getPlayTime supply voice
 * announcements, so mStartTime must be set before laps are counted.
 */
package com.dorlalor.ai.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dorlalor.ai.R
import com.dorlalor.ai.util.BeixinUtils
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.RunTestUtil
import com.dorlalor.ai.util.SpUtils
import com.lib.base.entry.Student
import com.lib.base.extend.minusOne
import com.xuexiang.xutil.XUtil
import com.xuexiang.xutil.resource.ResUtils
import com.zlylib.fileselectorlib.utils.DateUtils
import java.math.BigDecimal
import java.util.Date

/**
 * 测试项
 *
 */
class TestItem constructor(
    mStudent: Student,
    position: Int,
    mType: String,
    isShowScore:Boolean = false,
    mProjectName: String? = "") {
    //当前对象所代表的学生
    var mStudent:Student
    //当前学生的位置
    var position: Int
    //是否显示成绩
    var isShowScore: Boolean
    //项目名称
    var mProjectName: String?
    //是否完成
    var isFinish: Boolean = false
    //背心号
    var beixin: String =""
    //学号
    var stuNum  :String =""
    //姓名
    var name :String = ""
    //性别
    var sex :String = ""
    //开始时间
    var mStartTime :Long=0
    //结束时间
    private var endTime :Long=0

    var planId :String=""
    var grade :String =""
    var stuCode :String =""
    var localPath :String =""
    var studentPhoto :String =""
    //通过时间
    var passingTime: String? = null
    //圈数
    val mRunQs = ObservableInt()
    /**
     * Laps completed so far, recomputed on every lap as mMaxQs minus the laps still to run.
     */
    val mEndQs = ObservableInt()
    /**
     * Timer text: one of the two DEFAULT_TIME formats at first, then the result of
     * RunTestUtil.getShowStrTime or the abandon text; getPlayTime cuts it at fixed character
     * positions.
     */
    val mRunTiming = ObservableField<String>()
    //背景颜色
    val mBgColor = ObservableInt()
    //成绩等级图标
    val mScoreIcon = ObservableInt()
    //成绩
    val mScore =ObservableField<String>("--")
    //最大圈数
    var mMaxQs = 0
    //上次跑动时间
    var mLastTime :Long =0
    //跑完每一圈的成绩
    val qsHistory :MutableList<String> = mutableListOf()
    //测试项考核成绩类型，默认是0；2：弃考，4：异常
    var achievementType :Int = 0
    var exceptionReason: ObservableField<String> = ObservableField("")
    /**
     * When set, calcAchievement, isPassPlay and getPlayTime take their abandon branches instead of
     * counting laps.
     */
    var isAbandonTest: ObservableBoolean = ObservableBoolean(false)
    //标签卡号
    var cardNumber = ""
    //是否还需要完成播报
    private var isNeedFinishPlay = true
    //是否配置了剩余圈数播报
    private val isPlaySurplus = SpUtils.isPlaySurplus()
    /**
     * 获取结束时间
     */
    fun getEndTime():Long{
        // While endTime is still 0 the current time is returned, so an unfinished item reports
        // "now" as its end.
        return if (endTime ==0L) System.currentTimeMillis() else endTime
    }

    /**
     * 设置结束时间
     */
    fun setEndTime(mTime :Long){
        endTime = mTime
    }

    init {
        this.mStudent = mStudent
        this.position = position
        this.isShowScore = isShowScore
        this.mProjectName = mProjectName
        beixin =mStudent.number
        stuNum =mStudent.examNumber
        name =mStudent.studentName
        sex = mStudent.sex
        planId = mStudent.planId?:""
        grade =mStudent.gradeNumber
        stuCode =mStudent.studentCode?:""
        localPath =mStudent.localPath?:""
        //照片为空转为""
        studentPhoto =mStudent.studentPhoto?:""
        // The tag card number is derived from the vest number rather than read from the Student.
        cardNumber =BeixinUtils.getTagNumber(beixin)
        // Any qs that does not parse as an Int falls back to the default, e.g. "" gives 3 for a
        // boy and 2 for anyone else.
        val qs = mStudent.qs.toIntOrNull() ?: if(isBoy()) 3 else 2
        mRunQs.set(qs)
        //没有配置圈数时男生默认3圈，其他默认2圈
        mMaxQs =qs
        // Only the exact type "分:秒" gets the shorter format without the millisecond part.
        if(mType == "分:秒"){
            mRunTiming.set(DEFAULT_TIME)
        }else{
            mRunTiming.set(DEFAULT_TIME2)
        }

        mScoreIcon.set(0)
    }


    //性别文字，兼容数字与中文两种写法
     fun getSexStr():String{
        // Unknown codes pass through unchanged, so the result may be neither 男 nor 女.
        return  when(sex){
            "1"->"男"
            "男"->"男"
            "2"->"女"
            "女"->"女"
            else->sex
        }
    }

    fun isBoy():Boolean{
        return sex == "1" || sex == "男"
    }

    fun isGirl():Boolean{
        return sex == "2" || sex =="女"
    }

    /**
     * 判断当前圈是否需要播报剩余圈数，跑完第一圈时不播报（总圈数为2时除外）,return true需要播报剩几圈了
     */
    fun isPassPlay(): Boolean{
        //判断弃考
       return if(isAbandonTest.get()){
            false
        }else{
            val qs = mRunQs.get()
            //判断是否开启圈播报
            if(!isPlaySurplus){
                false
            }else{
                if(qs <=0 ){
                    false
                }else{
                    // Finished or negative lap counts never announce; otherwise the announcement
                    // is skipped only when the remaining laps equal mMaxQs.minusOne(), unless the
                    // test has exactly 2 laps.
                    mMaxQs.minusOne() != qs || mMaxQs == 2
                }
            }
        }
    }

    /**
     * 是否需要播报完成，完成后只返回一次true
     */
    fun isFinishPlay():Boolean{
        // This is a one-shot latch: the first call after isFinish becomes true returns true, and
        // every later call returns false because nothing here resets isNeedFinishPlay.
        val boolean = isFinish && isNeedFinishPlay
        if(boolean){
            //如果需要结束播报器，则把结束开关关闭
            isNeedFinishPlay = false
        }
        return boolean
    }

    /**
     *  播报语音用的分、秒string，弃考时返回弃考文字
     * 分或秒为00时省略该部分，其余去除首0后拼接"分"、"秒"；带毫秒时在末尾追加毫秒部分
     */
    fun getPlayTime():String{
        if(isAbandonTest.get()){
            return XUtil.getContext().getString(R.string.test_abandon)
        }else{
            val strBuilder = StringBuilder()
            val realTime = mRunTiming.get()!!
            // DEFAULT_TIME is 6 characters long, so a length above 6 means a millisecond part
            // follows the seconds at index 6.
            if(realTime.length > 6){
                val mTime_m = realTime.substring(0, 2)
                val mTime_s = mRunTiming.get()!!.substring(3,5)
                val mTime_ms = mRunTiming.get()!!.substring(6)
                when{
                    // For example, "01'05\"230" becomes "1分5秒230": the leading zeros are dropped
                    // and the 00 parts are omitted entirely.
                    mTime_m == "00"-> {}
                    mTime_m[0] != '0' ->{strBuilder.append(mTime_m).append("分")}
                    else ->{strBuilder.append(mTime_m[1]).append("分")}
                }
                when{
                    mTime_s == "00"-> {}
                    mTime_s[0] != '0' ->{strBuilder.append(mTime_s).append("秒")}
                    else ->{strBuilder.append(mTime_s[1]).append("秒")}
                }
                strBuilder.append(mTime_ms)
            }else{
                // For example, "00'30\"" becomes "30秒", and "00'00\"" yields an empty string.
                val mTime_m = realTime.substring(0, 2)
                val mTime_s = mRunTiming.get()!!.substring(3, 5)
                when{
                    mTime_m == "00" -> {}
                    mTime_m[0] != '0' -> {strBuilder.append(mTime_m).append("分")}
                    else -> {strBuilder.append(mTime_m[1]).append("分")}
                }
                when{
                    mTime_s == "00" -> {}
                    mTime_s[0] != '0' -> {strBuilder.append(mTime_s).append("秒")}
                    else -> {strBuilder.append(mTime_s[1]).append("秒")}
                }
            }
            return strBuilder.toString()
        }
    }

    //计算并成员变量记录成绩及成绩战况，返回当前成绩是否已完成全部圈数
    fun calcAchievement(mRunTime: Long): Boolean {
        if(isAbandonTest.get()){
            LogUtil.writeOperation("单人弃考，计算前成绩item:[$this]")
            // An abandoned item still gets an end time, start plus elapsed, so mLastTime below
            // equals mRunTime; laps and isFinish are left untouched.
            endTime = mRunTime + mStartTime
            LogUtil.writeOperation("姓名：[${name}]弃考，忽略本次成绩计算学号：[${stuNum}]，背心号：[${beixin}]，标签号：[${cardNumber}]，项目名称：[${mProjectName}]，开始时间：${DateUtils.formatDate(Date(mStartTime),"HH:mm:ss")}，弃考时间：${DateUtils.formatDate(Date(endTime),"HH:mm:ss")}")
            mRunTiming.set(XUtil.getContext().getString(R.string.test_abandon))
            //弃考成绩等于弃考时间减去开始时间毫秒数
            mLastTime = endTime - mStartTime
            mBgColor.set(ResUtils.getColor(R.color.end))
        }else{
            LogUtil.writeOperation("单人过圈，计算前成绩item:[$this]")
            // Every non-abandon call consumes one lap, and at zero or below the item is marked
            // finished, a flag that nothing here clears.
            val currentQs =  mRunQs.get().minusOne()
            val realTimeStr = RunTestUtil.getShowStrTime(mRunTime)
            //最后一个圈了
            if(currentQs <= 0){
                isFinish = true
                LogUtil.writeOperation("单人完成 学号：[${stuNum}]，姓名：[${name}]，背心号：[$beixin]，标签号：[$cardNumber]，项目名称：[${mProjectName}]，成绩：[${realTimeStr}]，开始时间：${DateUtils.formatDate(Date(mStartTime),"HH:mm:ss")}，结束时间：${DateUtils.formatDate(Date(System.currentTimeMillis()),"HH:mm:ss")}")
            }
            mRunTiming.set(realTimeStr)
            mLastTime = mRunTime
            mRunQs.set(currentQs)
            //显示圈速的成绩
            qsHistory.add(RunTestUtil.getRunningStrMSTime(mRunTime,"."))
            // For example, with mMaxQs 3 and currentQs 2, mEndQs becomes 1.
            mEndQs.set(mMaxQs - currentQs)

            //完成
            if(isFinish){
                // Fixing endTime here stops getEndTime from returning the current time.
                endTime = mStartTime + mRunTime
                mBgColor.set(ResUtils.getColor(R.color.end))
            }else{
                mBgColor.set(ResUtils.getColor(R.color.white))
            }

            //通过的时间,把每圈完成时间用#拼接记录起来
            passingTime = if(passingTime==null || passingTime?.isEmpty() == true){
                RunTestUtil.getShowCompleteStrTime(mRunTime)
            }else{
                "${passingTime}#${RunTestUtil.getShowCompleteStrTime(mRunTime)}"
            }
            LogUtil.writeOperation("单人过圈，计算后成绩item:[$this]")
        }
        //每次跑动结束记录成绩
        writeRunAchievement()
        //完成了-成功
        return isFinish
    }



     /**
      * Returns the time of the most recent lap as the difference between the last two cumulative
      * entries in qsHistory; a single entry is returned unchanged, and no entries gives "00.00".
      */
     fun getLastCircleTime():String{
        val realTimeArr = qsHistory
        return when (realTimeArr.size) {
            0 -> {
                "00.00"
            }
            1 -> {
                realTimeArr[0]
            }
            else -> {
                try{
                    val lastStr = realTimeArr[qsHistory.size -1]
                    val lastLastStr = realTimeArr[qsHistory.size -2]
                    val last = BigDecimal(lastStr)
                    // Each entry is read as minutes before the point and seconds in the two digits
                    // after it, e.g. "1.05" gives 65 s and "0.50" gives 50 s, so the lap is 15 s,
                    // or 15000 ms, before formatting.
                    val lastTime = (last.toInt() *60 + last.multiply(BigDecimal(100)).toInt() % 100).toLong()
                    val lastLast = BigDecimal(lastLastStr)
                    val lastLastTime =  lastLast.toInt() *60 + lastLast.multiply(BigDecimal(100)).toInt() % 100
                    RunTestUtil.getRunningStrMSTime((lastTime - lastLastTime) * 1000)
                }catch (e:Exception){
                    "00.00"
                }
            }
        }
    }



    //设置等级图片
     fun  setScoreIcon(scoreLevel: Int) {
        mScoreIcon.set(scoreLevel)
    }



    //测试项用时
     fun  getTestTime() = endTime - mStartTime

     fun getTestTimeStr(): String {
        return when(achievementType){
            // Type 2 shows the stored timer text, which the abandon branch sets to the abandon
            // string, and type 4 shows "异常".
            2 -> mRunTiming.get()?: "弃考"
            4 -> "异常"
            else -> {
                // getTestTime subtracts using the endTime field directly, not getEndTime, so the
                // value depends on endTime having been set.
                RunTestUtil.getRunningStrMSTime2(getTestTime(),".")
            }
        }
    }

    //完成后记录跑动成绩
    fun writeRunAchievement(){
        if(isFinish){
            // This is called at the end of every calcAchievement, but only finished items are
            // written, so each later call while finished writes again.
            LogUtil.writeRunAchievement(this)
        }
    }

    /**
     * Used in the operation log before and after each lap calculation to capture the full item
     * state.
     */
    override fun toString(): String {
        return "TestItem{" +
                "beixin='" + beixin + '\''.toString() +
                ", stuNum='" + stuNum + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", sex='" + sex + '\''.toString() +
                ", isFinish=" + isFinish +
                ", startTime=" + mStartTime +
                ", endTime=" + endTime +
                ", passingTime='" + passingTime + '\''.toString() +
                ", qs=" + mRunQs.get() +
                ", endQs=" + mEndQs.get() +
                ", maxQs=" + mMaxQs +
                ", qsHistory=" + qsHistory +
                ", mCardNumber=" + cardNumber +
                ", achievementType=" + achievementType +
                ", exceptionReason=" + exceptionReason.get() +
                ", isAbandonTest=" + isAbandonTest.get() +
                '}'.toString()
    }

    companion object{
        /**
         * The 6-character length of this constant is what getPlayTime's length check relies on to
         * tell the two formats apart.
         */
        const val DEFAULT_TIME = "00'00\""
    const val DEFAULT_TIME2 = "00'00\"000"
    }
}
