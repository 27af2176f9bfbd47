/*
 * Pulls a student roster from a remote platform into the local student table, page by page, and
 * reports the result in toasts. syncListAction counts stored students before and after the run.
 * syncStudentListAction checks the preconditions, lets the user pick a project code and enter a
 * plan code, then routes the work to SmartExamUtils or to syncList. syncList resets the shared
 * page and count fields and hands off to one of two platform fetchers. Each fetcher saves a page,
 * re-enqueues itself for the next page, and calls the callback once its run ends.
 */
package com.dorlalor.ai.util

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.smartExam.SmartExamUtils
import com.dorlalor.ai.util.mmvk.MMKVUtil
import com.dorlalor.lib_api.MyResponse
import com.dorlalor.lib_api.ServiceFactory
import com.dorlalor.lib_cloud_pt.bean.request.StudentListForAndroidReq
import com.dorlalor.lib_cloud_pt.bean.response.PageInfo
import com.dorlalor.lib_cloud_pt.bean.response.Result
import com.dorlalor.lib_cloud_pt.bean.response.StudentPlanProjectVO
import com.dorlalor.lib_cloud_pt.retrofit.manager.NetUtils
import com.dorlalor.lib_db.MyDb
import com.lib.base.dialog.MiniDialog
import com.lib.base.entry.Student
import com.lib.base.extend.getListOrNull
import com.lib.base.extend.isNotNullOrEmpty
import com.lib.base.interfaces.IUser
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import me.goldze.mvvmhabit.core.Constant
import me.goldze.mvvmhabit.utils.NetworkUtil
import me.goldze.mvvmhabit.utils.SPUtils
import retrofit2.Call

object SyncListActionUtil {


    /**
     * 同步名单
     *
     */
    fun syncListAction(
        mContext: Context, callback: () -> Unit
    ) {
        // The result is the difference between these counts, for example 120 before and 150 after
        // gives a toast reporting 30 added. A zero or negative difference shows the no-student
        // string instead.
        var countOld = MyDb.getInstance().studentDao().countAll()
        // The early exits in syncStudentListAction never invoke this lambda, so no toast or
        // callback follows them.
        syncStudentListAction(mContext) {
            var countNew = MyDb.getInstance().studentDao().countAll()
            val countNum = countNew - countOld
            if (countNum > 0) {//成功同步到名单
                ToastUtils.showShort("同步名单完成，新增${countNum}人")
            } else {
                ToastUtils.showShort(R.string.data_manager_not_stu)
            }
            callback()
        }
    }


    /**
     * 同步名单
     */
    private fun syncStudentListAction(
        mContext: Context, callback: () -> Unit
    ) {
        //龙华教育局平台不允许同步名单
        if ("龙华教育局平台" == SPUtils.getSyncPlatform()) {
            ToastUtils.showShort(R.string.setting_intercept_sync)
            return
        }
        if (!NetworkUtil.isNetworkAvailable()){
            ToastUtils.showShort("网络不可用")
            return
        }
        // Keys and values are filtered for emptiness separately. A blank entry on only one side
        // makes the sizes differ and blocks the sync, because the sheet position picked among
        // proCodes is later used as an index into proNames.
        val proCodes = ProjectUtil.projectNames().map { it.key }.filter { it.isNotNullOrEmpty() }
        val proNames = ProjectUtil.projectNames().map { it.value }.filter { it.isNotNullOrEmpty() }
        if ( proCodes.isNullOrEmpty() || proNames.isNullOrEmpty() || proCodes.size != proNames.size) {
            ToastUtils.showShort("项目异常，请重启应用")
            return
        }
        val syncPlatform = SPUtils.getSyncPlatform()
        if(syncPlatform.isNullOrEmpty()){
            ToastUtils.showShort("平台异常，请重启应用")
            return
        }
        // The dialog is built here but is shown only on the non-smart-exam path, where each
        // completion path dismisses it.
        val miniDialog = MiniDialog.getMiniDialog(mContext, false, 60)
        val builder = BottomSheet.BottomListSheetBuilder(mContext).setTitle("选择项目名称")
            .setIsCenter(true)
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // The field is prefilled with the last stored plan code, and the lambda receives
                // the plan code the user entered.
                DialogUtil.showInputDialog(
                    mContext, "同步学生名单", "请填写计划编码", "请输入计划编码", MMKVUtil.getCurrentPlanCode()
                ) { comment ->
                    var proName = proNames.getOrNull(position)
                    if (proName.isNullOrEmpty()) {
                        ToastUtils.showShort("项目名称和编码不能为空")
                        callback()
                        return@showInputDialog
                    }
                    LogUtil.writeOperation("同步名单:${comment} 平台：$syncPlatform}")
                    // The entered code is stored before the sync starts, so it becomes the next
                    // prefill even if the sync fails.
                    MMKVUtil.putCurrentPlanCode(comment)
                    if(syncPlatform == "智慧体育考试平台"){
                        // This branch never shows miniDialog, and SmartExamUtils receives the
                        // callback to invoke itself.
                        SmartExamUtils.getSyncStudentList(mContext,proName,callback)
                    }else{
                        miniDialog.showDialog("正在同步名单...")
                        // Here the second project starts inside the first one's callback, so the
                        // two never run at the same time. Failure paths also call the callback, so
                        // the second project still runs after the first fails. syncList resets the
                        // page and count fields, so each project starts at page 1.
                        if (proName == Constant.PROJECT_INDEX_0) {//依次同步两个项目编码
                            syncList(
                                comment, syncPlatform, Constant.PROJECT_INDEX_1
                            ) {
                                syncList(comment, syncPlatform, Constant.PROJECT_INDEX_2) {
                                    miniDialog.dismissDialog()
                                    callback()
                                }
                            }
                        } else {
                            syncList(comment, syncPlatform, proName) {
                                miniDialog.dismissDialog()
                                callback()
                            }
                        }
                    }
                }
            }

