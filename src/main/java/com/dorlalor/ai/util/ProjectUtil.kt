/*
 * Keeps the project table from the database in memory and translates between project names, codes
 * and display names. initTestProject fills a list (in database order) and a map keyed by tag, and
 * keeps them in step; most lookups call it first if their cache is empty. When the table has no
 * rows, one long-run project with tag "E000" is created and saved. The codes "E001" and "E002" are
 * never cached: they come from splitting "E000" by sex, and their names come from string
 * resources. getProMenuList joins these names with student and score counts to build menu rows.
 */
package com.dorlalor.ai.util

import com.blankj.utilcode.util.CollectionUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.entity.ProjectMenu
import com.dorlalor.lib_db.MyDb
import com.dorlalor.lib_db.entity.Project
import com.lib.base.core.BaseApplication
import me.goldze.mvvmhabit.bean.SpinnerItem
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue

object ProjectUtil {
    /**
     * Keyed by Project.tag; a linked map so iteration follows insertion order, matching mProList.
     */
    private val mProMap = linkedMapOf<String, Project>()
    private val mProList = arrayListOf<Project>()

    @JvmStatic
    fun initTestProject() {
        // Clearing both caches first means a repeated call reloads the data instead of appending
        // duplicates.
        mProMap.clear()
        mProList.clear()
        val projectList = MyDb.getInstance().projectDao().getAll()
        // The default project goes into both caches and is also saved, so the next load reads it
        // from the database.
        if (CollectionUtils.isEmpty(projectList)) {
            val one = Project(getString(R.string.project_long_run), "E000", getString(R.string.home_project_unit), "1")
            mProList.add(one)
            mProMap["E000"] = one

            MyDb.getInstance().projectDao().saveAll(mProList)
        } else {
            // If two rows share a tag, the map keeps the last one while the list keeps both.
            projectList.forEach {
                mProList.add(it)
                mProMap[it.tag] = it
            }
        }
    }

    @JvmStatic
    fun getProjectList(): List<Project> {
        if (mProList.isEmpty()) {
            initTestProject()
        }
        // Returns the cached list object itself, not a copy.
        return mProList
    }

    @JvmStatic
    fun getProjectNumByName(proName: String): String {
        // These four resource names map straight to E001/E002 because those codes are never in the
        // cache; every other name is matched against cached names.
        return if (proName == getString(R.string.query_run_1000) || proName == getString(R.string.query_run_1000_run)) {
            "E001"
        } else if (proName == getString(R.string.query_run_800) || proName == getString(R.string.query_run_800_run)) {
            "E002"
        } else {
            getProNum(proName)
        }
    }

    private fun getProNum(proName: String): String {
        if (mProList.isEmpty()) {
            initTestProject()
        }
        mProList.forEach {
            if (it.name == proName) {
                return it.tag
            }
        }
        // Fallback code when no cached project's name equals proName exactly.
        return "E00E"
    }

    @JvmStatic
    fun getProjectNumByNumAndSex(proNum: String?, sex: String): String {
        // Only "E000" is split: sex "1" gives "E001", "2" gives "E002", any other sex keeps
        // "E000"; a null proNum becomes "".
        if (proNum == "E000") {
            if (sex == "1") {
                return "E001"
            } else if (sex == "2") {
                return "E002"
            }
        }
        return proNum ?: ""
    }

    fun getProjectNumByNum(proNum: String): String {
        // Inverse of getProjectNumByNumAndSex: for example "E002" becomes "E000", and other codes
        // pass through unchanged.
        return if (proNum == "E001" || proNum == "E002") {
            "E000"
        } else {
            proNum
        }
    }

    @JvmStatic
    fun getProNameByNum(proNum: String): String {
        if (mProMap.isEmpty()) {
            initTestProject()
        }
        return if ("E001" == proNum) {
            getString(R.string.query_run_1000_run)
        } else if ("E002" == proNum) {
            getString(R.string.query_run_800_run)
        } else {
            mProMap[proNum]?.name ?: "UNKNOW"
        }
    }

    @JvmStatic
    fun getProjectNameByNum(proNum: String, isSplitZcp: Boolean = false): String {
        if (mProMap.isEmpty()) {
            initTestProject()
        }
        // With isSplitZcp the two sex-specific codes get separate distance names; without it, both
        // show the one combined long-run name.
        return if (isSplitZcp) {
            if ("E001" == proNum) {
                getString(R.string.project_long_run_1000)
            } else if ("E002" == proNum) {
                getString(R.string.project_long_run_800)
            } else {
                mProMap[proNum]?.name ?: "UNKNOW"
            }
        } else {
            if ("E001" == proNum || "E002" == proNum) {
                getString(R.string.project_long_run)
            } else {
                mProMap[proNum]?.name ?: "UNKNOW"
            }
        }
    }

    fun getImportName(proName: String?): String? {
        // A null or empty name, or the "all projects" entry, falls back to the long-run name.
        if (proName.isNullOrEmpty() || proName == getString(R.string.query_all_pro)) {
            return getString(R.string.project_long_run)
        }
        return proName
    }

    fun getProjectByNum(proNum: String): Project? {
        if (mProMap.isEmpty()) {
            initTestProject()
        }
        return mProMap[proNum]
    }

    @JvmStatic
    fun projectNames(): List<IKeyAndValue> {
        if (mProList.isEmpty()) {
            initTestProject()
        }
        return mProList.asSequence().map { item -> SpinnerItem(item.name, item.tag) }.toList()
    }

    @JvmStatic
    fun getProMenuList(strings: List<String>): List<ProjectMenu> {
        val array = arrayListOf<ProjectMenu>()
        // The total is read once; each code then gets its own score count, so a list of n codes
        // makes n+1 queries.
        val countAll = MyDb.getInstance().studentDao().countAll()
        for (s in strings) {
            val proCount = MyDb.getInstance().scoreDao().getProCount(s)
            // Integer percentage, truncated, with 0 when there are no students; for example 7 of
            // 30 gives 700 / 30 = 23.
            val progress = if (countAll == 0) 0 else (proCount * 100) / countAll
            array.add(
                ProjectMenu(R.drawable.ic_outline_run_circle_24,
                    ProjectUtil.getProjectNameByNum(s, true), proCount.toLong(), progress)
            )
        }
        return array
    }

    private fun getString(res: Int): String {
        return BaseApplication.getInstance().getString(res)
    }

    @JvmStatic
    fun isTestProByNum(proNum: String, stuExam: String): Boolean {
        // True when the score table has a record for this exam and project code.
        val item = MyDb.getInstance().scoreDao().getOneById(stuExam, proNum)
        return item != null
    }
}
