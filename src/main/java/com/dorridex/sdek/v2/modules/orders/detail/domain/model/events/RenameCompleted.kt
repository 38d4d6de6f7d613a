package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

/** The order rename request finished; [error] is null on success. */
data class RenameCompleted(val error: Throwable?) : OrderDetailEvent
