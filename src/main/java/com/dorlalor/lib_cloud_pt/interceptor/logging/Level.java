package com.dorlalor.lib_cloud_pt.interceptor.logging;

/**
 * Logging level of the interceptor.
 */

public enum Level {
    /** No logs. */
    NONE,

    /** Logs request and response lines. */
    BASIC,

    /** Logs request and response lines and their respective headers. */
    HEADERS,

    /** Logs request and response lines and their respective headers and bodies (if present). */
    BODY
}
