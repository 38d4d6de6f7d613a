package com.dorridex.sdek.feature.banners.domain.model.bannerblockitem

/**
 * An item of a banners block: its id, optional name and the link that a tap opens.
 */
interface BannerBlockItem {
    val itemId: String
    val itemName: String?
    val itemActionLink: String
}
