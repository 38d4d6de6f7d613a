/*
 * Maps the FCM data payload to RemoteMessageData, returning null instead of throwing when a
 * required field is missing or malformed.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.applinkprocessor

import com.google.firebase.messaging.RemoteMessage
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.RemoteMessageConverter
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData
import timber.log.Timber

internal class Converter : RemoteMessageConverter {
    override fun convert(remoteMessage: RemoteMessage): RemoteMessageData? {
        try {
            // id, title and body are required: a missing key fails the !!, and a non-numeric id
            // such as "abc" fails toLong. Either exception is caught below. link and imageUrl may
            // be absent.
            return RemoteMessageData(
                serverNotificationId = remoteMessage.data["id"]?.toLong()!!,
                title = remoteMessage.data["title"]!!,
                text = remoteMessage.data["body"]!!,
                appLink = remoteMessage.data["link"],
                imageURL = remoteMessage.data["imageUrl"],
                remoteMessage = remoteMessage
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }
}
