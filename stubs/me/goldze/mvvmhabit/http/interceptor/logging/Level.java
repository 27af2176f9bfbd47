// Stand-in for MVVMHabit (not served by any registry): how much LoggingInterceptor prints.
package me.goldze.mvvmhabit.http.interceptor.logging;

public enum Level {
    /** Request and response lines, headers and bodies. */
    BODY
}
