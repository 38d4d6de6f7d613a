package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

/** A widget's own mutable layout state; [snapshot] copies it for the view state factory. */
abstract class WidgetState<S : WidgetStateSnapshot>(
    val widgetOrder: Int,
    var isVisible: Boolean = true,
    var isCollapsed: Boolean = false
) {
    /** An immutable copy of the state. */
    abstract fun snapshot(): S

    /** The user collapsed or expanded the widget. */
    fun onCollapsedStateChanged(isCollapsed: Boolean) {
        this.isCollapsed = isCollapsed
    }
}
