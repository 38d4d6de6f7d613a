package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData

/**
 * Контейнер состояния и данных для [OrderDataWidget].
 *
 * @param state Внутреннее состояние виджета.
 * @param data Данные для отображения.
 * @param widgetDataSource Источник данных.
 */
class OrderDataStateAndData(
    state: OrderDataState,
    data: OrderDataData?,
    widgetDataSource: Widget.DataSource
) : WidgetStateAndData<OrderDataData, OrderDataStateSnapshot, OrderDataState>(
    state,
    data,
    widgetDataSource
) {

    /**
     * The base handler runs first, then the data is stored. Null is stored as well, and
     * OrderDataViewStateFactory then hides the widget.
     */
    override fun onNewData(data: OrderDataData?) {
        super.onNewData(data)
        // Просто обновляем данные. Состояние (видимость, сворачивание) остается прежним.
        this.data = data
    }
}
