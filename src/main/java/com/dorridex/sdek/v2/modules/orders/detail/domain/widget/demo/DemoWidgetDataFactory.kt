/*
 * Builds demo widget data from the use-case data's order state, producing data only when the order
 * state is a success.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

class DemoWidgetDataFactory : WidgetDataFactory<DemoWidgetData> {

    /**
     * Only the order state of the use-case data is read.
     */
    override fun create(data: UseCaseData): DemoWidgetData? {
        return createData(data.orderState)
    }

    /**
     * Any state other than Success gives null, which DemoWidgetViewStateFactory turns into a
     * widget that is not visible.
     */
    fun createData(orderState: TheResultState<Order>): DemoWidgetData? {
        return when (orderState) {
            is TheResultState.Success -> DemoWidgetData(
                orderNumber = orderState.value.number,
                customOrderTitle = orderState.value.title
            )
            else -> null
        }
    }
}
