/*
 * Holds one screen's loaded banners and load params with a staleness check: isExpired is true
 * after invalidate or once the expiration period passes.
 */
package com.dorridex.sdek.feature.banners.domain.model

import com.dorridex.sdek.feature.banners.domain.repository.model.params.LoadBannersParams
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class ScreenBannersInfo(
    val screenCode: String,
    val isShuffleEnabled: Boolean,
    val banners: List<BannerInfo>,
    val expirationPeriodMin: Int,
    val params: LoadBannersParams
) {
    private val createdAt = LocalDateTime.now()

    val isEmpty = banners.isEmpty()

    private var isInvalidated: Boolean = false

    fun isExpired(): Boolean {
        return when {
            isInvalidated -> true
            // Only whole minutes are counted, so with a period of 5 it expires only after 6 full
            // minutes.
            ChronoUnit.MINUTES.between(createdAt, LocalDateTime.now()) > expirationPeriodMin -> true
            else -> false
        }
    }

    fun invalidate() {
        isInvalidated = true
    }
}
