package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

/** Immutable copy of a widget's own layout state, without order data. */
interface WidgetStateSnapshot {
    /** Position of the widget on the screen. */
    val widgetOrder: Int

    /** Whether the widget's state lets it be shown. */
    val isVisible: Boolean

    /** Whether the widget is collapsed. */
    val isCollapsed: Boolean
}
