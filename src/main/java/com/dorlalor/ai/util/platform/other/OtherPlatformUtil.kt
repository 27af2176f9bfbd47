/*
 * Downloads the scoring standards for the current plan from the smart sports exam platform and
 * stores them in the local Mark table. getCloudMark refuses to run unless that platform is active.
 * Otherwise it passes an IMarkCallback to PlatformService, which turns each SmartSportsMark into a
 * Mark tagged with markFlag and shows progress in a MiniDialog. Each page is saved on the IO
 * dispatcher, and each save waits for the one before it, so only the last page reports success to
 * mCallback. When the login has expired, the user can log in again, and the whole sync starts
 * over.
 */
package com.dorlalor.ai.util.platform.other

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.zensatia.platform.bean.smartSport.SmartSportsMark
import com.zensatia.platform.callback.IMarkCallback
import com.zensatia.platform.platform.PlatformService
import com.zensatia.platform.request.smartSport.SmartSportsMarkRequest
import com.dorlalor.ai.R
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Mark
import com.lib.base.dialog.MiniDialog
import com.lib.base.util.log.WriterLocalUtils
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OtherPlatformUtil {
    /**
     * 从智慧体育考试平台同步评分标准
     */
    @JvmStatic
    fun getCloudMark(mContext: Context, markFlag: String, mCallback: (isSuccess: Boolean) -> Unit) {
        //智慧体育考试平台
        if (!PlatformManager.isSmartSportsPlatform()) {
            ToastUtils.showShort("智慧体育考试平台才允许同步评分标准")
            LogUtil.writeOperation("智慧体育考试平台才允许同步评分标准")
            // The caller gets false at once and no request is sent.
            mCallback(false)
            return
        }
        //同步评分标准
        val currentPlanCode = MMKVUtil.getCurrentPlanCode()
        // The callback methods share these locals across pages: syncSize adds up the rows
        // received, and lastSaveJob holds the most recent page save so the next one can wait for
        // it.
        var syncSize = 0
        var lastSaveJob: Job? = null
        val miniDialog = MiniDialog.getMiniDialog(mContext)
        PlatformService.getCloudMark(
            SmartSportsMarkRequest(MMKVUtil.getPlatformAuthToken())
                .apply {
                    planCode = currentPlanCode
                },
            object : IMarkCallback<Mark> {

                override fun doConvert(mMark: SmartSportsMark): Mark {
                    //转换等级
                    var level = ""
                    // The pattern keeps at most five decimals and drops trailing zeros, so 12.50
                    // becomes "12.5" and 3.0 becomes "3". A null value gives "".
                    val df = DecimalFormat("#.#####")
                    val subtotal = mMark.data?.let { df.format(it.toDouble()) } ?: ""
                    val total = mMark.score?.let { df.format(it.toDouble()) } ?: ""
                    // Height and weight is matched by item code or by item name, and its levels
                    // mean body shape, not grade. Any level outside 0–4 leaves level as "".
                    val isSpecialMark = mMark.itemCode == "E016" || mMark.itemName == "身高体重"
                    if (isSpecialMark) {
                        //身高体重等级
                        when (mMark.level) {
                            0, 1 -> level = "正常"
                            2 -> level = "低体重"
                            3 -> level = "超重"
                            4 -> level = "肥胖"
                        }
                    } else {
                        when (mMark.level) {
                            0 -> level = "满分"
                            1 -> level = "优秀"
                            2 -> level = "良好"
                            3 -> level = "及格"
                            4 -> level = "不及格"
                        }
                    }
                    // 项目特殊处理
                    val markName = when (mMark.itemName) {
                        "1000米" -> "1000米跑"
                        "800米" -> "800米跑"
                        else -> mMark.itemName
                    }
                    // The renamed run items above add "跑" to the name. Every Mark also carries the
                    // caller's markFlag, so rows can be told apart by where they came from.
                    return Mark(
                        mMark.gradeCode,
                        mMark.gender,
                        markName,
                        mMark.compare,
                        subtotal,
                        total,
                        level,
                        markFlag
                    )
                }

                override fun onStart() {
                    LogUtil.writeOperation("开始同步评分标准")
                    miniDialog.showDialog()
                }

                override fun onError(errorMessage: String) {
                    LogUtil.writeOperation("同步评分标准失败errorMessage:[$errorMessage]")
                    miniDialog.dismissDialog()
                    ToastUtils.showShort(errorMessage)
                    mCallback(false)
                }

                // The dialog is dismissed here, and again by the final page's save job once it has
                // written its rows.
                override fun onFinish() {
                    LogUtil.writeOperation("同步评分标准完成")
                    miniDialog.dismissDialog()
                }

                // Called once for each page that arrives. The list has already gone through
                // doConvert.
                override fun onGetMark(totalPage: Int, currentPage: Int, mMarkList: List<Mark>) {
                    syncSize += mMarkList.size
                    // When totalPage is 0 or less, no progress text is shown, but the page is
                    // still saved.
                    if (totalPage > 0) {
                        val progressTip = mContext.getString(
                            R.string.data_manager_mark_sync,
                            currentPage,
                            totalPage
                        )
                        miniDialog.showDialog(progressTip)
                    }
                    WriterLocalUtils.writeOperation("同步评分标准，totalPage:[$totalPage]，currentPage:[$currentPage]，同步[${mMarkList.size}]条")
                    //执行数据库保存
                    val previousSaveJob = lastSaveJob
                    // Each launch uses a new scope, so the join on the previous job is the only
                    // thing that keeps pages saving in the order they arrived. The completion step
                    // then runs only after all earlier pages are written.
                    lastSaveJob = CoroutineScope(Dispatchers.IO).launch {
                        previousSaveJob?.join()
                        MyDb.getInstance().markDao().saveAll(mMarkList)
                        // The sync counts as complete once currentPage reaches totalPage. For
                        // example, with totalPage 3 only page 3 finishes it, and with totalPage 0
                        // the first page does.
                        if (totalPage <= currentPage) {
                            WriterLocalUtils.writeOperation("同步评分标准，计划编码：$currentPlanCode，同步${syncSize}条")
                            LogUtil.writeOperation("同步评分标准完成，计划编码：$currentPlanCode，同步${syncSize}条评分标准")
                            // The dialog, the toast and mCallback run on the main thread after the
                            // last save.
                            withContext(Dispatchers.Main) {
                                miniDialog.dismissDialog()
                                val completeTip = mContext.getString(
                                    R.string.data_manager_mark_sync_count,
                                    syncSize
                                )
                                ToastUtils.showShort(completeTip)
                                mCallback(true)
                            }
                        }
                    }
                }

                // The sync stops here. The user is asked to log in again before anything is
                // retried.
                override fun onLoginExpired() {
                    miniDialog.dismissDialog()
                    WriterLocalUtils.writeOperation("同步评分标准，登录过期")
                    ToastUtils.showShort(R.string.platform_authentication_expired)
                    PlatformManager.showValidExpiredDialog(
                        mContext,
                        mContext.getString(R.string.platform_relogin4),
                        {
                            val platform = "智慧体育考试平台"
                            PlatformManager.showLoginPlatformDialog(mContext,
                                platform,
                                {
                                    WriterLocalUtils.writeOperation("同步评分标准，平台:[$platform]，认证成功，重新同步评分标准")
                                    // The same markFlag and mCallback are passed on, so the new
                                    // run delivers the final result to the original caller.
                                    getCloudMark(mContext, markFlag, mCallback)
                                },
                                {
                                    WriterLocalUtils.writeOperation("同步评分标准，平台:[$platform]，认证失败")
                                    // If the login fails, the caller gets false and no sync is
                                    // retried.
                                    mCallback(false)
                                })
                        }
                    )
                }
            })
    }
}
