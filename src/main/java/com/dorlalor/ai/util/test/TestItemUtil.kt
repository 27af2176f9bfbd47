/*
 * Decides whether a click on a test item is a double click that adds a lap, and opens the
 * more-action dialog for an item. A click goes through a chain of checks first: the MMKV switch, a
 * finished item, an item not yet started, a run shorter than ignoreTimeMill, and less than 10 s
 * since the last lap. The first click that passes only stores its time and student number in the
 * object's shared fields. A second click on the same student within 500 ms calls mCallback with
 * the run time.
 */
package com.dorlalor.ai.util.test

import androidx.fragment.app.FragmentActivity
import com.dorlalor.ai.bean.TestItem
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil

//测试条目工具
object TestItemUtil {
    /**
     * Time and student number of the last click that did not complete a double click; shared by
     * every item because this is a singleton object.
     */
    private var mPerClickTime: Long = 0
    private var mPerClickNumber: String = ""
    @JvmStatic
    fun doubleClickAddCircle(
        mTestItem: TestItem,
        ignoreTimeMill: Long,
        mCallback: (mRunTime: Long) -> Unit
    ) {
        if (MMKVUtil.getIsDoubleAddCircle()){
            if (mTestItem.isFinish) {
                LogUtil.writeOperation("测试完成，点击条目mTestItem:[$mTestItem]忽略")
            } else {
                val mStartTime = mTestItem.mStartTime
                if (mStartTime == 0L) {
                    LogUtil.writeOperation("未开始测试，点击条目mTestItem:[$mTestItem]忽略")
                } else {
                    val mTime = System.currentTimeMillis()
                    val mRunTime = mTime - mStartTime
                    // Example: with ignoreTimeMill 60000, a click 45000 ms after the start is
                    // ignored.
                    if (mRunTime < ignoreTimeMill) {
                        LogUtil.writeOperation("跑步时间小于忽略时间，点击条目mTestItem:[$mTestItem]忽略")
                    } else {
                        //与前一次过圈时间只差小于10秒，忽略
                        val mLastTime = mTestItem.mLastTime
                        // mLastTime is an offset from mStartTime, so this is the time since the
                        // last lap; e.g. start 1000000, last 60000, now 1065000 gives 5000 ms,
                        // which is ignored.
                        if (mLastTime != 0L && (mTime - mLastTime - mStartTime) < 10 * 1000) {
                            LogUtil.writeOperation("与前一次过圈时间只差小于10秒，点击条目mTestItem:[$mTestItem]忽略")
                        } else {
                            val mDiffTime = mTime - mPerClickTime
                            // Both a matching student number and a gap under 500 ms are required;
                            // a click on a different student always falls to the else branch and
                            // restarts the pair.
                            if (mDiffTime < 500 && mTestItem.stuNum == mPerClickNumber) {
                                LogUtil.writeOperation("与前一次，点击的学号mNumber:[$mPerClickNumber]相同，" +
                                        "与前一次，点击时间之差mTime:[$mDiffTime]小于500毫秒，" +
                                        "本次点击条目mTestItem:[$mTestItem]，执行加圈操作已跑步mRunTime:[$mRunTime]毫秒")
                                mCallback.invoke(mRunTime)
                            } else {
                                mPerClickTime = mTime
                                mPerClickNumber = mTestItem.stuNum
                                LogUtil.writeOperation("本次点击的学号mNumber:[$mPerClickNumber]，时间mTime:[$mPerClickTime]")
                            }
                        }
                    }
                }
            }
        }else{
            LogUtil.writeOperation("未开启双击加圈功能，点击条目mTestItem:[$mTestItem]忽略")
        }

    }
    @JvmStatic
    fun showItemMoreActionDialog(
        mContext: FragmentActivity,
        mItemPosition: Int,
        items: MutableList<TestItem>,
        mCallback: (isSuccess: Boolean) -> Unit
    ) {
        val dialog = MoreActionDialog(mContext, mItemPosition, items, mCallback)
        dialog.show()
    }

}
