/*
 * A message from the goods list response; isValid accepts it only when its text has content.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.impl.data.api.model

import androidx.annotation.Keep

import com.dorridex.sdek.core.utils.isNotNullOrBlank

@Keep
data class GoodsListMessageDto(
    val type: String?,
    val text: String?,
) {
    fun isValid() = text.isNotNullOrBlank()
}
