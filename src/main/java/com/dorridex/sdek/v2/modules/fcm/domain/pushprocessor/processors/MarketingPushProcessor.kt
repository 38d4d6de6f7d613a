/*
 * Accepts pushes whose data contains an inappEventName key and reports them as Processed without
 * building or posting a notification. Any other push is logged and returned as NotProcessed.
 * doProcess overrides the BasePushProcessor hook, and the key check is its only test.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.processors

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.BasePushProcessor
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.PushProcessorResult

internal class MarketingPushProcessor(
    context: Context,
    logger: DebugLogger,
) : BasePushProcessor(
    context = context,
    logger = logger,
) {

    override fun doProcess(remoteMessage: RemoteMessage): PushProcessorResult {
        // Processed here means only that the key was found; no other field of the message is read.
        return if (canProcessThisPush(remoteMessage)) {
            PushProcessorResult.Processed
        } else {
            logger.d("This is not a marketing push -> ignore it")
            PushProcessorResult.NotProcessed
        }
    }

    private fun canProcessThisPush(remoteMessage: RemoteMessage) =
        remoteMessage.data.containsKey("inappEventName")

    companion object
}
