/*
 * Decides which order detail events concern the evaluation widget: only the start and the
 * completion of evaluation loading.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationCompleted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetEventFilter

internal class EvaluationWidgetEventsFilter : WidgetEventFilter {

    override fun filter(event: OrderDetailEvent): Boolean {
        // Subtypes of either event class also match, since the check uses is.
        return event is LoadingEvaluationStarted || event is LoadingEvaluationCompleted
    }
}
