package com.dorlalor.ai.usb.gun

/**
 * The type is fixed when the event is built.
 */
class StartGunEvent(type: StartGunEventType){

    /**
     * START 跑步开始指令
     * ONLINE 在线心跳指令
     * READY 各就各位
     * WORKED 正式工作指令
     * CONFIG 配置发令枪
     * REMOVE 发令枪移除
     * ERROR 发令枪出现异常
     */
    enum class StartGunEventType {
        START,
        ONLINE,
        READY,
        WORKED,
        CONFIG,
        REMOVE,
        ERROR
    }

    val type: StartGunEventType

    init {
        this.type = type
    }

    companion object{
        /**
         * Subscribers must use this same tag to receive gun events.
         */
        const val BUS_LORA_GUN = "BUS_LORA_GUN"
    }
}
