/*
 * Describes one rejected record: its ID card, test item code and value, and the reason.
 */
package com.dorlalor.longhua_edu_api.response

data class LongHuaResponseFail(
    var idcard: String,
    var testItem_code: String,
    var testItem_value: String,
    var reason: String
)
