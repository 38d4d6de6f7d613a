package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.sendreceivepvz

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

/**
 * [Widget] does NOT listen for any events from order detail.
 * It should read state immediately from order POJO, not modify anything.
 */
class SendReceivePvzWidgetEventsFilter : WidgetEventFilter {
    /**
     * Returning false for every event means no order detail event ever reaches this widget.
     */
    override fun filter(event: OrderDetailEvent): Boolean {
        return false
    }
}
