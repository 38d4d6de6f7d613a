/*
 * Renders the order rating flow from a view state, choosing a screen by rating mode. The public
 * overload binds the view model's state and handlers to a private overload that only reads its
 * parameters. The rate, success and expired modes each get a box sized to a share of the screen
 * height, and any other mode draws nothing.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.data.model.CheckableWrapper
import com.dorridex.sdek.ui.rating.data.RatingMode
import com.dorridex.sdek.v2.modules.orders.rating.ui.model.RatingViewState
import com.dorridex.sdek.v2.modules.orders.rating.ui.viewmodel.RatingViewModel

@Composable
fun RatingScreen(viewModel: RatingViewModel) {
    // Method references pass the user's events straight back to the view model, which then
    // produces a new view state.
    RatingScreen(
        state = viewModel.viewState,
        onRatingChosen = viewModel::onRatingClicked,
        onCriteriaChecked = viewModel::onCriteriaChecked,
        onCommentEdited = viewModel::onCommentEdited,
        onTipsChanged = viewModel::onTipsChanged,
        onConfirmed = viewModel::onConfirmed
    )
}

/**
 * The callbacks default to no-ops, so callers need to pass only the handlers they use.
 */
@Composable
private fun RatingScreen(
    modifier: Modifier = Modifier,
    state: RatingViewState,
    onRatingChosen: (Float) -> Unit = {},
    onCriteriaChecked: (CheckableWrapper<Criteria>) -> Unit = {},
    onCommentEdited: (String) -> Unit = {},
    onTipsChanged: (Boolean) -> Unit = {},
    onConfirmed: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current

    // Each screen takes 85% of the screen height
    when (state.mode) {
        RatingMode.RATE -> {
            // The height is worked out from the current configuration: with screenHeightDp 800,
            // 800 × 0.85 gives 680.dp.
            val boxModifier = modifier.height((configuration.screenHeightDp * 0.85).dp)
            RatingSet(
                modifier = boxModifier,
                screenState = state,
                onRatingChosen = { onRatingChosen(it) },
                onCriteriaChecked = { onCriteriaChecked(it) },
                onCommentEdited = { onCommentEdited(it) },
                onTipsChanged = { onTipsChanged(it) },
                onConfirmed = { onConfirmed() }
            )
        }

        RatingMode.SUCCESS -> {
            val boxModifier = modifier.height((configuration.screenHeightDp * 0.85).dp)
            // The success and expired screens each route their single action to onConfirmed.
            RatingSuccess(boxModifier, { onConfirmed() })
        }
        RatingMode.EXPIRED -> {
            val boxModifier = modifier.height((configuration.screenHeightDp * 0.85).dp)
            RatingError(boxModifier, { onConfirmed() })
        }
        else -> {}
    }
}
