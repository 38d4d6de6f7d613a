package com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order

/** What the order detail use case has loaded; widget data factories read from it. */
data class UseCaseData(
    val orderState: TheResultState<Order>
)
