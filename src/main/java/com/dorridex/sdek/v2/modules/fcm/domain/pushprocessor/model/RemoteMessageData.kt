/*
 * Holds the fields that push processors read from one Firebase message, and keeps the raw message
 * for extra keys.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model

import com.google.firebase.messaging.RemoteMessage

data class RemoteMessageData(
    val serverNotificationId: Long,
    val title: String,
    val text: String,
    val appLink: String?,
    val imageURL: String?,
    val remoteMessage: RemoteMessage,
)
