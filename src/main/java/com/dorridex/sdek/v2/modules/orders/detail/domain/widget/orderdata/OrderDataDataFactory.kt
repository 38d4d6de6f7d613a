package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.orderdata

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

/**
 * Фабрика для извлечения из [UseCaseData] данных, необходимых для виджета.
 */
class OrderDataDataFactory : WidgetDataFactory<OrderDataData> {

    /**
     * Any orderState other than Success, such as loading or error, gives null, as does a Success
     * with a null value or a null number.
     */
    override fun create(data: UseCaseData): OrderDataData? {
        // Извлекаем номер заказа из состояния заказа
        val orderNumber = (data.orderState as? TheResultState.Success<Order>)?.value?.number

        // Если номер успешно извлечен, создаем объект данных
        return if (orderNumber != null) {
            OrderDataData(orderNumber = orderNumber)
        } else {
            null // Номер заказа еще не загружен
        }
    }
}
