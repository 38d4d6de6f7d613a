/*
 * Picks one of two localized hint strings from the screen state's rating and shows it as
 * body2-styled text.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.orders.rating.ui.model.RatingViewState

/** Hint for the comment field; a top rating gets the simpler hint. */
@Composable
internal fun RatingCommentHint(screenState: RatingViewState) {
    // The rating is compared to 5 only after toInt(), so the simple hint is chosen only when the
    // converted value is exactly 5; every other value, lower or higher, gets the regular hint.
    val hintText =
        if (screenState.rating.toInt() == 5) {
            stringResource(R.string.rating_comment_simple_hint)
        } else {
            stringResource(R.string.rating_comment_hint)
        }

    Text(
        text = hintText,
        style = MaterialTheme.typography.body2
    )
}
