/*
 * Lets every order detail event through to the payment widget, because filter returns true
 * whatever the event is.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

internal class PaymentWidgetEventsFilter(
    private val code: String,
) : WidgetEventFilter {

    override fun filter(event: OrderDetailEvent): Boolean {
        return true
    }
}
