package com.dorridex.sdek.v2.modules.orders.detail.util

import androidx.compose.ui.Modifier
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.base.model.WidgetViewState

/** Test tag prefix of a widget, taken from its code, so tags of two widgets never collide. */
fun widgetInfo(state: WidgetViewState): String = "Widget${state.code}"

/** Tags an element of the widget [widgetInfo] for UI tests; [tag] names the element. */
fun Modifier.setWidgetTestTag(widgetInfo: String, tag: String = ""): Modifier =
    setTestTag("$widgetInfo$tag")

/** Tags an element of the widget shown by [state] for UI tests; [tag] names the element. */
fun Modifier.setWidgetTestTag(state: WidgetViewState, tag: String = ""): Modifier =
    setWidgetTestTag(widgetInfo(state), tag)
