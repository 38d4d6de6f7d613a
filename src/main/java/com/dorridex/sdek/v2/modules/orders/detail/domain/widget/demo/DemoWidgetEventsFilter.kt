/*
 * Decides which order-detail events reach the demo widget: collapse changes only when they carry
 * this widget's code, and every rename start or completion whatever widget it concerns.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CollapsedStateChanged
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

class DemoWidgetEventsFilter(
    private val code: String
) : WidgetEventFilter {

    override fun filter(event: OrderDetailEvent): Boolean {
        return when (event) {
            is CollapsedStateChanged -> {
                // Collapse events that carry a different widget code are dropped.
                event.widgetCode == code
            }
            is RenameStarted,
            is RenameCompleted -> {
                true
            }
            else -> {
                // Events of any other type are rejected.
                false
            }
        }
    }
}
