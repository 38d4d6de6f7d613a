package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

/**
 * Фильтр событий для [OrderDataWidget].
 *
 * Виджет не реагирует на события, поэтому фильтр всегда возвращает `false`.
 */
class OrderDataEventFilter : WidgetEventFilter {
    /**
     * Every event is rejected, whatever its type.
     */
    override fun filter(event: OrderDetailEvent): Boolean = false
}
