/*
 * Maps a Firebase message's data payload to RemoteMessageData using the title, message, clickUrl
 * and imageUrl keys. A missing title or message becomes an empty string, a missing link or image
 * stays null, and any exception makes the result null.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.processors

import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.RemoteMessageConverter
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData

internal class Converter : RemoteMessageConverter {

    override fun convert(remoteMessage: RemoteMessage): RemoteMessageData? = try {
        RemoteMessageData(
            serverNotificationId = 100500,
            title = remoteMessage.data["title"] ?: "",
            text = remoteMessage.data["message"] ?: "",
            appLink = remoteMessage.data["clickUrl"],
            imageURL = remoteMessage.data["imageUrl"],
            remoteMessage = remoteMessage,
        )
    } catch (exception: Exception) {
        null
    }
}
