/*
 * Widget event pairing a widget code with its new collapsed flag; equality and hashing use both,
 * so repeated events for one widget and state compare equal.
 */
package com.dorridex.sdek.v2.modules.orders.detail.domain.model.events

class CollapsedStateChanged(val isCollapsed: Boolean, override val widgetCode: String) :
    WidgetEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollapsedStateChanged) return false

        if (widgetCode != other.widgetCode) return false
        if (isCollapsed != other.isCollapsed) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same multiplier-31 scheme as the view-state classes.
        return widgetCode.hashCode() * 31 + isCollapsed.hashCode()
    }

    override fun toString(): String {
        return "CollapsedStateChanged(widgetCode=$widgetCode, isCollapsed=$isCollapsed)"
    }
}
