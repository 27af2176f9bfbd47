/*
 * Backs the test-run screen by holding bound counts of students (total, tested, waiting, tested
 * but not uploaded), an upload-enabled flag and the device IP address. updateTestData runs when
 * the view model is created and again after each upload. It reads the database and query helpers
 * on the IO dispatcher, then sets the observable fields on the main thread. Pressing upload
 * collects the unuploaded records and passes them to the platform upload, whose callback refreshes
 * the counts. Network connect and disconnect events both re-read the IP address.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.fragment.TestFragment
import com.dorlalor.ai.interfaces.IConnectedListener
import com.dorlalor.ai.util.LogUtil
import com.dorlalor.ai.util.QueryHelper
import com.dorlalor.ai.util.platform.PlatformManager
import com.dorlalor.ai.util.service.ZcpServiceUtil
import com.dorlalor.ai.util.test.TestInputUtil
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.dao.StudentDao
import com.dorlalor.lib_db.entity.StudentAndScore
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class RunViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {
    private val TAG = "RunViewModel"
    val mIpAddress = ObservableField<String>()
    val mTotalCount = ObservableField<String>()
    val mTestedCount = ObservableField<String>()
    val mWaitCount = ObservableField<String>()
    val mNoUploadCount = ObservableField<String>()
    val mUploadEnable = ObservableBoolean(false)
    /**
     * The database is only looked up on the first query, which updateTestData makes on an IO
     * thread.
     */
    private val mStuDao: StudentDao by lazy { MyDb.getInstance().studentDao() }

    /**
     * Only the upload button id starts an action; a null or any other id is ignored.
     */
    @JvmField val btnClickBinding = BindingCommand<Int>(BindingConsumer { integer ->
        if (integer != null) {
            if (integer == R.id.layout_btn_upload) {
                uploadScore()
            }
        }
    })

    /**
     * Builds four pages with indexes 0 to 3, all sharing the same connection listener.
     */
    fun getPages(mIConnectedListener: IConnectedListener<Boolean>) : List<TestFragment> {
        val titleList = mutableListOf<TestFragment>()
        for (i in 0 until 4) {
            titleList.add(TestFragment(i, mIConnectedListener))
        }
        return titleList
    }

    override fun onCreate() {
        super.onCreate()
        updateTestData()
    }

    fun updateTestData() {
        viewModelScope.launch(Dispatchers.IO) {
            val totalCount = mStuDao.countAllNoTemp()
            val projectNum = TestInputUtil.getProjectNum()
            val testedCount = QueryHelper.getTestStuCount(projectNum, "", "", "", false)
            // The waiting count is derived, not queried: 50 students with 12 tested gives 38.
            val waitCount = totalCount - testedCount
            val noUploadCount = QueryHelper.getTestedNoLoadList(projectNum).size
            LogUtil.writeOperation("总人数totalCount:[$totalCount],已测人数testedCount:[$testedCount],待测人数waitCount:[$waitCount],已测未上传人数noUploadCount:[$noUploadCount]")
            withContext(Dispatchers.Main) {
                mTotalCount.set(totalCount.toString())
                mTestedCount.set(testedCount.toString())
                mWaitCount.set(waitCount.toString())
                mNoUploadCount.set(noUploadCount.toString())
                // Upload stays disabled until at least one tested record is still unuploaded.
                mUploadEnable.set(noUploadCount > 0)
            }
        }
    }

    private fun uploadScore() {
        // Upload needs a context, so nothing happens without one.
        if (context == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val list = getNoLoadData()
            // uploadAchievement is called on the main thread, and its callback re-runs
            // updateTestData so the counts and upload flag reflect the upload.
            withContext(Dispatchers.Main) {
                PlatformManager.uploadAchievement(context!!, list) {
                    updateTestData()
                }
            }
        }
    }

    /**
     * Queries again at click time rather than reusing the shown count, so the upload includes
     * records tested since the last refresh.
     */
    private fun getNoLoadData(): List<StudentAndScore> {
        val projectNum = TestInputUtil.getProjectNum()
        val stuDatas = QueryHelper.getTestedNoLoadList(projectNum)
        LogUtil.writeOperation("$TAG,未上传数据数量count:[${stuDatas.size}]")
        return stuDatas
    }

    fun showIpAddress() {
        ZcpServiceUtil.getZcpIpAddress {
            LogUtil.writeOperation("测试页获取到IP地址，ipAddress:[$it]")
            mIpAddress.set(it)
        }
    }

    /**
     * A lost connection can change or clear the address, so it is read again.
     */
    override fun networkDisconnected() {
        super.networkDisconnected()
        showIpAddress()
    }

    override fun networkConnected(networkType: NetworkUtils.NetworkType) {
        super.networkConnected(networkType)
        showIpAddress()
    }

    /**
     * Opting in makes the base class deliver the network connect and disconnect callbacks above.
     */
    override fun isRegisterNetWorkListener() = true
}
