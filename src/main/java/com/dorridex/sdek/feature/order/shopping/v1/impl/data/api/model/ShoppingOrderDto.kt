/*
 * One shopping order from the API: number, detail link, status and city.
 */
package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model

import androidx.annotation.Keep

@Keep
internal data class ShoppingOrderDto(
    val orderNumber: String?,
    val orderDetailUrl: String?,
    val status: ShoppingStatusDto?,
    val toCity: String?
)
