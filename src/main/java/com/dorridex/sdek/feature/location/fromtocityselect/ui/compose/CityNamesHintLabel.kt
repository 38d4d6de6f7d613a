/*
 * Places a hint text, loaded from a string resource, inside a caller's ConstraintLayout. Its top
 * is pinned under hintDivider, and it spans from titlesEndBarrier to the parent's end. The
 * references and the barrier must come from the same constraintLayoutScope that is passed in, or
 * the constraints cannot be resolved.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.dorridex.sdek.feature.location.R

/**
 * hint is the reference this text takes as its own; hintDivider and titlesEndBarrier are anchors
 * that other children define.
 */
internal class CityNamesHintLabel(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val hint: ConstrainedLayoutReference,
    private val hintDivider: ConstrainedLayoutReference,
    private val titlesEndBarrier: ConstraintLayoutBaseScope.VerticalAnchor
) {
    @Composable
    operator fun invoke() {
        with(constraintLayoutScope) {
            Text(
                text = stringResource(R.string.hint_russian_search),
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    )
                    .constrainAs(hint) {
                        // The top edge follows the divider's bottom, so the hint moves down
                        // whenever the divider does.
                        top.linkTo(hintDivider.bottom)
                        // Linking both horizontal sides puts the text between the barrier and the
                        // parent's end rather than against one side.
                        linkTo(start = titlesEndBarrier, end = parent.end)
                        // fillToConstraints stretches the width to the full gap between the
                        // barrier and the parent's end, so long text wraps inside that gap instead
                        // of overflowing it.
                        width = Dimension.fillToConstraints
                    },
                style = MaterialTheme.typography.body2,
                letterSpacing = 0.sp
            )
        }
    }
}
