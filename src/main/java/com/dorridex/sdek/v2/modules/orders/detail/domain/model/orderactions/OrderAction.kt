/*
 * Lists, as a sealed interface, every action the order detail code can raise, so a `when` over
 * OrderAction can be exhaustive and a new member must be handled in each such `when`. Actions with
 * no arguments are data objects, so each is one shared instance. The rest are data classes that
 * carry only the values their action needs and compare by those values.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions

import androidx.compose.runtime.internal.StabilityInferred
import com.dorridex.sdek.feature.order.cdek.documents.domain.model.OrderDocumentKind

sealed interface OrderAction {

    @StabilityInferred(parameters = 1)
    data class OpenLink(val url: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data class OpenCdekIDManual(val title: String, val url: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data class RenameOrder(val newTitle: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data class CopyToClipboard(val text: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data object ShareOrder : OrderAction

    @StabilityInferred(parameters = 1)
    data object CallCourier : OrderAction

    @StabilityInferred(parameters = 1)
    data object Login : OrderAction

    @StabilityInferred(parameters = 1)
    data object EvaluateEmployee : OrderAction

    @StabilityInferred(parameters = 1)
    data object OpenCdekIDInfo : OrderAction

    @StabilityInferred(parameters = 1)
    data object ChangeDeliveryConditions : OrderAction

    @StabilityInferred(parameters = 1)
    data object WriteCourier : OrderAction

    @StabilityInferred(parameters = 1)
    data object StartPayment : OrderAction

    /**
     * orderNumber is private, so callers cannot read it. It is still a primary-constructor
     * property, so it takes part in equals, hashCode and toString: two Print actions for the same
     * documentKind but different orders are not equal.
     */
    @StabilityInferred(parameters = 1)
    data class Print(private val orderNumber: String, val documentKind: OrderDocumentKind) : OrderAction

    /**
     * The default is false, so ReloadOrder() equals ReloadOrder(false).
     */
    @StabilityInferred(parameters = 1)
    data class ReloadOrder(val pullToRefresh: Boolean = false) : OrderAction

    @StabilityInferred(parameters = 1)
    data class CashOnDeliveryPayment(val orderNumber: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data class CashOnDeliveryWithdrawal(val orderNumber: String) : OrderAction

    @StabilityInferred(parameters = 1)
    data class ClosePaymentResultDialog(
        val isSuccessfull: Boolean
    ) : OrderAction
}
