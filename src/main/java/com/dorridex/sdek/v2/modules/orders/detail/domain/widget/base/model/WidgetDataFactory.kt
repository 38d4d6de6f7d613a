package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model

import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData

/** Builds a widget's data from the use case data; null while there is nothing to show. */
interface WidgetDataFactory<D : WidgetData> {
    /** Returns the widget data for [data], or null. */
    fun create(data: UseCaseData): D?
}
