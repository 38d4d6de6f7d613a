package com.dorridex.sdek.core.model.domain.notifications.old

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order notification a screen was opened from; [type] says what it is about. */
@Parcelize
data class OrderNotificationData(val orderNumber: String, val type: String?) : Parcelable

/** The notification asks the user to rate the employee who handed the order over. */
val OrderNotificationData?.isEmployeeEvaluation: Boolean
    get() = this?.type == "EMPLOYEE_EVALUATION"
