package com.dorridex.sdek.feature.banners.domain.model

/**
 * A place on a screen that shows banners; [screenCode] names it to the server.
 */
enum class BannerLocation(val screenCode: String) {
    OrderDetailsThirdPartyBottom("ORDER_DETAILS_THIRD_PARTY_BOTTOM");

    companion object {
        val allScreensCodes: List<String> = values().map { it.screenCode }
    }
}
