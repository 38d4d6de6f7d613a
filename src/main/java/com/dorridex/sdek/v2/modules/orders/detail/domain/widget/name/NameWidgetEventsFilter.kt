/*
 * Picks which order detail events reach the name widget: rename start and completion, plus the
 * name widget's own edit-mode events.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

class NameWidgetEventsFilter(
    private val code: String
) : WidgetEventFilter {

    override fun filter(event: OrderDetailEvent): Boolean {
        // Matches by event type alone; any other event returns false.
        return event is RenameStarted || event is RenameCompleted || event is NameWidgetEvent
    }
}
