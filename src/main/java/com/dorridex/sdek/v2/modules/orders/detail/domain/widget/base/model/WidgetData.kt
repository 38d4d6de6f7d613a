package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

/** Marks the order data one widget takes from [com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData]. */
interface WidgetData
