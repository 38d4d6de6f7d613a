/*
 * Note sent with the shopping list response; every field may be null.
 */
package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model

import androidx.annotation.Keep

@Keep
internal data class ShoppingNoteDto(
    val noteCode: String?,
    val title: String?,
    val message: String?,
    val url: String?
)
