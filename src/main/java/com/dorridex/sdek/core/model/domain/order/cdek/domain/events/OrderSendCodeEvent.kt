package com.dorridex.sdek.core.model.domain.order.cdek.domain.events

/**
 * Posted on the EventBus when a push tells that an order got news (such as its send code).
 */
data class OrderSendCodeEvent(val data: OrderSendCodeEventData)

/** The order the push is about and the server's id of that push. */
data class OrderSendCodeEventData(val orderNumber: String, val serverNotificationId: Long)
