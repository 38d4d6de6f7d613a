/*
 * Holds one banner's id, optional name, action link and image link, mapping the first three onto
 * BannerBlockItem's item properties.
 */
package com.dorridex.sdek.feature.banners.domain.model

import com.dorridex.sdek.feature.banners.domain.model.bannerblockitem.BannerBlockItem

data class BannerInfo(
    val uuid: String,
    val name: String?,
    val actionLink: String,
    val imageLink: String
) : BannerBlockItem {
    override val itemId: String = uuid
    override val itemName: String? = name
    override val itemActionLink: String = actionLink
}
