/*
 * Builds evaluation widget data from the order load state in the use-case data, and yields data
 * only once the order has loaded successfully.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.core.app.model.TheResultState
import com.dorridex.sdek.core.model.domain.order.cdek.domain.Order
import com.dorridex.sdek.v2.modules.orders.detail.domain.usecase.model.UseCaseData
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetDataFactory

internal class EvaluationWidgetDataFactory : WidgetDataFactory<EvaluationWidgetData> {

    override fun create(data: UseCaseData): EvaluationWidgetData? {
        return createData(data.orderState)
    }

    fun createData(orderState: TheResultState<Order>): EvaluationWidgetData? {
        // Any state other than Success gives null, and the view state factory then hides the
        // widget.
        return (orderState as? TheResultState.Success)?.let {
            EvaluationWidgetData(it.value.evaluationAllowed, it.value.employeeEvaluation)
        }
    }
}
