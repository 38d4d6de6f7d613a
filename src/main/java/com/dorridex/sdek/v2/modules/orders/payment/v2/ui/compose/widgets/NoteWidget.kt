/*
 * Renders the note card from a snapshot as up to three optional parts: a points row with a rules
 * link, a dimmed message, and an explanation link. Each part is drawn only when its data is
 * present. Taps act on nothing directly; they become OrderPaymentV2UiEvent values sent to
 * onUiEvent, and the view model opens the rules or the note's URL from there.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.NoteWidgetViewDataSnapshot

/**
 * The note about the user's points: their count and the loyalty programme's rules (left out while
 * the loyalty programme is unavailable), the message, and the link that explains it.
 */
@Composable
internal fun NoteWidget(
    widgetState: NoteWidgetViewDataSnapshot,
    loyaltyUnavailable: Boolean,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit,
) {
    val note = widgetState
    // Modifier order matters here. The outer padding insets the card by 16 dp, clip comes before
    // background so the gray fill gets rounded corners, and the inner 8 dp padding keeps the
    // content off the card's edge.
    Column(
        modifier = Modifier
            .padding(horizontal = OrderPaymentV2Styles.widgetHorizontalPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(OrderPaymentV2Styles.widgetBackgroundCornerRadius))
            .background(OrderPaymentV2Styles.widgetBackgroundColor)
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .setTestTag("Note"),
    ) {
        // Both conditions are needed: when points are present but loyalty is unavailable, neither
        // the points row nor the rules button is drawn.
        if (!loyaltyUnavailable && note.points != null) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // A missing title becomes an empty string, so the row still has two children and
                // the points value stays at the row's end.
                Text(text = note.titlePoints.orEmpty(), style = OrderPaymentV2Styles.widgetDescriptionStyle)
                // The check above makes note.points non-null here.
                Text(text = note.points, style = OrderPaymentV2Styles.widgetTitleStyle)
            }
            TextButton(onClick = { onUiEvent(OrderPaymentV2UiEvent.OnOpenLoyaltyProgramRules) }) {
                Text(stringResource(R.string.payment_loyalty_program_rules))
            }
        }
        note.message?.let {
            // Medium content alpha dims the message relative to the points row.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = it, modifier = Modifier.padding(horizontal = 8.dp), style = OrderPaymentV2Styles.widgetDescriptionStyle)
            }
        }
        // The click does not carry the URL; the view model reads it from its last loaded reply.
        if (note.explanationUrl != null) {
            TextButton(onClick = { onUiEvent(OrderPaymentV2UiEvent.OnNoteExplanationButtonClick) }) {
                // When no title is given, the link's label falls back to the URL itself.
                Text(note.explanationUrlTitle ?: note.explanationUrl)
            }
        }
    }
}
