/*
 * Compose pieces of the rating screen: the criteria chips and the closing message shown after
 * sending or on expiry. A chip's look follows only the wrapper's isChecked flag. A tap hands the
 * same wrapper back to the caller, so the checked state lives with whoever owns the list and not
 * in the composable. RatingSuccess and RatingError differ only in the string resource they pass to
 * one shared message layout with a close button.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.data.model.CheckableWrapper

/** A criteria chip: tapping it checks or unchecks it. */
@Composable
internal fun CheckableWrapperItem(
    model: CheckableWrapper<Criteria>,
    modifier: Modifier = Modifier,
    onChecked: (CheckableWrapper<Criteria>) -> Unit,
    shape: Shape
) {
    // A checked chip gets the selected fill and a primary-colored border, and an unchecked one the
    // surface color with a gray outline; both borders are 1 dp wide.
    Surface(
        modifier = modifier.clickable { onChecked(model) },
        shape = shape,
        color = if (model.isChecked) EvaluationColors.ColorRatingSelected else MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, if (model.isChecked) MaterialTheme.colors.primary else EvaluationColors.ColorGrayRatingOutlinedBorder)
    ) {
        // The chip's size comes from this text and its padding, because the Surface sets no size
        // of its own.
        Text(model.value.title, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.body2)
    }
}

/** One cell of [RatingCriteriaGrid]. */
@Composable
internal fun RatingCriteria(criteria: CheckableWrapper<Criteria>, onCheckedChange: (CheckableWrapper<Criteria>) -> Unit) =
    CheckableWrapperItem(model = criteria, onChecked = onCheckedChange, shape = RoundedCornerShape(20.dp))

/** Thanks after the rating was sent. */
@Composable
internal fun RatingSuccess(modifier: Modifier, onClose: () -> Unit) = RatingMessage(modifier, R.string.rating_success, onClose)

/** The time to rate this employee is over. */
@Composable
internal fun RatingError(modifier: Modifier, onClose: () -> Unit) = RatingMessage(modifier, R.string.rating_expired, onClose)

/**
 * text is a string resource id, resolved inside with stringResource.
 */
@Composable
private fun RatingMessage(modifier: Modifier, text: Int, onClose: () -> Unit) {
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(text), style = MaterialTheme.typography.h6)
        // The full width and the 24 dp top padding place the button below the message across the
        // column; onClose is passed straight through as its click.
        Button(onClick = onClose, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.action_close))
        }
    }
}
