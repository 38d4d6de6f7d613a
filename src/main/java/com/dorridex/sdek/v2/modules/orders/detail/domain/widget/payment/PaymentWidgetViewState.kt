/*
 * Holds the payment widget's displayed state: code, position, visibility, collapse flags and the
 * order's debt fields. The legal agreement and both collapse flags are private, so outside code
 * cannot read them directly.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

data class PaymentWidgetViewState(
    override val code: String,
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    private val isCollapsed: Boolean,
    private val isCollapseAvailable: Boolean,
    override val isInitialState: Boolean,
    val mainDebt: Order.MainDebt?,
    private val legalAgreement: Order.LegalAgreement?,
    val additionalServiceDebt: Order.AdditionalServiceDebt?,
    val paymentHint: String?,
) : WidgetViewState
