package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.cashondelivery

import com.dorridex.sdek.core.model.domain.order.cdek.domain.CashOnDelivery
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

/**
 * What the cash-on-delivery widget draws: the order's [cashOnDelivery] and the [orderAction] of its
 * button (null when it has none). Before data comes the widget is hidden with an empty title.
 */
data class CashOnDeliveryWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isInitialState: Boolean,
    val cashOnDelivery: CashOnDelivery,
    val orderAction: OrderAction?,
    private val isInProcess: Boolean
) : WidgetViewState {

    /** The action was started: a progress takes the button's place. */
    fun isActionInProcess() = isInProcess

    /** Paying is the main action (a green button); taking the money back is a plain one. */
    fun isActionPrimary() = cashOnDelivery.action?.type == CashOnDelivery.ActionType.PAYMENT
}

class CashOnDeliveryWidgetViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<CashOnDeliveryWidgetStateSnapshot, CashOnDeliveryWidgetData, CashOnDeliveryWidgetViewState> {

    override fun createViewState(
        stateSnapshot: CashOnDeliveryWidgetStateSnapshot,
        data: CashOnDeliveryWidgetData?,
        isInitialState: Boolean
    ) = CashOnDeliveryWidgetViewState(
        code = widgetCode,
        widgetOrder = stateSnapshot.widgetOrder,
        isVisible = stateSnapshot.isVisible && data != null,
        isInitialState = isInitialState,
        cashOnDelivery = data?.cashOnDelivery ?: EMPTY,
        orderAction = data?.let { orderAction(it.orderNumber, it.cashOnDelivery.action) },
        isInProcess = stateSnapshot.isActionInProcess
    )

    /** The order action of the widget's button, named by the order [orderNumber]. */
    fun orderAction(orderNumber: String, action: CashOnDelivery.Action?): OrderAction? = when (action?.type) {
        CashOnDelivery.ActionType.PAYMENT -> OrderAction.CashOnDeliveryPayment(orderNumber)
        CashOnDelivery.ActionType.WITHDRAWAL -> OrderAction.CashOnDeliveryWithdrawal(orderNumber)
        null -> null
    }

    private companion object {
        val EMPTY = CashOnDelivery("", null, null, null, null, null, null, null)
    }
}
