/*
 * Layout-only state of the order data widget: snapshot() copies its order, visibility and collapse
 * flag.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState

/** Layout state of [OrderDataWidget]. */
class OrderDataState(widgetOrder: Int) : WidgetState<OrderDataStateSnapshot>(widgetOrder) {
    override fun snapshot() = OrderDataStateSnapshot(widgetOrder, isVisible, isCollapsed)
}
