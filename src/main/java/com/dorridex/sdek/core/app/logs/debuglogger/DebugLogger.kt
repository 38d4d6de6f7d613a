/*
 * Wraps Timber with a per-instance tag, prefix and minimum priority. Messages at or above that
 * priority are emitted only while the build info reports debug enabled. They go to Timber
 * normally, or to stdout when the companion's testing flag is set. usePrintln also prints the bare
 * message regardless of those checks. Error calls and exception warnings skip all filtering and go
 * straight to Timber without the instance tag.
 */
package com.dorridex.sdek.core.app.logs.debuglogger

import android.util.Log
import com.dorridex.sdek.core.app.config.AppBuildInfoHolder
import timber.log.Timber

class DebugLogger(
    private val minPriority: Int,
    private val tag: String,
    private val prefix: String = "",
    private val usePrintln: Boolean = false
) {

    fun e(exception: Throwable) {
        logError(exception)
    }

    fun e(exception: Throwable, message: String) {
        logError(exception, message)
    }

    fun w(message: String) {
        log(Log.WARN, message)
    }

    fun w(exception: Throwable) {
        Timber.w(exception)
    }

    fun i(message: String) {
        log(Log.INFO, message)
    }

    fun d(message: String) {
        log(Log.DEBUG, message)
    }

    /**
     * Prepends the thread group and thread name; for example, a thread named main in group main
     * gives "[main/main] message".
     */
    fun dt(message: String) {
        log(
            priority = Log.DEBUG,
            message = "[${currentThreadInfo()}] $message"
        )
    }

    fun v(message: String) {
        log(Log.VERBOSE, message)
    }

    fun vt(message: String) {
        log(
            priority = Log.VERBOSE,
            message = "[${currentThreadInfo()}] $message"
        )
    }

    private fun log(priority: Int, message: String) {
        if (AppBuildInfoHolder.value.isDebugEnabled && priority >= minPriority) {
            if (isTesting.not()) {
                // Timber.tag sets a one-shot tag that the next log call consumes, so these two
                // calls must stay adjacent.
                Timber.tag(tag)
                Timber.log(priority, "$prefix$message")
            } else {
                println("$prefix$message")
            }
        }
        if (usePrintln) {
            println(message)
        }
    }

    private fun logError(exception: Throwable) {
        logError(exception, message = "")
    }

    private fun logError(exception: Throwable, message: String) {
        Timber.e(exception, message)
    }

    private fun currentThreadInfo(): String {
        val currentThread = Thread.currentThread()
        return "${currentThread.threadGroup?.name}/${currentThread.name}"
    }

    companion object {

        // When set, messages go to stdout instead of Timber
        private var isTesting: Boolean = false

        private val XXXLogger = DebugLogger(
            minPriority = Log.VERBOSE,
            tag = "XXX",
            prefix = "XXX: "
        )
    }
}
