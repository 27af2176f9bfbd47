/*
 * Summary counts of metrics, successes and failures, with an optional list of failure details.
 */
package com.dorlalor.longhua_edu_api.response

data class LongHuaResponseState(
    var metricsCount: Int,
    var successesCount: Int,
    var failuresCount: Int,
    var failuresList: List<LongHuaResponseFail>?
)
