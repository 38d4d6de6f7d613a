/*
 * Builds the payment widget's data from the order result in the use-case data. When the order has
 * loaded, it copies the main debt, legal agreement, additional service debt and payment hint from
 * the order's debt.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

internal class PaymentWidgetDataFactory : WidgetDataFactory<PaymentWidgetData> {

    override fun create(data: UseCaseData): PaymentWidgetData? {
        return createData(data.orderState)
    }

    fun createData(
        orderState: TheResultState<Order>,
    ): PaymentWidgetData? {
        // Any order state other than Success yields null. A loaded order without a debt still
        // yields data, but with all four fields null.
        return if (orderState is TheResultState.Success) {
            val order = orderState.value
            PaymentWidgetData(
                mainDebt = order.orderDebt?.mainDebt,
                legalAgreement = order.orderDebt?.legalAgreement,
                additionalServiceDebt = order.orderDebt?.additionalServiceDebt,
                paymentHint = order.orderDebt?.paymentHint,
            )
        } else {
            null
        }
    }
}
