package com.dorridex.sdek.feature.shopping.common.data.api

import androidx.annotation.Keep
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLabelData
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLabelType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsShortInfo

/** The shop API's envelope: every answer carries its content in [data]. */
@Keep
data class ShoppingResponseDto<T>(val data: T)

/** A goods item as the shop API lists it; prices are whole roubles. */
@Keep
data class GoodsShortInfoDto(
    val id: String,
    val name: String,
    val images: List<String>?,
    val countryFlag: String?,
    val price: Int,
    val rawPrice: Int?,
    val label: GoodsLabelDto?,
) {
    fun toDomain() = GoodsShortInfo(
        id = id,
        name = name,
        images = images.orEmpty(),
        countryFlagUrl = countryFlag,
        price = formatPrice(price),
        rawPrice = rawPrice?.let(::formatPrice),
        label = label?.let {
            GoodsLabelData(
                text = it.text,
                labelType = GoodsLabelType.entries.firstOrNull { type -> type.name == it.type } ?: GoodsLabelType.DEFAULT,
            )
        },
    )
}

/** A goods label as the API gives it. */
@Keep
data class GoodsLabelDto(val text: String, val type: String?)

/** A price in roubles as the shop shows it. */
fun formatPrice(price: Int): String = "$price ₽"
