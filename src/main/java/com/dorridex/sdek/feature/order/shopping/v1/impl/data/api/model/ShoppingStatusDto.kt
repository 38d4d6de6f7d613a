/*
 * Status of a shopping order as a code and text, both nullable.
 */
package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model

import androidx.annotation.Keep

@Keep
internal data class ShoppingStatusDto(
    val statusCode: String?,
    val statusText: String?,
)
