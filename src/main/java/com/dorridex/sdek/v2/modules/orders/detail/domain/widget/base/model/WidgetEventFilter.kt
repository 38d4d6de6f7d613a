package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent

/** Decides which screen events reach a widget. */
interface WidgetEventFilter {
    /** True when [event] must be passed to the widget. */
    fun filter(event: OrderDetailEvent): Boolean
}
