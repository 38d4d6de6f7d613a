/*
 * Plugs the order-data widget into BaseWidget through four hooks. They supply an event filter, a
 * data factory that extracts the order number from a successful order load, and a view-state
 * factory keyed by the widget code. The fourth hook supplies a state-and-data holder that replaces
 * data on each update.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * Виджет, отображающий основные данные по заказу, такие как номер.
 */
class OrderDataWidget(
    code: String,
    output: Widget.Output<OrderDataViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<OrderDataState, OrderDataStateSnapshot, OrderDataData, OrderDataViewState>(
    code,
    output,
    dataSource
) {

    /**
     * The filter returns false for every event.
     */
    override fun createEventFilter(): WidgetEventFilter = OrderDataEventFilter()

    /**
     * Yields null until orderState is a Success whose order has a non-null number, and the
     * view-state factory then hides the widget.
     */
    override fun createDataFactory(): WidgetDataFactory<OrderDataData> = OrderDataDataFactory()

    /**
     * The constructor's code is passed so every view state carries this widget's code.
     */
    override fun createViewStateFactory(): WidgetViewStateFactory<OrderDataStateSnapshot, OrderDataData, OrderDataViewState> =
        OrderDataViewStateFactory(code)

    /**
     * The holder's onNewData overwrites data but leaves state alone, so visibility and order come
     * only from the state.
     */
    override fun createStateAndData(
        state: OrderDataState,
        data: OrderDataData?,
        widgetDataSource: Widget.DataSource
    ): WidgetStateAndData<OrderDataData, OrderDataStateSnapshot, OrderDataState> = OrderDataStateAndData(
        state,
        data,
        widgetDataSource
    )
}
