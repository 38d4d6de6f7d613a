package com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn

import androidx.annotation.Keep

/** [amount] bonuses of the user that burn on [date] (yyyy-MM-dd) unless spent before. */
@Keep
data class BonusBurnForecastItem(
    val date: String,
    val amount: Int,
)
