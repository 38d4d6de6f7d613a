/*
 * Draws a quantity stepper: a minus button, a box showing the count or a loading animation, and a
 * plus button. Each button passes the proposed new count (current count minus or plus one) and its
 * direction to onCountChanged. The composable keeps no state of its own, so the caller must supply
 * new viewData for the shown number to change. Whether each button is enabled, and its tint, come
 * from the view data flags.
 */
package com.dorridex.sdek.feature.shopping.common.elements.counter

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle

@Composable
fun ItemCounter(
    viewData: ItemCounterStateViewData,
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    onCountChanged: (Int, CountChange) -> Unit,
) {
    Row(
        modifier = modifier.background(
            color = Color.White,
            shape = RoundedCornerShape(8.dp)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Enabled only while count is above minValue: with minValue 1 and count 2, a tap sends 1,
        // and then the button disables.
        ActionIcon(
            iconId = R.drawable.ic_tabler_minus,
            isEnabled = viewData.isDecreaseEnabled,
            height = height,
            onAction = {
                onCountChanged(viewData.count - 1, CountChange.DECREMENT)
            }
        )

        Box(
            modifier = Modifier
                .background(Color(0x26335568), RoundedCornerShape(8.dp))
                .height(36.dp)
                .width(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // While loading, the progress animation replaces the number, and both buttons are
            // disabled because both of their flags require not loading.
            if (viewData.isLoading) {
                LottieProgress(modifier = Modifier.fillMaxSize())
            } else {
                Text(
                    text = viewData.count.toString(),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Whether this button is enabled depends only on loading and isEnabled, so no upper bound
        // on count is checked here.
        ActionIcon(
            iconId = R.drawable.ic_tabler_plus,
            isEnabled = viewData.isDataChangeEnabled,
            height = height,
            onAction = {
                onCountChanged(viewData.count + 1, CountChange.INCREMENT)
            }
        )
    }
}

@Composable
private fun ActionIcon(
    @DrawableRes iconId: Int,
    isEnabled: Boolean,
    height: Dp,
    onAction: () -> Unit,
) {
    // The tap target is a circle as wide and tall as the counter height, and clipping before
    // clickable keeps the press ripple inside that circle.
    Box(
        modifier = Modifier
            .size(size = height)
            .clip(CircleShape)
            .clickable(
                enabled = isEnabled,
                onClick = onAction
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "",
            tint = contentColor(isEnabled)
        )
    }
}

/**
 * Picks the icon tint: the theme primary color when the button can be tapped, and the shared
 * disabled color otherwise.
 */
@Composable
private fun contentColor(
    isEnabled: Boolean
) = if (isEnabled) {
    MaterialTheme.colors.primary
} else {
    ShoppingStyle.disabledColor
}
