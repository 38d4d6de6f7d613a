/*
 * Draws the tracing widget as one card of status groups, each a row with a timeline column beside
 * its title and items. Everything shown comes from the TracingWidgetViewState. The only output is
 * a StatusGroupCollapsedStateChanged event sent through onWidgetEvent when the title of a
 * collapsible group is tapped. StatusGroup lays out one row, and ChronoBarPart draws each coloured
 * piece of the timeline line, so the line runs unbroken from group to group.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.tracing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.events.OrderDetailEvent
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupCollapsedStateChanged
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.StatusGroupViewState
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.tracing.TracingWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.OrderWidgetsUiConstants
import com.dorridex.sdek.v2.modules.orders.detail.util.setWidgetTestTag

/**
 * The order's tracing: each status group with its icon on the chrono bar, its title (a tap
 * collapses or expands a group that allows it) and its statuses.
 */
@Composable
fun TracingWidgetUI(viewState: TracingWidgetViewState, onWidgetEvent: (OrderDetailEvent) -> Unit) {
    // Uses the same shape, elevation and code-based test tag as the other widget cards.
    Card(
        Modifier.fillMaxWidth().setWidgetTestTag(viewState),
        shape = RoundedCornerShape(OrderWidgetsUiConstants.cardCornerRadius),
        elevation = OrderWidgetsUiConstants.cardElevation
    ) {
        Column(Modifier.padding(16.dp)) {
            // Groups are drawn in list order. The toggle event names the widget by code and the
            // group by its index field, and carries the negated collapsed flag.
            viewState.groups.forEach { group ->
                StatusGroup(group) { onWidgetEvent(StatusGroupCollapsedStateChanged(viewState.code, group.index, !group.isCollapsed)) }
            }
        }
    }
}

/**
 * One group: a 24dp timeline column with the icon, and beside it the title and the group's items.
 */
@Composable
private fun StatusGroup(group: StatusGroupViewState, onToggle: () -> Unit) {
    // IntrinsicSize.Min gives the row the height of its taller column, so the weighted lower bar
    // piece stretches exactly to the height of the text beside it.
    Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        // The chrono bar: the part above the icon joins the previous group, the part below the next.
        Column(Modifier.width(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The 4dp top piece matches the title's 4dp top padding, so the icon starts level with
            // the title.
            ChronoBarPart(group.chronoBar.chronoBarTopColor, Modifier.height(4.dp))
            // The icon is decorative; the title carries the meaning for screen readers.
            Image(painterResource(group.iconResId), contentDescription = null, Modifier.size(24.dp))
            // Fills the rest of the row's height down to the next group.
            ChronoBarPart(group.chronoBar.chronoBarBottomColor, Modifier.weight(1f))
        }
        // Takes all width left after the 24dp timeline column and the 12dp gap.
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            // Only a collapsible group is clickable. Its click label names the result: a collapsed
            // group is labelled "expand".
            val toggle = if (group.isCollapseAvailable) {
                Modifier.clickable(
                    onClickLabel = stringResource(if (group.isCollapsed) R.string.order_detail_expand else R.string.order_detail_collapse),
                    onClick = onToggle
                )
            } else {
                Modifier
            }
            // Clickable comes before the padding, so the 4dp above the title is also tappable.
            Text(group.title, toggle.padding(top = 4.dp), color = colorResource(group.colorResId), style = AppTheme.cdekTypography.subtitle1)
            // Items are drawn whatever isCollapsed is, so what a collapsed group shows depends
            // only on content. ChronoBar items draw nothing here, because the bar comes from
            // group.chronoBar.
            group.content.items.forEach { item ->
                when (item) {
                    is StatusGroupViewState.Item.Spacer -> Spacer(Modifier.height(item.sizeDp.dp))
                    is StatusGroupViewState.Item.Roadmap -> item.points.forEach { point ->
                        Text(point.title, style = AppTheme.cdekTypography.body2)
                        // Joins only the non-null parts: with date and city set it shows "date,
                        // city"; with city only, just the city; with neither, an empty line.
                        Text(listOfNotNull(point.date, point.city).joinToString(", "), style = AppTheme.cdekTypography.caption)
                    }
                    is StatusGroupViewState.Item.ChronoBar -> Unit
                }
            }
        }
    }
}

/**
 * A null colour leaves a transparent piece that still takes its space, so the first and last
 * groups keep the icon in place without a line.
 */
@Composable
private fun ChronoBarPart(colorResId: Int?, modifier: Modifier) {
    // Background is applied after the 2dp width, so only the 2dp strip is coloured.
    val bar = if (colorResId != null) Modifier.background(colorResource(colorResId)) else Modifier
    Spacer(modifier.width(2.dp).then(bar))
}
