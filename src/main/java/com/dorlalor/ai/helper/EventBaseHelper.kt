package com.dorlalor.ai.helper

import org.simple.eventbus.EventBus

/**
 * Base of the helpers whose @Subscriber methods receive EventBus events between registerEvent
 * and unRegisterEvent.
 */
open class EventBaseHelper {
    open fun registerEvent() {
        EventBus.getDefault().register(this)
    }

    open fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }
}
