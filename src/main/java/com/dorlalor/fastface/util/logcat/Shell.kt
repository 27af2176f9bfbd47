/*
 * Makes the log service's Shell type available under this logcat package.
 */
package com.dorlalor.fastface.util.logcat

typealias Shell = com.zensatia.service.service.log.Shell
