/*
 * Events that switch order title edit mode on or off, each tagged with a widget code.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.WidgetEvent

sealed interface NameWidgetEvent : WidgetEvent {
    data class OrderRenameActivated(override val widgetCode: String) : NameWidgetEvent
    data class OrderRenameDeactivated(override val widgetCode: String) : NameWidgetEvent
}
