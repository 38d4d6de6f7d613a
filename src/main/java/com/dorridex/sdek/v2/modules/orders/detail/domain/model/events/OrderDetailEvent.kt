package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

/** Any event on the order detail screen; each widget's filter decides which ones reach it. */
interface OrderDetailEvent
