package com.dorridex.sdek.feature.order.shopping.v1.impl.data.api.model

import com.dorridex.sdek.feature.order.shopping.v1.domain.model.Shopping
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingNote
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrder
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingStatus
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.StatusCode

/**
 * An order without a number or a detail page can't be shown or opened and is left out; a note
 * without a code is none.
 */
internal fun ShoppingDto.toDomain(): Shopping = Shopping(
    orders = orders.orEmpty().mapNotNull { dto ->
        val orderNumber = dto.orderNumber ?: return@mapNotNull null
        val url = dto.orderDetailUrl ?: return@mapNotNull null
        ShoppingOrder(
            orderNumber = orderNumber,
            orderDetailUrl = url,
            status = ShoppingStatus(
                statusCode = StatusCode.of(dto.status?.statusCode),
                statusText = dto.status?.statusText.orEmpty()
            ),
            toCity = dto.toCity.orEmpty()
        )
    },
    note = note?.noteCode?.let { code ->
        ShoppingNote(noteCode = code, title = note.title.orEmpty(), message = note.message.orEmpty(), url = note.url)
    }
)
