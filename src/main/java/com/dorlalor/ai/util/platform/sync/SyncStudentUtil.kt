/*
 * Lets the user pick a project and a plan code, then pulls the student list for them from the sync
 * platform saved in preferences and stores each page in the local database. The public syncStudent
 * checks the network and the platform, shows the project sheet and the plan code input, then hands
 * the chosen codes to the private syncStudent. The private syncStudent builds a platform-specific
 * request and reacts to PlatformService callbacks, saving pages on a single-task thread. The last
 * page reports success and a total count back up the chain, where a toast is shown and the
 * progress dialog closed. The platform field is shared state: isSyncStudent sets it, and request
 * building and logging read it.
 */
package com.dorlalor.ai.util.platform.sync

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zensatia.platform.bean.StudentInfo
import com.zensatia.platform.callback.SyncStudentCallback
import com.zensatia.platform.platform.PlatformService
import com.zensatia.platform.request.BaseRequest
import com.zensatia.platform.request.jkkc.JKKCSyncStudentRequest
import com.zensatia.platform.request.smartSport.SmartSportsSyncStudentRequest
import com.zensatia.platform.request.testCloud.TestCloudSyncStudentRequest
import com.dorlalor.ai.R
import com.dorlalor.ai.util.DialogUtil
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.util.SpUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.platform.login.LoginPlatformUtil
import com.dorlalor.lib_db.MyDb
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.extend.isNotNullOrEmpty
import com.lib.base.util.ThreadTaskUtil
import com.lib.base.util.log.WriterLocalUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import me.goldze.mvvmhabit.utils.NetworkUtil

object SyncStudentUtil {

    /**
     * Set from preferences in isSyncStudent and read by generateSyncStudentRequest, where its
     * value picks the request type; a value matching no branch yields a null request.
     */
    var platform = ""

    /**
     * Returns without calling callback when the network or platform check fails; otherwise
     * callback runs after a sync run ends in success or failure.
     */
    fun syncStudent(mContext: Context, callback: () -> Unit) {
        if (!isSyncStudent()) return
        showSyncProjectDialog(mContext) { proCode, planCode ->
            val miniDialog = MiniDialog.getMiniDialog(mContext, false)
            // Code E000 is split into two chained runs, E001 then E002, sharing one dialog. The
            // second starts only if the first succeeded, and their counts are added: 120 and 115
            // give a toast for 235.
            if (proCode == "E000") {
                syncStudent(mContext, miniDialog, "E001", planCode) { isSuccess, boyCount ->
                    if (isSuccess) {
                        syncStudent(mContext, miniDialog, "E002", planCode) { isGirlSuccess, girlCount ->
                            if (isGirlSuccess) {
                                showSyncResult(boyCount + girlCount, miniDialog, callback)
                            } else {
                                miniDialog.dismissDialog()
                                callback.invoke()
                            }
                        }
                    } else {
                        // A failed first run skips the second run entirely.
                        miniDialog.dismissDialog()
                        callback.invoke()
                    }
                }
            } else {
                syncStudent(mContext, miniDialog, proCode, planCode) { isSuccess, count ->
                    if (isSuccess) {
                        showSyncResult(count, miniDialog, callback)
                    } else {
                        miniDialog.dismissDialog()
                        callback.invoke()
                    }
                }
            }
        }
    }

    /**
     * The count is the sum of page sizes received, not of rows actually stored, so a positive
     * count can follow a failed save.
     */
    private fun showSyncResult(count: Int, miniDialog: MiniDialog, callback: () -> Unit) {
        if (count > 0) {
            ToastUtils.showShort("同步到${count}人")
        } else {
            ToastUtils.showShort(R.string.data_manager_not_stu)
        }
        miniDialog.dismissDialog()
        callback.invoke()
    }

