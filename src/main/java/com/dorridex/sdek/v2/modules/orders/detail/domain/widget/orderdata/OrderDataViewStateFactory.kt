/*
 * Turns an order-data snapshot and optional data into an immutable view state, and hides the
 * widget until data exists.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * Фабрика для создания [OrderDataViewState].
 */
class OrderDataViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<OrderDataStateSnapshot, OrderDataData, OrderDataViewState> {

    override fun createViewState(
        stateSnapshot: OrderDataStateSnapshot,
        data: OrderDataData?,
        isInitialState: Boolean
    ): OrderDataViewState {
        // Both conditions must hold: a visible snapshot with null data yields a hidden widget.
        val isVisibleByState = stateSnapshot.isVisible
        val isVisibleByData = data != null // Виджет виден, только если данные загружены

        // isCollapsed is fixed at false, ignoring stateSnapshot.isCollapsed, so a collapsed
        // snapshot still renders expanded.
        return OrderDataViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = isVisibleByState && isVisibleByData,
            isCollapsed = false,
            isCollapseAvailable = false, // Виджет не сворачивается
            isInitialState = isInitialState
        )
    }
}
