package com.dorlalor.ai.util

import com.dorlalor.ai.entity.ItemValue

object ArrayUtil {
    /**
     * One ItemValue per name, its position being the index in the list; null gives an empty list.
     */
    @JvmStatic
    fun list2array(list: List<String>?): MutableList<ItemValue> =
        list.orEmpty().mapIndexedTo(ArrayList()) { index, name -> ItemValue(name, index) }
}
