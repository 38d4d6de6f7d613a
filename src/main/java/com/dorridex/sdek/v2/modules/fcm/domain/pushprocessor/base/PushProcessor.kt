/*
 * Single entry point that handles one FCM message and reports the outcome.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base

import com.google.firebase.messaging.RemoteMessage

interface PushProcessor {
    fun process(remoteMessage: RemoteMessage): PushProcessorResult
}
