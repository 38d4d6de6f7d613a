/*
 * Turns the use-case order state into name widget data, yielding data only after the order has
 * loaded successfully.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.name

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

class NameWidgetDataFactory : WidgetDataFactory<NameWidgetData> {

    override fun create(data: UseCaseData): NameWidgetData? {
        return createData(data.orderState)
    }

    /**
     * A success gives data that is visible when the order is stored, with its title, which may be
     * null. Any other state gives null, so the widget gets no data.
     */
    fun createData(orderState: TheResultState<Order>): NameWidgetData? {
        return when (orderState) {
            is TheResultState.Success -> NameWidgetData(
                isVisible = orderState.value.isStored,
                customOrderTitle = orderState.value.title
            )

            else -> null
        }
    }
}
