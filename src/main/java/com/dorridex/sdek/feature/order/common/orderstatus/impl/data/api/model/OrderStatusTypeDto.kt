package com.dorridex.sdek.feature.order.common.orderstatus.impl.data.api.model

import android.graphics.Color
import androidx.annotation.Keep
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusType

/**
 * A dictionary entry as the server sends it; the colour is a "#RRGGBB" string.
 */
@Keep
data class OrderStatusTypeDto(
    val code: String?,
    val title: String?,
    val color: String?
) {
    /** An entry without a code, a title or a readable colour is left out of the dictionary. */
    fun isValid(): Boolean = !code.isNullOrBlank() && title != null &&
        runCatching { Color.parseColor(color) }.isSuccess
}

fun OrderStatusTypeDto.toDomain(): OrderStatusType =
    OrderStatusType(code = code!!, title = title!!, color = Color.parseColor(color))
