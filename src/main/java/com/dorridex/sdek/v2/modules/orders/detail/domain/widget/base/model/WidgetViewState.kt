package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

/** What the screen draws for one widget. */
interface WidgetViewState {
    /** Code of the widget. */
    val code: String

    /** Position of the widget on the screen. */
    val widgetOrder: Int

    /** Whether the widget is shown. */
    val isVisible: Boolean

    /** True for the first state, before any data or event arrived. */
    val isInitialState: Boolean
}