        // Each code serves as both the item text and its tag. The click handler only uses the
        // position, which must line up with proNames.
        proCodes.forEach {
            builder.addItem(it, it)
        }
        builder.build().show()
    }

    /**
     * This field is shared by both fetchers and holds the number of students saved in the current
     * run. Its value drives the success or empty toast.
     */
    private var syncStuCount = 0

    /**
     * This is the page number both fetchers read when building their next request, and it is
     * incremented before each recursive call.
     */
    private var currentPageNo = 1

    /**
     * 同步名单
     */
    fun syncList(
        planCode: String, platform: String, proNum: String, callback: () -> Unit
    ) {
        // These resets must happen before dispatch, because the fetchers only ever add to the two
        // fields.
        syncStuCount = 0
        currentPageNo = 1
        // A platform name matching neither branch starts no request, so the callback is never
        // invoked.
        if (platform == "健康快车渠道") {
            syncWithJKKCPlatForm(platform, planCode, proNum, callback)
        } else if (platform == "体测管理云平台") {
            syncWithTestCloudPlatForm(planCode, proNum, callback)
        }
    }


    private fun syncWithTestCloudPlatForm(
        planCode: String, proNum: String, callback: () -> Unit
    ) {
        val req = StudentListForAndroidReq()
        req.androidVersion = DeviceUtils.getSDKVersionName()
        req.appId = "YOUR_APP_ID" //平台分配的AppId
        req.appMac = DeviceUtils.getMacAddress()
        req.appVersion = AppUtils.getAppVersionName()
        req.planCode = planCode
        req.deviceId = DeviceUtils.getUniqueDeviceId()
        req.firmwareVersion = Build.MODEL
        req.projectCode = proNum
        req.pageNo = currentPageNo
        // The page size of 1000 is hard-wired into the maxPage arithmetic below, so the two must
        // change together.
        req.pageSize = 1000
        NetUtils.getStudentList(req,
            object : retrofit2.Callback<Result<PageInfo<StudentPlanProjectVO>>> {
                override fun onResponse(
                    call: retrofit2.Call<Result<PageInfo<StudentPlanProjectVO>>>,
                    resultApi: retrofit2.Response<Result<PageInfo<StudentPlanProjectVO>>>
                ) {
                    val response = resultApi.body()
                    var errStr: String? = null
                    if (response != null && resultApi.isSuccessful) {
                        if (response.succ) {
                            val students = mutableListOf<Student>()
                            if(response?.data!=null){
                                response.data!!.list.forEach {
                                    students.add(convertToStudent(it))
                                }
                                // This is a ceiling division. For example, a total of 2500 gives
                                // 2, and the remainder of 500 raises it to 3, while a total of
                                // 3000 stays at 3.
                                var maxPage =
                                    (response!!.data!!.total/1000).toInt()
                                if(response.data!!.total!!.toInt()%1000!=0){
                                    maxPage ++
                                }
                                var currentPage = currentPageNo
                                // Page 3 of 3 stops the loop, while page 2 of 3 fetches again with
                                // currentPageNo raised to 3.
                                var hasNextPage = if(currentPage!!<maxPage){
                                   true
                                }else false
                                // An empty page ends the run even if maxPage says more pages
                                // exist, so a short server list cannot loop forever.
                                if (students.size > 0) {
                                    syncStuCount += students.size
                                    MyDb.getInstance().studentDao().saveAll(students)
                                    if(hasNextPage){
                                        currentPageNo += 1
                                        syncWithTestCloudPlatForm(planCode,proNum,callback)
                                    }else{
                                        ToastUtils.showShort(if (syncStuCount <= 0) "未同步到名单" else "同步名单成功")
                                        callback()
                                    }
                                    return
                                }
                                // This branch is reached when the page list is empty. The toast
                                // depends on rows saved by earlier pages of the same run.
                                ToastUtils.showShort(if (syncStuCount <= 0) "未同步到名单" else "同步名单成功")
                                callback()
                                return
                            }else{
                                // A successful reply with null data counts as a failure, and the
                                // server message is preferred over the HTTP status message.
                                errStr = "同步名单失败" + (response.msg ?: resultApi.message())
                            }
                        } else {
                            errStr = "同步名单失败" + (response.msg ?: resultApi.message())
                        }
                    } else {
                        // A non-2xx reply or a missing body lands here. The safe call is needed
                        // because the body can be null.
                        errStr = "同步名单失败" + (response?.msg ?: resultApi.message())
                    }
                    ToastUtils.showShort(errStr)
                    callback()
                }

                override fun onFailure(
                    call: retrofit2.Call<Result<PageInfo<StudentPlanProjectVO>>>, t: Throwable
                ) {
                    // The callback fires before the log and toast, so chained syncs and dialog
                    // dismissal proceed even on network errors.
                    callback()
                    LogUtil.writeOperation(
                        "同步名单失败 体测云平台 error = " + t.message
                    )
                    ToastUtils.showShort("同步名单失败")
                }
            })

    }


    /**
     * 云平台学生 转换为 本地Student
     */
    private fun convertToStudent(platformStudent: StudentPlanProjectVO): Student {
        // Plan code maps to planId, class name and code to className and classNo, portrait to
        // studentPhoto, and IC card to cardid. The remaining fields copy across by matching names.
        val student = Student()
        student.planId = platformStudent.planCode
        student.studentCode = platformStudent.studentCode
        student.studentName = platformStudent.studentName
        student.className = platformStudent.classesName
        student.classNo = platformStudent.classesCode
        student.sex = platformStudent.sex
        student.gradeNumber = platformStudent.gradeNumber
        student.examNumber = platformStudent.examNumber
        student.schoolName = platformStudent.schoolName
        student.studentPhoto = platformStudent.portrait
        student.cardid = platformStudent.icCard
        student.identityNumber = platformStudent.identityCard
        return student
    }


    private fun syncWithJKKCPlatForm(
        platform: String, planCode: String, proNum: String, callback: () -> Unit
    ) {
        // The page number and both codes go into the request built by ServiceFactory.sync. The
        // result is cast to a typed Call so that its body exposes result, students and data.
        val call = ServiceFactory.sync(platform, currentPageNo, planCode, proNum) as Call<MyResponse<IUser>>
        call.enqueue(object : retrofit2.Callback<MyResponse<IUser>> {
            override fun onResponse(
                call: retrofit2.Call<MyResponse<IUser>>, response: retrofit2.Response<MyResponse<IUser>>
            ) {
                var errStr: String? = null
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    if (body.isSuccess) {
                        // Records under result are preferred, with the flat students list as a
                        // fallback. If both are absent, the page is treated as empty.
                        val students = response.body()?.result?.records?.map { it.student }
                            ?: response.body()?.students?.map { it.student } ?: mutableListOf()
                        students.getListOrNull()?.forEach {
                            // Only non-empty photo values are rewritten. Each one gets the
                            // response's data field prepended as text.
                            if (it?.studentPhoto.isNotNullOrEmpty()) it?.studentPhoto =
                                response.body()?.data.toString() + it?.studentPhoto
                        }
                        // The page is saved before hasNextPage is computed, and syncStuCount
                        // already includes it when the total is compared.
                        MyDb.getInstance().studentDao().saveAll(students)
                        syncStuCount += students.size
                        // When result is present, paging continues until the saved count reaches
                        // total or a page comes back empty. For example, total 2500 and 2000 saved
                        // means fetch more. Without
                        // result, only a full page of 1000 or more implies another page.
                        val hasNextPage = if ((response.body()!!.result != null)) {
                            students.isNotEmpty() && (response.body()!!.result.total - syncStuCount)!! > 0
                        } else students.size >= 1000
                        if (hasNextPage) {
                            currentPageNo += 1
                            // Each recursive call enqueues a new request, so the callback below
                            // runs once, only on the last page.
                            syncWithJKKCPlatForm(platform, planCode, proNum, callback) //继续同步下一页
                            return
                        }
                        ToastUtils.showShort(if (syncStuCount > 0) "同步名单成功" else "未同步到名单")
                        callback()
                        return
                    } else {
                        // A body with isSuccess false ends the run without moving to the next
                        // page.
                        errStr = "同步名单失败" + (response.body()?.message ?: response.message())
                    }
                } else {
                    errStr = "同步名单失败" + (response.body()?.message ?: response.message())
                }
                ToastUtils.showShort(errStr)
                callback()
            }

            override fun onFailure(call: retrofit2.Call<MyResponse<IUser>>, t: Throwable) {
                // As with the cloud fetcher, the callback runs first, then the error is logged and
                // shown.
                callback()
                LogUtil.writeOperation("同步名单失败 健康快车 error = " + t.message)
                ToastUtils.showShort("同步名单失败")
            }
        })
    }
}
