/*
 * A TabLayout that keeps one TabBean per tab and shows each tab through a data-bound custom view,
 * so changes to a bean's selection, title, status and subtitle redraw its tab. initTabData must
 * run after the tabs exist, because binding only happens when the bean count equals tabCount. The
 * position-based update methods and updateTabLayout then change beans in place.
 */
package com.lib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ObservableBoolean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.lib.base.databinding.TabLayoutCustomViewBinding
import com.lib.base.extend.plusOne
import com.lib.base.widget.bean.LiveBusBean
import com.lib.base.widget.bean.TabBean

class EteTabLayout(
    mContext: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TabLayout(mContext, attrs, defStyleAttr) {

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    /**
     * Index-aligned with the tabs; filled only by initTabData, and the listener and update methods
     * rely on that alignment.
     */
    private val mTabBeans = mutableListOf<TabBean>()

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // A null tab counts as position 0; every bean is reset, so at most one stays
                // selected even if unselect events are missed.
                val tabPosition = tab?.position ?: 0
                LogUtils.d(TAG, "tab:[${tab?.text}被选中,选中位置position:[$tabPosition]]")
                mTabBeans.forEachIndexed { index, tabBean ->
                    tabBean.isSelected.set(index == tabPosition)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                val tabPosition = tab?.position ?: 0
                LogUtils.d(TAG, "tab:[${tab?.text}未被选中,未选中位置position:[$tabPosition]]")
                // getOrNull keeps a position beyond the bean list from throwing.
                mTabBeans.getOrNull(tabPosition)?.isSelected?.set(false)
            }

            override fun onTabReselected(tab: Tab?) {
                LogUtils.d(TAG, "tab:[${tab?.text}再次被选中,再次选中位置position:[${tab?.position ?: 0}]]")

            }
        })
    }

    fun initTabData(mTabBeans: MutableList<TabBean> = mutableListOf()) {
        this.mTabBeans.clear()
        // An empty argument, including the default, installs four beans with the first one
        // selected, which passes the check below only for a four-tab layout.
        if (mTabBeans.isEmpty()) {
            this.mTabBeans.addAll(
                mutableListOf(
                    TabBean(ObservableBoolean(true)),
                    TabBean(),
                    TabBean(),
                    TabBean()
                )
            )
        } else {
            // The caller's bean objects are stored, not copied, so the caller can change them
            // later to update the views.
            this.mTabBeans.addAll(mTabBeans)
        }

        showTabView()
    }


    /**
     * 校验数据
     */
    private fun showTabView() {
        if (mTabBeans.isEmpty()) {
            ToastUtils.showShort("导航条数据不存在")
            return
        }
        // On a mismatch the beans stay stored but no views are bound, so later updates change
        // beans that nothing shows.
        if (mTabBeans.size != this.tabCount) {
            ToastUtils.showShort("标签数据和页面数不相等")
            return
        }
        mTabBeans.forEachIndexed { index, tabBean ->
            tabBean.apply {
                // Uses the tab's current text, or a fallback label built from index.plusOne() when
                // the tab has none.
                tabBean.title.set(this@EteTabLayout.getTabAt(index)?.text?.toString() ?: "第${index.plusOne()}组")
                val mBinding =
                    TabLayoutCustomViewBinding.inflate(LayoutInflater.from(context))
                mBinding.bean = tabBean
                this@EteTabLayout.getTabAt(index)?.customView =
                    mBinding.root
            }
        }
    }

    companion object {
        private const val TAG = "EteTabLayout"
    }

    /**
     * 开始测试
     */
    fun startTesting(position: Int) {
        // Positions out of range are ignored.
        mTabBeans.getOrNull(position)?.statue?.set(TabBean.TAB_STATUE_TESTING)
    }

    /**
     * 完成测试
     */
    fun finishTested(position: Int) {
        mTabBeans.getOrNull(position)?.statue?.set(TabBean.TAB_STATUE_FINISH)
    }

    /**
     * 正常测试
     */
    fun normalTest(position: Int) {
        mTabBeans.getOrNull(position)?.statue?.set(TabBean.TAB_STATUE_NORMAL)
    }

    /**
     * 更新状态
     */
    fun updateStatue(position: Int, statue: Int) {
        mTabBeans.getOrNull(position)?.statue?.set(statue)
    }

    /**
     * 更新子标题
     */
    fun updateSub(position: Int, sub: String) {
        mTabBeans.getOrNull(position)?.sub?.set(sub)
    }


    /**
     * 根据tab集合更新
     */
    fun updateTabLayout(mBean: LiveBusBean<String>) {
        // The flag picks the action and index picks the tab; unknown flags do nothing, and only
        // the subtitle case uses value.
        when (mBean.flag) {
            /**
             * tab 更新模块
             */
            "TAB_FLAG_START_TESTING" -> startTesting(mBean.index)
            "TAB_FLAG_FINISH_TESTED" -> finishTested(mBean.index)
            "TAB_FLAG_NORMAL_TEST" -> normalTest(mBean.index)
            "TAB_FLAG_UPDATE_SUB" -> updateSub(mBean.index, mBean.value)
            else -> {
            }
        }
    }
}
