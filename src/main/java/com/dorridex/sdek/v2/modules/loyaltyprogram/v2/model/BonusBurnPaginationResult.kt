package com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model

import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem

/** The first page of the burn forecast, and what an empty forecast says. */
internal data class BonusBurnPaginationResult(
    val data: List<BonusBurnForecastItem>,
    val hasMore: Boolean,
    val noDataTitle: String?,
    val noDataMessage: String?,
)
