package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

/** Widget events that every widget may raise. */
sealed interface CommonWidgetEvent : WidgetEvent {
    /** The widget [widgetCode] was collapsed or expanded by the user. */
    data class CollapsedStateChanged(
        override val widgetCode: String,
        val isCollapsed: Boolean
    ) : CommonWidgetEvent
}
