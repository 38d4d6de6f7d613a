package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model

/**
 * Read-only copy of the price summary, built by SummaryWidgetViewData.createSnapshot: the cost, each
 * discount, and the cost with them (null without discounts); [totalPoints] are the points paid.
 */
data class SummaryWidgetViewDataSnapshot(
    val discounts: List<Discount>,
    val totalCost: String,
    val totalCostTitle: String,
    val totalCostWithDiscount: String?,
    val totalCostWithDiscountTitle: String,
    val totalPoints: Long,
)
