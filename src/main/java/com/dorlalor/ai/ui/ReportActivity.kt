/*
 * Shows one student's report for a single project. initView reads the exam number and project
 * number from the injected bundle and, only if both are present, starts the lookup chain in
 * queryStuInfo. Drawer buttons talk to the activity through LiveEventBus keys observed for its
 * lifecycle: "back" closes the drawer, "save" exports the content view as an image, and "stuQuery"
 * runs the lookup for another exam number. The title-bar menu opens that drawer.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityReportBinding
import com.dorlalor.ai.entity.TitleBarEntry
import com.dorlalor.ai.util.ProjectUtil
import com.dorlalor.ai.viewmodel.ReportViewModel
import com.lib.base.entry.Student
import com.lib.base.extend.showShort
import com.lib.base.util.View2ImageUtil
import me.goldze.mvvmhabit.core.Constant

class ReportActivity : MyActivity<ActivityReportBinding, ReportViewModel>() {
    private var examNumber: String? = null
    internal var projectNum: String? = null

    /**
     * Set by the generated injector from the intent's "bundle" extra; because it is lateinit,
     * reading it before that assignment throws.
     */
    @Autowired
    lateinit var mBundle: Bundle //传递参数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report
    }

    override fun initVariableId(): Int {
        return 44
    }

    override fun initView() {
        super.initView()

        binding.line1.setNoDataText(getString(R.string.base_no_data))
        binding.line2.setNoDataText(getString(R.string.base_no_data))

        examNumber = mBundle.getString("examNumber")
        projectNum = mBundle.getString("projectNum")

        // Stops before any query when either key is missing or empty. The later projectNum!! calls
        // in queryStuInfo rely on this check having passed.
        if (examNumber.isNullOrEmpty() || projectNum.isNullOrEmpty()) {
            showShort(R.string.base_no_data)
            return
        }

        queryStuInfo(examNumber!!)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 抽屉，返回按钮
        LiveEventBus.get("back", String::class.java).observe(lifecycleOwner, Observer {
            binding.drawerlayout.closeDrawer(GravityCompat.END)
        })

        // 抽屉，保存截图按钮
        LiveEventBus.get("save", String::class.java).observe(lifecycleOwner, Observer {
            // Export needs a bound student with a non-empty exam number. Otherwise it shows a
            // toast and writes no file.
            if (null == binding.stu) {
                showShort(R.string.query_not_query_stu)
                return@Observer
            }

            if (binding.stu!!.examNumber.isNullOrEmpty()) {
                showShort(R.string.query_not_query_stu)
                return@Observer
            }

            val contentView = binding.clContent
            // The image is named from the exam number and the project number, e.g. exam "A12" and
            // project "5" give "A12_5".
            View2ImageUtil.view2Image(contentView, Constant.EXPORT, binding.stu!!.examNumber + "_" + projectNum)
        })

        // 抽屉，查询按钮
        LiveEventBus.get("stuQuery", String::class.java).observe(lifecycleOwner, Observer {
            // Queries the exam number carried by the event, while projectNum stays the value read
            // from the bundle.
            queryStuInfo(it)
        })
    }

    override fun initTitleBar(): TitleBarEntry {

        val title = getString(R.string.query_personal_report)
        val rightMenuTitle = getString(R.string.base_menu)
        val rightTitle3 =
            getString(R.string.project_long_run)

        return TitleBarEntry(
            title = title,
            right2 = rightMenuTitle,
            rightIcon = R.drawable.ic_baseline_menu_24,
            right3 = ObservableField(rightTitle3),
            leftClickCallback = { onBackPressed() },
            rightClickCallback3 = {
                if (examNumber.isNullOrEmpty() || projectNum.isNullOrEmpty()) {
                    showShort(R.string.base_no_data)
                } else {
                    binding.drawerlayout.openDrawer(GravityCompat.END)
                }
            },
            rightClickCallback2 = {
                showShort("点击了右菜单副标题")
            },
        )
    }

    /**
     * On a found student, it binds the student, shows the project name on the third title button,
     * then fetches scores and ranking. On null, it hides that button and binds a new Student() in
     * place of the previous one.
     */
    private fun queryStuInfo(examNumber: String) {
        viewModel.queryStuInfo(examNumber) { student ->

            if (null != student) {

                binding.stu = student

                binding.libTitleBar.layoutBtnRight3.visibility = View.VISIBLE
                binding.libTitleBar.layoutBtnRight3.text = ProjectUtil.getProjectNameByNum(projectNum!!)

                // Ranking is requested inside the score callback, so it starts only after the
                // score query answers.
                viewModel.queryStuScoreInfo(examNumber, projectNum!!) { scoreInfo ->

                    viewModel.queryRanking(student, projectNum!!)

                }
            } else {
                showShort(R.string.query_not_query_stu)

                binding.libTitleBar.layoutBtnRight3.visibility = View.GONE
                binding.stu = Student()
            }
        }

    }
}
