package com.dorridex.sdek.core.model.domain.notifications.old

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a push said about an order: its kind of notification.
 */
@Parcelize
data class OrderNotificationData(val notificationType: String) : Parcelable

/** True for a notification that asks the user to rate the employee. */
val OrderNotificationData?.isEmployeeEvaluation: Boolean
    get() = this?.notificationType == "EMPLOYEE_EVALUATION"
