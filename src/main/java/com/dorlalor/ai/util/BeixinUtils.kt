/*
 * Keeps an in-memory pool of vest numbers loaded from MMKV, together with the labels they are
 * bound to, and tracks which numbers are in use. updateBeixin must run first: it sorts the stored
 * entries, fills the ordered list and rebuilds the label-to-number table. The lookups and
 * getOneBeiXin read that state. useOne, remove and clear change only the used set, which a reload
 * leaves intact.
 */
package com.dorlalor.ai.util

import android.util.Log

import com.dorlalor.ai.entity.BeiXinEntry
import com.dorlalor.ai.util.mmvk.MMKVUtil

import java.util.Hashtable

object BeixinUtils {
    /**
     * Keyed by label (biaoqian) with the vest number as value; a later entry with the same label
     * overwrites an earlier one.
     */
    private val mCacheTable = Hashtable<String?, String?>()
    /**
     * Vest numbers handed out; not reset by updateBeixin, only by clear or remove.
     */
    private val mUsedSet = mutableSetOf<String>()
    private val mBeiXins = arrayListOf<BeiXinEntry>()

    //更新背心，按背心号从小到大排序
    @JvmStatic
    fun updateBeixin() {
        val list = MMKVUtil.getBeixinList().toMutableList()
        // Sorts numerically ascending. An entry whose number is missing or not numeric sorts
        // after all numeric entries.
        list.sortWith { o1, o2 ->
            val beixin1 = o1.beixin.get()?.toIntOrNull()
            val beixin2 = o2.beixin.get()?.toIntOrNull()
            if (beixin1 != null && beixin2 != null) {
                return@sortWith beixin1.compareTo(beixin2)
            } else if (beixin1 != null) {
                return@sortWith -1
            } else if (beixin2 != null) {
                return@sortWith 1
            } else {
                return@sortWith 0
            }
        }
        mBeiXins.clear()
        mBeiXins.addAll(list)
        mCacheTable.clear()
        for (entry in list) {
            mCacheTable[entry.biaoqian.get()] = entry.beixin.get()
        }
        LogUtil.writeOperation("保存背心信息 mCacheTable:[$mCacheTable] mBeiXins:[$mBeiXins]")
    }

    @JvmStatic
    fun isExistsBeiXin(): Boolean {
        return mBeiXins.isNotEmpty()
    }

    // 是否还有未使用的背心
    @JvmStatic
    fun isHasBeiXin(): Boolean {
        // Compares counts only; e.g. 5 labels and 2 used numbers gives true.
        return mCacheTable.size > mUsedSet.size
    }

    /** 验证背心号是否已存在于背心表中 */
    @JvmStatic
    fun isHadBeixinNum(beixin: String?): Boolean = mCacheTable.containsValue(beixin)

    @JvmStatic
    fun getBeixin(biaoqian: String?): String? = mCacheTable[biaoqian]

    @JvmStatic
    fun getTagNumber(beixin: String): String {
        // Takes the first match in sorted order and yields "" when no entry carries that number.
        val find = mBeiXins.find { it.beixin.get() == beixin }
        val number = find?.biaoqian?.get() ?: ""
        LogUtil.writeOperation("背心号beixin:[$beixin]获取标签号biaoqian:[$number]")
        return number
    }

    @JvmStatic
    fun isUsed(beixin: String): Boolean = mUsedSet.contains(beixin)

    @JvmStatic
    fun useOne(beixin: String) {
        LogUtil.writeOperation("使用一个背心 beixin = $beixin")
        mUsedSet.add(beixin)
        Log.e("useOne", beixin + "," + "size:" + mUsedSet.size)
    }

    @JvmStatic
    fun remove(beixin: String): Boolean = mUsedSet.remove(beixin)

    @JvmStatic
    fun clear() {
        mUsedSet.clear()
    }

    @JvmStatic
    fun getOneBeiXin(): String? {
        if (!isHasBeiXin()) return null
        for (entry in mBeiXins) {
            // Entries with a null or empty number are never handed out.
            val beixin = entry.beixin.get() ?: ""
            if (beixin.isNotEmpty() && !isUsed(beixin)) return beixin
        }
        return null
    }
}
