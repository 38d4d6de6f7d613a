package com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup

/** Whether one status group of the tracing is collapsed, kept by the widget across reloads. */
data class OrderStatusGroupStateSnapshot(val isCollapsed: Boolean)

/**
 * One status group of the tracing widget as it is drawn: its header ([title] with the group's icon
 * and colour, the chrono bar joining it to its neighbours), whether it collapses, and its [content].
 */
data class StatusGroupViewState(
    val index: Int,
    val title: String,
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int,
    val chronoBar: Item.ChronoBar,
    val isCollapsed: Boolean,
    val isCollapseAvailable: Boolean,
    val content: ViewStateItems
) {
    /** The parts of a group under its header, in order. */
    data class ViewStateItems(val items: List<Item>)

    sealed interface Item {
        /** Empty room of [sizeDp]. */
        data class Spacer(val sizeDp: Int) : Item

        /** The bar that joins the group's icon to the previous group (top) and the next (bottom); null for none. */
        data class ChronoBar(@ColorRes val chronoBarTopColor: Int?, @ColorRes val chronoBarBottomColor: Int?) : Item

        /**
         * The statuses of the group, the latest first; [isLastLineGrey] when the way on to the next
         * group is not gone yet.
         */
        data class Roadmap(val points: List<OrderStatusGroup.RoadMapItem>, val isLastLineGrey: Boolean) : Item
    }
}

/** Adds a [StatusGroupViewState.Item.Spacer] of [sizeDp]. */
fun MutableList<StatusGroupViewState.Item>.addSpacer(sizeDp: Int) {
    add(StatusGroupViewState.Item.Spacer(sizeDp = sizeDp))
}
