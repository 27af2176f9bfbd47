package com.dorlalor.ai.host;

import android.os.Environment;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;

/**
 * Runs before each run's application is set up (registered in META-INF/services, src/test/resources):
 * - the background work that the run before left (start-up tasks, coroutines, callbacks) settles
 *   first, so that what it posts to the main thread lands before Robolectric clears the loopers, not
 *   in this run's set-up. A thread is at work while it runs Java code or waits for a lock; one parked,
 *   sleeping or blocked in native I/O (a server waiting for its client) is idle.
 * - the host's storage is a device's: external storage mounted, every path with a size (4 GiB, half free).
 */
public class HostSetup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        for (long end = System.currentTimeMillis() + 30_000; busy() && System.currentTimeMillis() < end; ) {
            LockSupport.parkNanos(5_000_000);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
    }

    /** True while a thread other than this one is at work (tests also await the app's background work with it). */
    public static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            StackTraceElement[] stack = t.getValue();
            if (t.getKey() != Thread.currentThread() && (state == Thread.State.BLOCKED
                    || state == Thread.State.RUNNABLE && stack.length > 0 && !stack[0].isNativeMethod())) return true;
        }
        return false;
    }
}
