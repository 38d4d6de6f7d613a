/*
 * Wraps every push handled by a subclass in start and completion debug logs tagged with the
 * runtime class name, while doProcess does the work.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger

abstract class BasePushProcessor(
    protected val context: Context,
    protected val logger: DebugLogger
): PushProcessor {

    /**
     * Taken from the concrete subclass, so AppLinkPushProcessor logs lines like
     * "AppLinkPushProcessor: completed, result: Processed".
     */
    private val processorName = this::class.java.simpleName

    override fun process(remoteMessage: RemoteMessage): PushProcessorResult {
        logStart()
        val result = doProcess(remoteMessage)
        logCompleted(result)
        return result
    }

    protected abstract fun doProcess(remoteMessage: RemoteMessage): PushProcessorResult

    private fun logStart() {
        log("start")
    }

    private fun logCompleted(result: PushProcessorResult) {
        log("completed, result: $result")
    }

    protected fun log(message: String){
        logger.d("$processorName: $message")
    }
}
