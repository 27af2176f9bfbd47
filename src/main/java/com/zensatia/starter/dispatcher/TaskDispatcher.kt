/*
 * Tasks are ordered depth-first so each follows its dependencies. For each dependency class, the
 * dispatcher records which tasks wait on it, then launches everything. Each DispatchRunnable
 * blocks its task until satisfy() has been called once per dependency, and markTaskDone supplies
 * those calls and counts down the await latch. Instances come from createInstance, which requires
 * init first.
 */
package com.zensatia.starter.dispatcher

import android.content.Context
import android.os.Looper
import com.zensatia.starter.task.DispatchRunnable
import com.zensatia.starter.task.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Starts the app's init tasks in their dependsOn order: pool tasks go to a small thread pool,
 * main-thread tasks run inside start(). await() blocks until the needWait pool tasks are done.
 */
class TaskDispatcher private constructor() {
    private val tasks = mutableListOf<Task>()
    private val dependents = HashMap<Class<out Task>, MutableList<Task>>()
    private var waitLatch: CountDownLatch? = null

    fun addTask(task: Task): TaskDispatcher {
        tasks.add(task)
        return this
    }

    fun start() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "start() must be called on the main thread" }
        val sorted = sort(tasks)
        // Must be complete before any task runs, so that markTaskDone finds every waiting task.
        sorted.forEach { task -> task.dependsOn()?.forEach { dependents.getOrPut(it) { mutableListOf() }.add(task) } }
        // Counts only needWait pool tasks; markTaskDone counts down under the same condition, so
        // the two always match.
        waitLatch = CountDownLatch(sorted.count { it.needWait() && !it.runOnMainThread() })
        // Pool tasks are submitted before main-thread tasks run, so a main-thread task that
        // depends on one blocks in waitToSatisfy until it finishes.
        sorted.filter { !it.runOnMainThread() }.forEach { pool.execute(DispatchRunnable(it, this)) }
        sorted.filter { it.runOnMainThread() }.forEach { DispatchRunnable(it, this).run() }
    }

    fun markTaskDone(task: Task) {
        dependents[task.javaClass]?.forEach { it.satisfy() }
        if (task.needWait() && !task.runOnMainThread()) waitLatch?.countDown()
    }

    fun await() {
        // Waits at most WAIT_TIME and returns quietly on timeout; before start() it returns at
        // once.
        waitLatch?.await(WAIT_TIME, TimeUnit.MILLISECONDS)
    }

    /** Every task after the tasks it depends on; otherwise in the order added. */
    private fun sort(all: List<Task>): List<Task> {
        val sorted = ArrayList<Task>(all.size)
        fun visit(task: Task, path: Set<Task>) {
            // path holds the tasks on the current chain. With A depending on B and B on A,
            // visiting A reaches B and then A again while A is in path, so the check throws.
            if (task in sorted) return
            check(task !in path) { "dependency cycle at ${task.javaClass.simpleName}" }
            // Every added instance of the dependency class is placed before this task.
            task.dependsOn()?.forEach { dep -> all.filter { it.javaClass == dep }.forEach { visit(it, path + task) } }
            sorted.add(task)
        }
        all.forEach { visit(it, emptySet()) }
        return sorted
    }

    companion object {
        private const val WAIT_TIME = 10_000L
        private var context: Context? = null
        /**
         * Thread count is clamped to 2–4: 8 cores give 4, 1 core gives 2. Daemon threads do not
         * keep the process alive.
         */
        private val pool = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors().coerceIn(2, 4)
        ) { r -> Thread(r, "StartTask").apply { isDaemon = true } }

        @JvmStatic
        fun init(context: Context) {
            this.context = context
        }

        @JvmStatic
        fun createInstance(): TaskDispatcher {
            checkNotNull(context) { "TaskDispatcher.init(context) must be called first" }
            return TaskDispatcher()
        }
    }
}
