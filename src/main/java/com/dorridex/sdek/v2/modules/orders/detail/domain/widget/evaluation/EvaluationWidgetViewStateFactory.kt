/*
 * Turns a state snapshot and optional evaluation data into the evaluation widget's view state, and
 * formats the remaining time through string resources.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewStateFactory

internal class EvaluationWidgetViewStateFactory(
    private val widgetCode: String,
    private val resourcesProvider: ResourcesProvider
) : WidgetViewStateFactory<EvaluationWidgetStateSnapshot, EvaluationWidgetData, EvaluationWidgetViewState> {

    override fun createViewState(
        stateSnapshot: EvaluationWidgetStateSnapshot,
        data: EvaluationWidgetData?,
        isInitialState: Boolean
    ): EvaluationWidgetViewState {
        // The widget is visible only when the snapshot is visible and data exists with evaluation
        // available. Collapsing is always off, and a missing evaluation gives an empty title.
        return EvaluationWidgetViewState(
            code = widgetCode,
            widgetOrder = stateSnapshot.widgetOrder,
            isVisible = stateSnapshot.isVisible && data != null && data.isEvaluationAvailable(),
            isCollapsed = false,
            isCollapseAvailable = false,
            isInitialState = isInitialState,
            isLoading = stateSnapshot.isLoading,
            employeeValue = data?.employeeEvaluation?.title ?: "",
            timer = convertDate(data?.employeeEvaluation?.timer)
        )
    }

    // The timer is split into whole days and remaining hours.
    private fun convertDate(timer: Int?) =
        when {
            timer == null -> resourcesProvider.getString(R.string.rating_widget_timer_no_data)
            // Zero must be checked before the hours case, which would otherwise show 0 hours.
            timer == 0 -> resourcesProvider.getString(R.string.rating_widget_timer_less_hour)
            // Values under 24, such as 5, give zero days, so only the hours show, here 5.
            timer.div(24) == 0 -> resourcesProvider.getString(
                R.string.rating_widget_timer_hours, timer.rem(24).toString()
            )

            // An exact multiple of 24, such as 48, shows days only (2). Otherwise, such as 53,
            // both days and hours show, as 2 and 5.
            timer.rem(24) == 0 -> resourcesProvider.getString(
                R.string.rating_widget_timer_days, timer.div(24).toString()
            )

            else -> resourcesProvider.getString(
                R.string.rating_widget_timer, timer.div(24).toString(), timer.rem(24).toString()
            )
        }
}
