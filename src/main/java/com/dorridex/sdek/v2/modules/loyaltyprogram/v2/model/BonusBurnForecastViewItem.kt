package com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model

import android.content.res.Resources
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.loyaltyprogram.bonusburn.BonusBurnForecastItem
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/** One row of the burn forecast as shown: the date and the bonuses that burn then. */
internal data class BonusBurnForecastViewItem(
    val dateText: String,
    val amountText: String,
)

/** Writes a forecast item's date as dd.MM.yyyy (as it came, if it can't be read) and its amount. */
internal class BonusBurnForecastItemConverter @Inject constructor(private val resources: Resources) {
    fun convert(item: BonusBurnForecastItem): BonusBurnForecastViewItem {
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(item.date) }.getOrNull()
        return BonusBurnForecastViewItem(
            dateText = date?.let { SimpleDateFormat("dd.MM.yyyy", Locale.US).format(it) } ?: item.date,
            amountText = resources.getString(R.string.bonus_burn_amount, item.amount),
        )
    }
}
