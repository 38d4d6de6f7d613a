/*
 * Holds whether each of two user messages, for unauthenticated and logged-in users, is visible.
 */
package com.dorridex.sdek.feature.order.tracking.trackorders.domain.model

data class TrackOrdersUserMessageState(
    val isNotAuthUserMessageVisible: Boolean,
    val isLoggedInUserMessageVisible: Boolean,
)
