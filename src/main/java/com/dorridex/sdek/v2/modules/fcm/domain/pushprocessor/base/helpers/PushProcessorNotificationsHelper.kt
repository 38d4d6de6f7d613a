/*
 * Turns parsed push data into an Android notification and posts it. createNotification sets title,
 * text, color, auto-cancel and the default sound on a NotificationCompat builder. It then waits
 * for the optional large image through Glide and attaches the tap intent before building.
 * showNotification is a separate step that posts the built notification under a caller-chosen id.
 * Because the image wait blocks, createNotification should run off the main thread when an image
 * URL is present.
 */
package com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.base.helpers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.fcm.domain.pushprocessor.model.RemoteMessageData
import timber.log.Timber

internal class PushProcessorNotificationsHelper(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) {
    fun createNotification(
        remoteMessageData: RemoteMessageData,
        pendingIntent: PendingIntent,
        notificationChannelId: String,
    ): Notification {
        val builder = createNotificationBuilder(
            title = remoteMessageData.title,
            text = remoteMessageData.text,
            notificationChannelId = notificationChannelId,
        ).apply {
            // A null imageURL skips loading entirely, and a failed load leaves the notification
            // without a large icon instead of failing.
            remoteMessageData.imageURL?.let { imageURL ->
                loadImage(
                    imageURL = imageURL,
                    notificationBuilder = this
                )
            }
            // Tapping the notification fires this intent, for example the back stack from
            // PendingIntentsHelper.
            setContentIntent(pendingIntent)
        }
        return builder.build()
    }

    fun showNotification(notificationId: Int, notification: Notification) {
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        notificationManager.notify(notificationId, notification)
    }

    private fun createNotificationBuilder(
        title: String,
        text: String,
        notificationChannelId: String,
    ): NotificationCompat.Builder {
        // The default notification sound can be null, and it is passed to setSound as is.
        val defaultUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat
            .Builder(context, notificationChannelId)
            .setSmallIcon(R.mipmap.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setColorized(true)
            .setColor(Color.argb(255, 15, 121, 47))
            .setAutoCancel(true)
            .setSound(defaultUri)
    }

    private fun loadImage(
        imageURL: String,
        notificationBuilder: NotificationCompat.Builder,
    ) {
        var futureImage: FutureTarget<Bitmap>? = null
        try {
            futureImage = Glide
                .with(context)
                .asBitmap()
                .load(imageURL)
                .submit()
            // get() blocks the calling thread until Glide delivers the bitmap or fails.
            notificationBuilder.setLargeIcon(futureImage.get())
        } catch (exception: Exception) {
            // Any exception is only logged, so createNotification still returns a notification
            // with just text.
            Timber.e("Image not loaded $imageURL")
        } finally {
            // Releases the Glide request once the image attempt has finished, whether or not it succeeded.
            futureImage?.let { Glide.with(context).clear(it) }
        }
    }
}
