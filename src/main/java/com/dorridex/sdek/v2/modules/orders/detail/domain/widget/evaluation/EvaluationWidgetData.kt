/*
 * Carries one order's evaluation permission and optional employee evaluation for the evaluation
 * widget.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.core.model.domain.employeeevaluation.EmployeeEvaluation
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetData

data class EvaluationWidgetData(
    private val evaluationAllowed: Boolean,
    val employeeEvaluation: EmployeeEvaluation?
) : WidgetData {

    fun isEvaluationAvailable(): Boolean {
        // Both must hold: a true flag with a null evaluation still counts as unavailable.
        return evaluationAllowed && employeeEvaluation != null
    }
}
