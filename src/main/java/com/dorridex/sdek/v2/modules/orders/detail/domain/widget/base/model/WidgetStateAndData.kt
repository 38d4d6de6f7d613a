package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget

/**
 * Holds a widget's mutable [state] with its latest [data]; subclasses update them on new data
 * and on the events the widget's filter lets through.
 */
abstract class WidgetStateAndData<D : WidgetData, S : WidgetStateSnapshot, State>(
    val state: State,
    var data: D?,
    val dataSource: Widget.DataSource
) {
    /** Called with the widget's data rebuilt from new use case data. */
    open fun onNewData(data: D?) = Unit

    /** Called with each event that passed the widget's filter. */
    open fun onNewEvent(event: OrderDetailEvent) = Unit
}
