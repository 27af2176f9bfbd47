/*
 * Carries one LiveBus message: the flag string names the event kind, index and the generic value
 * carry its data, and the companion holds the flag names that senders and receivers match on.
 */
package com.lib.base.widget.bean

/**
 * 用于LiveBus传递的消息实体
 */
data class LiveBusBean<T>(var flag: String = "",
                          var index: Int = 0,
                          var value: T
) {
    companion object {
        const val TAB_UPDATE_DATA = "TAB_UPDATE_DATA"                      //接口班型列表数据
        const val TAB_FLAG_UPDATE_SUB = "TAB_FLAG_UPDATE_SUB"              //选择班型后Tab发生变化 通知其他
        const val TAB_FLAG_START_TESTING = "TAB_FLAG_START_TESTING"        //线程开始测试
        const val TAB_FLAG_FINISH_TESTED = "TAB_FLAG_FINISH_TESTED"        //单次测试完成返回结果 有pass和fail
        const val TAB_FLAG_NORMAL_TEST = "TAB_FLAG_NORMAL_TEST"            //测试按钮或者下一屏
    }
}
