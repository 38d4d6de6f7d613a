package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

/** An event raised by one widget, named by its [widgetCode]. */
interface WidgetEvent : OrderDetailEvent {
    /** Code of the widget the event belongs to. */
    val widgetCode: String
}
