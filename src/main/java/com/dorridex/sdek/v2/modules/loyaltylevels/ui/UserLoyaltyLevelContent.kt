/*
 * Draws the loaded level, a loading placeholder and an error with a retry. Each of these is chosen
 * by a view state elsewhere. Only ShowData reaches the content, and all user actions leave as
 * UserLoyaltyLevelUiEvent through the onUiEvent callback.
 */
package com.dorridex.sdek.v2.modules.loyaltylevels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.ActionData
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.composite.errors.ErrorView
import com.dorridex.sdek.v2.modules.loyaltylevels.domain.model.UserLoyaltyLevelViewState

/**
 * The user's level: its picture and text, the orders delivered and on their way, what remains to
 * the next level, the programme's levels (the user's marked), and the way to the bonus forecast.
 * It scrolls, so that a pull refreshes it.
 */
@Composable
fun UserLoyaltyLevelContent(
    viewState: UserLoyaltyLevelViewState.ShowData,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (UserLoyaltyLevelUiEvent) -> Unit,
) {
    // The column scrolls even when its content is short. A vertical scroll container is what lets
    // a surrounding pull-refresh see the drag.
    val level = viewState.level
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The circle keeps its size and background even when imageUrl is null or the picture is
        // still loading, so the text below does not jump.
        AsyncImage(
            model = level.imageUrl,
            imageLoader = imageLoaderHolder.imageLoader,
            contentDescription = level.name,
            modifier = Modifier
                .size(UserLoyaltyLevelStyle.imageSize)
                .clip(CircleShape)
                .background(UserLoyaltyLevelStyle.imageBackgroundColor),
        )
        Text(level.name, style = MaterialTheme.typography.h5, modifier = Modifier.padding(top = 16.dp))
        // The description row is left out entirely when it is null, so no blank line is shown.
        level.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(UserLoyaltyLevelStyle.ordersItemCornerRadius))
                .background(UserLoyaltyLevelStyle.ordersInProcessBackgroundColor)
                .padding(16.dp),
        ) {
            // The counts go into the string resources as format arguments; the wording comes only
            // from those resources.
            Text(stringResource(R.string.user_loyalty_level_orders, level.ordersCount))
            Text(stringResource(R.string.user_loyalty_level_orders_in_process, level.ordersInProcess))
            // Both fields must be present; at the top level they are null, and then the row is
            // left out.
            if (level.nextLevelName != null && level.ordersToNextLevel != null) {
                // The arguments go in this order: the orders still needed, then the next level's
                // name. The resource's placeholders must follow the same order.
                Text(stringResource(R.string.user_loyalty_level_to_next, level.ordersToNextLevel, level.nextLevelName))
            }
        }
        // Rows are drawn in the order the server sends them. The user's row is found by name, so
        // any level whose name equals level.name is bold. For example, with levels Bronze from 0
        // and Silver from 5, and a user level named Silver, only the Silver row is bold.
        level.levels.forEach {
            Text(
                text = stringResource(R.string.user_loyalty_level_item, it.name, it.ordersFrom),
                fontWeight = if (it.name == level.name) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            )
        }
        Spacer(Modifier.height(16.dp))
        // Only an event is sent; the activity is the one that opens the bonus forecast.
        Button(onClick = { onUiEvent(UserLoyaltyLevelUiEvent.OnBonusBurnClick) }) {
            Text(stringResource(R.string.bonus_burn_title))
        }
    }
}

/** Grey blocks where the level's picture and texts will show while it loads. */
@Composable
fun UserLoyaltyLevelShimmer(modifier: Modifier = Modifier) {
    // The test tag lets UI tests find the placeholder while the level loads.
    Column(modifier = modifier.fillMaxWidth().setTestTag("UserLoyaltyLevelShimmer"), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.padding(top = 16.dp).size(UserLoyaltyLevelStyle.imageSize).clip(CircleShape).background(UserLoyaltyLevelStyle.imageBackgroundColor))
        // Three bars stand in for the texts under the picture, with the same 16dp spacing as the
        // real rows.
        repeat(3) {
            Box(Modifier.padding(top = 16.dp).fillMaxWidth().height(24.dp).background(UserLoyaltyLevelStyle.imageBackgroundColor))
        }
    }
}

/** The level could not be loaded: a retry. */
@Composable
fun UserLoyaltyLevelError(modifier: Modifier = Modifier, onUiEvent: (UserLoyaltyLevelUiEvent) -> Unit) {
    // Any action click sends OnRetryClick; the action code is not checked.
    ErrorView(
        title = stringResource(R.string.user_loyalty_level_error),
        primaryAction = ActionData(actionCode = "RETRY", title = stringResource(R.string.action_retry)),
        secondaryAction = null,
        onActionClick = { onUiEvent(UserLoyaltyLevelUiEvent.OnRetryClick) },
        modifier = modifier,
    )
}