    /**
     * 同步学生名单
     * @param mContext Context
     * @param syncingDialog MiniDialog
     * @param proCode String
     * @param planCode String
     * @param callback Function2<Boolean, Int, Unit>
     */
    private fun syncStudent(mContext: Context, syncingDialog: MiniDialog, proCode: String, planCode: String,
                            callback: (Boolean, Int) -> Unit) {
        // Null means the saved platform matches none of the names handled in
        // generateSyncStudentRequest.
        val request = generateSyncStudentRequest(planCode, proCode)
        if (request == null) {
            ToastUtils.showShort(R.string.base_not_support_operator)
            return
        }
        // These locals are captured by the callback object and build up over all pages of this one
        // run; a rerun after login starts with fresh ones.
        var syncSize = 0
        var saveFailed = false

        // Saved before the request so the input dialog offers this plan code as its default next
        // time.
        MMKVUtil.putCurrentPlanCode(planCode)
        PlatformService.syncStudent(request, object : SyncStudentCallback<Student> {
            // Maps each platform record into the local Student type through convertStudent.
            override fun doConvert(studentInfo: StudentInfo): Student {
                return convertStudent(studentInfo)
            }

            override fun onStart() {
                syncingDialog.showDialog("同步名单")
            }

            override fun onFinish() {
            }

            // Reports failure with the count of students received so far; the progress dialog is
            // closed by the caller's failure branch.
            override fun onError(errorMessage: String) {
                ToastUtils.showShort("同步名单失败:$errorMessage")
                WriterLocalUtils.writeOperation("同步名单失败:$errorMessage 项目编码:[$proCode] 计划编码:[$planCode]")
                callback.invoke(false, syncSize)
            }

            override fun onSyncedStudent(totalPage: Int, currentPage: Int, studentList: List<Student>) {
                // Counted on receipt, before the page is written, so the total includes pages
                // whose save later fails.
                syncSize += studentList.size
                // Progress text is shown only when the platform reports a page count. E001 and
                // E002 use their own string resources, and page 2 of 5 fills the two placeholders
                // with "2" and "5".
                if (totalPage > 0) {
                    val msg = when (proCode) {
                        "E001" -> {
                            Utils.getApp().getString(R.string.base_syn_student_tips_boy, currentPage.toString(), totalPage.toString())
                        }

                        "E002" -> {
                            Utils.getApp().getString(R.string.base_syn_student_tips2_girl, currentPage.toString(), totalPage.toString())
                        }

                        else -> {
                            Utils.getApp().getString(R.string.base_syn_student_tips, currentPage.toString(), totalPage.toString())
                        }
                    }
                    syncingDialog.showDialog(msg)
                }
                // Pages are written one after another on the single-task thread, so when the last
                // page's write ends every earlier page is stored or has set saveFailed.
                ThreadTaskUtil.executeBySingleTask({
                    MyDb.getInstance().studentDao().saveAll(studentList)
                }, {
                    // Only the final page reports back. With totalPage 3, pages 1 and 2 just save
                    // and page 3 passes the sum; a totalPage of 0 makes the first page count as
                    // last.
                    if (totalPage <= currentPage) {
                        WriterLocalUtils.writeOperation("平台：$platform，计划编码：$planCode，同步名单成功, 共${syncSize}人")
                        callback.invoke(!saveFailed, syncSize)
                    }
                }) { e: String ->
                    WriterLocalUtils.writeOperation("平台：$platform，计划编码：$planCode，同步名单失败error:[$e]")
                    // 保存失败时，最后一页按失败回调
                    saveFailed = true
                    // A failure on an earlier page reaches the caller through saveFailed when the
                    // last page's save succeeds; a failure on the last page reports here.
                    if (totalPage <= currentPage) {
                        callback.invoke(false, syncSize)
                    }
                }
            }

            override fun onLoginExpired() {
                // Closes the dialog and asks the user to log in again; after a successful login
                // the same sync reruns with the same dialog, codes and callback.
                syncingDialog.dismissDialog()
                ToastUtils.showShort(R.string.platform_authentication_expired)
                WriterLocalUtils.writeOperation("平台：$platform，认证失效")
                val title = mContext.getString(R.string.platform_relogin)
                PlatformManager.showValidExpiredDialog(mContext, title) {
                    LoginPlatformUtil.showLoginPlatformDialog(mContext, platform, {
                        WriterLocalUtils.writeOperation("平台：$platform，认证成功，重新同步名单")
                        syncStudent(mContext, syncingDialog, proCode, planCode, callback)
                    }, { WriterLocalUtils.writeOperation("平台：$platform，认证失败") })
                }
            }

        })
    }

