package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.demo

import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.CommonWidgetEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.DomainEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class DemoWidgetEventsFilterTest {
    @Test
    fun collapseOnlyForOwnCodeRenameAlwaysOthersNever() {
        val filter = DemoWidgetEventsFilter(code = "demo")
        assertEquals(true, filter.filter(CommonWidgetEvent.CollapsedStateChanged(widgetCode = "demo", isCollapsed = true)))
        assertEquals(false, filter.filter(CommonWidgetEvent.CollapsedStateChanged(widgetCode = "name", isCollapsed = true)))
        assertEquals(true, filter.filter(DomainEvent.RenameCompleted(error = null)))
        assertEquals(false, filter.filter(DomainEvent.LoadingEvaluationStarted))
    }
}
