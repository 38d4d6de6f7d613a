package com.dorridex.sdek.feature.notifications.impl.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dorridex.sdek.app.SdekApplication
import timber.log.Timber

/**
 * Tells the server that a push notification reached the device; WorkManager retries it until the
 * server takes it.
 */
class MarkNotificationAsDeliveredWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val serverNotificationId = inputData.getLong(KEY_SERVER_NOTIFICATION_ID, -1)
        return try {
            (applicationContext as SdekApplication).appComponent.notificationsApi()
                .markAsDelivered(id = serverNotificationId)
                .blockingAwait()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Notification $serverNotificationId not marked as delivered")
            Result.retry()
        }
    }

    companion object {
        private const val KEY_SERVER_NOTIFICATION_ID = "serverNotificationId"

        /** Queues the report for the server's notification [serverNotificationId], run once online. */
        fun enqueueWork(context: Context, serverNotificationId: Long) {
            val request = OneTimeWorkRequestBuilder<MarkNotificationAsDeliveredWorker>()
                .setInputData(workDataOf(KEY_SERVER_NOTIFICATION_ID to serverNotificationId))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