    @JvmStatic
    private fun convertStudent(studentInfo: StudentInfo): Student {
        // Copies fields one to one. A null school name, class name or class number becomes an
        // empty string, and the other fields are passed as received.
        val student = Student()
        //格式化学生信息
        student.setSchoolName(studentInfo.schoolName ?: "")
        student.setGradeNumber(studentInfo.gradeNumber)
        student.setClassName(studentInfo.className ?: "")
        student.setClassNo(studentInfo.classNo ?: "")
        student.setExamNumber(studentInfo.examNumber)
        student.setStudentName(studentInfo.name) //学生名称
        student.setSex(studentInfo.sex)
        student.setPlanId(studentInfo.planId)
        student.setStudentCode(studentInfo.studentCode) //学号
        student.setCardid(studentInfo.icCardNumber)
        student.setIdentityNumber(studentInfo.identityNumber)
        student.setBirthday(studentInfo.birthday)
        student.setStudentFrom(studentInfo.studentFrom)
        student.setHomeAddress(studentInfo.homeAddress)
        student.setStudentPhoto(studentInfo.avatar)
        return student
    }

    /**
     * generate  request
     *
     * @param planCode
     * @param projectNum
     * @return BaseRequest or null
     */
    @JvmStatic
    private fun generateSyncStudentRequest(planCode: String, projectNum: String): BaseRequest? {
        // Each branch sets PlatformManager's base URL before building its request, so that global
        // setting changes with every sync. The first branch takes its URL from preferences and the
        // others use fixed hosts. The first two requests add the MAC address and the app version,
        // and the last two carry the saved auth token.
        return when (platform) {
            "健康快车渠道" -> {
                PlatformManager.setPlatformBaseUrl(SpUtils.getBaseUrl())
                JKKCSyncStudentRequest(
                    planCode, projectNum,
                    PlatformManager.getUniqueDeviceId(), DeviceUtils.getMacAddress(), AppUtils.getAppVersionName()
                )
            }

            "体测管理云平台" -> {
                PlatformManager.setPlatformBaseUrl("https://device-api-pt.sync-platform.example/")
                TestCloudSyncStudentRequest(
                    MMKVUtil.getPlatformAuthToken(), planCode, projectNum,
                    PlatformManager.getUniqueDeviceId(), DeviceUtils.getMacAddress(), AppUtils.getAppVersionName()
                )
            }

            "智慧体育考试平台" -> {
                PlatformManager.setPlatformBaseUrl("https://exam-new.sync-platform.example/")
                SmartSportsSyncStudentRequest(
                    MMKVUtil.getPlatformAuthToken(), planCode, projectNum,
                    PlatformManager.getUniqueDeviceId()
                )
            }

            else -> null
        }

    }

    @JvmStatic
    private fun showSyncProjectDialog(mContext: Context, callback: (code: String, planCode: String) -> Unit) {
        // Names and codes are read and filtered separately. Equal sizes are required because the
        // tapped sheet position is later used as an index into proCodes.
        val items = ProjectUtil.projectNames().map { it.key }.filter { it.isNotNullOrEmpty() }
        val proCodes = ProjectUtil.projectNames().map { it.value }.filter { it.isNotNullOrEmpty() }
        if (items.isEmpty() || proCodes.isEmpty() || items.size != proCodes.size) {
            ToastUtils.showShort("项目异常，请查看！")
            return
        }
        val builder = BottomSheet.BottomListSheetBuilder(mContext)
            .setTitle("选择项目名称")
            .setIsCenter(true)
            .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View, position: Int, _: String ->
                LogUtil.writeOperation("显示通用底部弹窗，items:[$items],选中条目position:[$position]")
                dialog.dismiss()
                // Prefills the plan code saved by the last sync; the entered code is trimmed
                // before it is passed on.
                DialogUtil.showInputDialog(
                    mContext, "同步学生名单", "请填写计划编码", "请输入计划编码", MMKVUtil.getCurrentPlanCode(),
                ) { planCode: String ->
                    val proCode = proCodes.getOrNull(position)
                    // getOrNull keeps a position beyond proCodes from throwing and sends it to
                    // this toast instead.
                    if (proCode.isNullOrEmpty()) {
                        ToastUtils.showShort("项目编码不能为空")
                    } else {
                        callback.invoke(proCode, planCode.trim())
                    }
                }
            }
        // Each item uses its name as both text and tag, so the position is the only link back to
        // its code.
        for (item in items) {
            builder.addItem(item, item)

        }
        val dialog = builder.build()
        StatusBarUtils.fullScreen(dialog.window)
        dialog.show()
    }

    @JvmStatic
    private fun isSyncStudent(): Boolean {
        // Read on every call, so a change in preferences takes effect on the next sync; it is
        // stored even when the network check then fails.
        platform = SpUtils.getSyncPlatform()
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.showShort(R.string.base_net_not_available)
            return false
        }
        if (platform.isEmpty()) {
            ToastUtils.showShort(R.string.platform_please_choose)
            return false
        }
        return true
    }
}
