/*
 * Combines the payment widget's state snapshot with its optional data to build a view state.
 * Position and the collapsed flag come from the snapshot, and the debt fields come from the data.
 * Visibility needs both the snapshot's flag and at least one debt field.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

internal class PaymentWidgetViewStateFactory(
    private val widgetCode: String
) : WidgetViewStateFactory<PaymentWidgetStateSnapshot, PaymentWidgetData, PaymentWidgetViewState> {

    override fun createViewState(
        stateSnapshot: PaymentWidgetStateSnapshot,
        data: PaymentWidgetData?,
        isInitialState: Boolean
    ): PaymentWidgetViewState {
        return PaymentWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = isVisible(stateSnapshot, data),
            isCollapsed = stateSnapshot.isCollapsed,
            isCollapseAvailable = false,
            isInitialState = isInitialState,
            mainDebt = data?.mainDebt,
            legalAgreement = data?.legalAgreement,
            additionalServiceDebt = data?.additionalServiceDebt,
            paymentHint = data?.paymentHint,
        )
    }

    fun isVisible(
        stateSnapshot: PaymentWidgetStateSnapshot,
        data: PaymentWidgetData?
    ): Boolean {
        // For example, a visible snapshot with null data gives false, and so do data with all four
        // fields null. Setting only the hint gives true.
        return stateSnapshot.isVisible &&
            (
                data?.mainDebt != null ||
                    data?.additionalServiceDebt != null ||
                    data?.legalAgreement != null ||
                    data?.paymentHint != null
                )
    }
}
