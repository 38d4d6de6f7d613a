/*
 * Response body of the shopping list API: optional orders and note.
 */
package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model

import androidx.annotation.Keep

@Keep
internal data class ShoppingDto(
    val orders: List<ShoppingOrderDto>? = emptyList(),
    val note: ShoppingNoteDto?
)
