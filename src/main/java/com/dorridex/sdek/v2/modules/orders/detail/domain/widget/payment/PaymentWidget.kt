/*
 * Carries the order's debt figures into the payment widget and plugs its parts into the shared
 * widget base. PaymentWidgetDataFactory supplies PaymentWidgetData, any of whose four fields may
 * be null, and the state holder only stores the newest data. PaymentWidgetViewStateFactory builds
 * what is drawn from that data and the layout snapshot, while PaymentWidgetEventsFilter selects
 * the events this widget takes.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.BaseWidget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.Widget
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateAndData

/** The order's debts, from [com.dorridex.sdek.core.model.domain.order.cdek.domain.Order.orderDebt]. */
internal data class PaymentWidgetData(
    val mainDebt: Order.MainDebt?,
    val legalAgreement: Order.LegalAgreement?,
    val additionalServiceDebt: Order.AdditionalServiceDebt?,
    val paymentHint: String?
) : WidgetData

/**
 * No state beyond the layout fields that every widget has.
 */
internal class PaymentWidgetState(widgetOrder: Int) : WidgetState<PaymentWidgetStateSnapshot>(widgetOrder) {
    override fun snapshot() = PaymentWidgetStateSnapshot(widgetOrder, isVisible, isCollapsed)
}

internal class PaymentWidgetStateAndData(
    state: PaymentWidgetState,
    data: PaymentWidgetData?,
    dataSource: Widget.DataSource
) : WidgetStateAndData<PaymentWidgetData, PaymentWidgetStateSnapshot, PaymentWidgetState>(state, data, dataSource) {
    /**
     * Replaces the data outright, with no merging of the old debts, so null data clears them.
     */
    override fun onNewData(data: PaymentWidgetData?) {
        this.data = data
    }
}

/** What is left to pay for the order, with the way to pay it. */
internal class PaymentWidget(
    code: String,
    output: Widget.Output<PaymentWidgetViewState>,
    dataSource: Widget.DataSource
) : BaseWidget<PaymentWidgetState, PaymentWidgetStateSnapshot, PaymentWidgetData, PaymentWidgetViewState>(
    code, output, dataSource
) {
    override fun createEventFilter() = PaymentWidgetEventsFilter(code)
    override fun createDataFactory() = PaymentWidgetDataFactory()
    override fun createViewStateFactory() = PaymentWidgetViewStateFactory(code)
    override fun createStateAndData(state: PaymentWidgetState, data: PaymentWidgetData?, widgetDataSource: Widget.DataSource) =
        PaymentWidgetStateAndData(state, data, widgetDataSource)
}
