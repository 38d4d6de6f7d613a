package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CommonWidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.DomainEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

class DemoWidgetEventsFilter(
    private val code: String
) : WidgetEventFilter {

    /**
     * Collapse events pass only when they carry this widget's code. Both rename events pass
     * whatever their source, and all other events are dropped.
     */
    override fun filter(event: OrderDetailEvent): Boolean {
        return when (event) {
            is CommonWidgetEvent.CollapsedStateChanged -> {
                event.widgetCode == code
            }
            is DomainEvent.RenameStarted,
            is DomainEvent.RenameCompleted -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
