/*
 * Start and end hooks that report an action's code, message and payload.
 */
package com.dorlalor.ai.smartExam.net

interface ISmartExamActionCallback<T> {
    fun startAction(content: String = "")
    fun endAction(code: String = "0", msg: String = "", t: T? = null)
}
