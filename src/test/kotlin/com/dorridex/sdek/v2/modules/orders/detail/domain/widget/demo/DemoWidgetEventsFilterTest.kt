/*
 * Checks which events DemoWidgetEventsFilter lets through for a widget coded "demo"; filter
 * returning true means the event passes.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CollapsedStateChanged
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.LoadingEvaluationStarted
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.RenameCompleted
import org.junit.Assert.assertEquals
import org.junit.Test

class DemoWidgetEventsFilterTest {
    @Test
    fun collapseOnlyForOwnCodeRenameAlwaysOthersNever() {
        val filter = DemoWidgetEventsFilter(code = "demo")
        assertEquals(true, filter.filter(CollapsedStateChanged(widgetCode = "demo", isCollapsed = true)))
        // A collapse aimed at another widget's code is dropped.
        assertEquals(false, filter.filter(CollapsedStateChanged(widgetCode = "name", isCollapsed = true)))
        // Rename completion carries no widget code and passes for this widget.
        assertEquals(true, filter.filter(RenameCompleted(error = null)))
        // Other events, such as LoadingEvaluationStarted, are dropped.
        assertEquals(false, filter.filter(LoadingEvaluationStarted))
    }
}
