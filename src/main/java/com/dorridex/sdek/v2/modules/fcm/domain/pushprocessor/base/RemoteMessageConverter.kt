/*
 * Turns an FCM RemoteMessage into RemoteMessageData, or null when the message cannot be converted.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base

import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData

interface RemoteMessageConverter {
    fun convert(remoteMessage: RemoteMessage): RemoteMessageData?
}
