/*
 * Records the payment widget's position, visibility and collapsed flag, which
 * PaymentWidgetViewStateFactory reads.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.payment

import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetStateSnapshot

internal data class PaymentWidgetStateSnapshot(
    override val widgetOrder: Int,
    override val isVisible: Boolean,
    override val isCollapsed: Boolean,
) : WidgetStateSnapshot
