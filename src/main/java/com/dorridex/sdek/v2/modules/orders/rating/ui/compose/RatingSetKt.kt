/*
 * Renders the order-rating sheet as a single ConstraintLayout: a handle icon, three centred
 * titles, a star bar and, depending on the chosen rating, a criteria grid, a comment field with a
 * character counter and a tips switch, then a send button and a loading spinner. The composable
 * holds no state of its own. Every value it shows is read from RatingViewState, and every
 * interaction goes to a caller-supplied callback, so nothing changes on screen until the caller
 * produces a new state. The integer part of the rating decides which sections appear: 0 shows only
 * the header, stars and a disabled button; 1 to 4 adds the criteria and comment sections; values
 * above 4 add the comment section without criteria.
 */
package com.dorridex.sdek.v2.modules.orders.rating.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.employeeevaluation.Criteria
import com.dorridex.sdek.core.ui.common.utils.typography.light
import com.dorridex.sdek.core.ui.common.utils.typography.lineHeight
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.ColorLightGreyDF
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorSwitchUnchecked
import com.dorridex.sdek.data.model.CheckableWrapper
import com.dorridex.sdek.v2.modules.orders.rating.ui.model.RatingViewState

/**
 * Each callback defaults to a no-op, so a preview or caller can pass only the ones it needs; the
 * criteria callback receives the tapped wrapper as-is, and the caller decides how to toggle it.
 */
@Composable
internal fun RatingSet(
    modifier: Modifier = Modifier,
    screenState: RatingViewState,
    onRatingChosen: (Float) -> Unit = {},
    onCriteriaChecked: (CheckableWrapper<Criteria>) -> Unit = {},
    onCommentEdited: (String) -> Unit = {},
    onTipsChanged: (Boolean) -> Unit = {},
    onConfirmed: () -> Unit = {}
) {
    // toInt truncates, so 3.5 becomes 3 and shows the criteria grid, while 0.5 becomes 0 and hides
    // every section below the stars.
    val rating = screenState.rating.toInt()
    // A rating of 5 is outside this range, so a top score skips the criteria grid and the comment
    // field anchors directly under the stars.
    val ratingIsLowerOrEqual4 = rating in 1..4
    // Shared by the input filter on the comment field and the counter text, so both use the same
    // limit.
    val maxChar = 500

    ConstraintLayout(
        modifier = modifier,
    ) {
        // References are created for every element, but each one is linked to only under the same
        // condition that composes its target; for example, the comment field links to list only
        // when the grid is also shown.
        val (
            handle,
            title,
            progressIndicator,
            secondTitle,
            thirdTitle,
            ratingStars,
            criteriaTitle,
            list,
            comment,
            tipsTitle,
            tipsSubtitle,
            tipsSwitch,
            commentCount,
            submit
        ) = createRefs()

        // The handle sits at the very top of the sheet, and the title chain below hangs from its
        // bottom edge.
        Icon(
            painter = painterResource(id = R.drawable.ic_bs_peak_icon),
            contentDescription = "bottomSheet Icon",

            modifier =
                Modifier
                    .padding(
                        top = 4.dp,
                    )
                    .constrainAs(handle) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    },
            tint = ColorLightGreyDF,
        )

        // Titles are chained top-to-bottom (handle, title, secondTitle, thirdTitle), so a longer
        // text in one pushes the rest down.
        Text(
            text = screenState.title,
            textAlign = TextAlign.Center,
            modifier =
            Modifier
                .padding(
                    top = 16.dp,
                )
                .padding(horizontal = 16.dp)
                .constrainAs(title) {
                    top.linkTo(handle.bottom)
                    centerHorizontallyTo(parent)
                },
            style = MaterialTheme.typography.h6
        )

        Text(
            text = screenState.secondTitle,
            textAlign = TextAlign.Center,
            modifier =
            Modifier
                .padding(
                    top = 4.dp,
                )
                .padding(horizontal = 16.dp)
                .constrainAs(secondTitle) {
                    top.linkTo(title.bottom)
                    centerHorizontallyTo(parent)
                },
            style = MaterialTheme.typography.body2,
        )

        Text(
            text = screenState.thirdTitle,
            textAlign = TextAlign.Center,
            modifier =
            Modifier
                .padding(
                    top = 4.dp,
                )
                .padding(horizontal = 16.dp)
                .constrainAs(thirdTitle) {
                    top.linkTo(secondTitle.bottom)
                    centerHorizontallyTo(parent)
                },
            style = MaterialTheme.typography.body2,
        )

        // The bar shows screenState.rating and reports a tap through onRatingChosen; the displayed
        // stars change only after the caller feeds the new value back in the state.
        RatingBar(
            modifier =
            Modifier
                .padding(top = 24.dp)
                .height(34.dp)
                .constrainAs(ratingStars) {
                    top.linkTo(thirdTitle.bottom)
                    centerHorizontallyTo(parent)
                },
            rating = screenState.rating,
            onClick = onRatingChosen,
        )

        // The criteria header and grid exist only for ratings 1 to 4; the comment field's top
        // constraint below checks the same flag so it never links to an absent grid.
        if (ratingIsLowerOrEqual4) {
            Text(
                text = screenState.criteriaTitle,
                modifier =
                Modifier
                    .padding(
                        top = 32.dp,
                    )
                    .padding(horizontal = 16.dp)
                    .constrainAs(criteriaTitle) {
                        top.linkTo(ratingStars.bottom)
                        start.linkTo(parent.start)
                    },
                style = MaterialTheme.typography.subtitle2
            )

            // A fixed two-column grid nested inside the ConstraintLayout; its height comes from
            // its content within the sheet.
            LazyVerticalGrid(
                columns =  GridCells.Fixed(2),
                modifier =
                Modifier
                    .padding(
                        top = 16.dp,
                    )
                    .padding(horizontal = 12.dp)
                    .constrainAs(list) {
                        top.linkTo(criteriaTitle.bottom)
                        centerHorizontallyTo(parent)
                    },
            ) {

                // Items are keyed by uid so each chip keeps its identity when the list changes;
                // Compose lazy layouts require these keys to be unique, so duplicate uids in
                // criteriaList would fail at runtime.
                itemsIndexed(
                    items = screenState.criteriaList,
                    key = { _, item -> item.uid },
                ) { index, it ->
                    val isLastInGridRow = (index and 1) == 1
                    // An odd index lands in the right column of the two-column grid, so that item
                    // gets 12dp end padding instead of 4dp; with the grid's own 12dp horizontal
                    // padding this evens out the outer margins (index 3 is the right column, index
                    // 2 the left).
                    CheckableWrapperItem(
                        model = it,
                        modifier =
                        Modifier
                            .padding(
                                start = 4.dp,
                                end =
                                if (isLastInGridRow) {
                                    12.dp
                                } else {
                                    4.dp
                                },
                                top = 4.dp,
                            ),
                        onChecked = onCriteriaChecked,
                        shape = RoundedCornerShape(20.dp),
                    )
                }
            }
        }

        // Any nonzero integer rating shows the comment field, the counter and the optional tips
        // block.
        if (rating != 0) {
            OutlinedTextField(
                value = screenState.comment,
                // Input longer than the limit is ignored
                onValueChange = { if (it.length <= maxChar) onCommentEdited(it) },
                modifier =
                Modifier
                    .padding(
                        top = 16.dp,
                    )
                    .padding(horizontal = 16.dp)
                    .height(112.dp)
                    .constrainAs(comment) {
                        // Anchors below the grid when criteria are shown, otherwise directly below
                        // the stars, matching the flag used at the criteria section.
                        top.linkTo(if (ratingIsLowerOrEqual4) list.bottom else ratingStars.bottom)
                        centerHorizontallyTo(parent)
                    },
                placeholder = { Text(text = screenState.commentHint) },
                shape = RoundedCornerShape(8.dp),
                colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = MaterialTheme.colors.primary,
                    unfocusedBorderColor = EvaluationColors.ColorGrayRatingOutlinedBorder
                ),
            )

            // Shows the current length against the limit, e.g. "37 / 500"; because over-limit
            // edits are dropped before reaching the caller, the count shown here does not pass 500
            // as long as the caller supplies only text it received through onCommentEdited.
            Text(
                text = "${screenState.comment.length} / $maxChar",
                modifier =
                Modifier
                    .padding(
                        end = 24.dp,
                        bottom = 4.dp
                    )
                    .constrainAs(commentCount) {
                        top.linkTo(comment.bottom)
                        end.linkTo(parent.end)
                    },
                style = MaterialTheme.typography.caption.light()
            )

            // The tips block is hidden entirely when the state reports tips are unavailable, even
            // if a rating is chosen.
            if (screenState.isTipsAvailable) {
                Text(
                    text = screenState.tipsTitle,
                    modifier =
                    Modifier
                        .constrainAs(tipsTitle) {
                            // Hangs from the comment field's bottom like the counter, placing it
                            // on the left while the counter sits on the right; here the padding is
                            // applied after constrainAs, unlike most other elements.
                            top.linkTo(comment.bottom)
                            start.linkTo(parent.start)
                        }
                        .padding(
                            start = 24.dp,
                            top = 24.dp
                        ),
                    style = MaterialTheme.typography.subtitle1.lineHeight(24.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text =
                    if (screenState.tips) {
                        // The description follows the current switch value, so it changes only
                        // after onTipsChanged leads to a new state with a different tips flag.
                        stringResource(R.string.tips_enabled_description)
                    } else {
                        stringResource(R.string.tips_disabled_description)
                    },
                    modifier =
                    Modifier
                        .constrainAs(tipsSubtitle) {
                            top.linkTo(tipsTitle.bottom)
                            start.linkTo(parent.start)
                        }
                        .padding(
                            start = 24.dp,
                            top = 4.dp,
                            end = 64.dp,
                            bottom = 4.dp
                        ),
                    color = EvaluationColors.ColorTipsGray,
                    style = MaterialTheme.typography.body2.lineHeight(20.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Top-aligned with the tips title, and given the same 24dp top padding, so the
                // switch sits level with the title's text.
                Switch(
                    checked = screenState.tips,
                    onCheckedChange = onTipsChanged,
                    modifier =
                    Modifier
                        .constrainAs(tipsSwitch) {
                            top.linkTo(tipsTitle.top)
                            end.linkTo(parent.end)
                        }
                        .padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 8.dp
                        ),
                    colors =
                        SwitchDefaults
                            .colors(
                                checkedThumbColor = AppTheme.cdekColors.primary,
                                checkedTrackAlpha = 0.3f,
                                uncheckedThumbColor = colorSwitchUnchecked,
                                uncheckedTrackAlpha = 0.3f,
                            ),
                )
            }
        }

        // Recomputed from the same truncation as rating, so 0.9 still leaves the send button
        // disabled.
        val onDoneEnabled = screenState.rating.toInt() > 0

        // The button is pinned to the parent's bottom rather than chained under the content, so
        // its position does not depend on which sections are visible; its 36dp top padding
        // separates it from whatever sits above.
        Button(
            onClick = onConfirmed,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = 36.dp,
                    bottom = 16.dp,
                )
                .padding(horizontal = 16.dp)
                .constrainAs(submit) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
                .semantics { },
            enabled = onDoneEnabled
        ) {
            Text(text = stringResource(R.string.action_send))
        }

        // The spinner is laid over the content just below the title and fades in and out; the rest
        // of the form stays composed while loading.
        AnimatedVisibility(
            visible = screenState.isLoading,
            modifier =
            Modifier.constrainAs(progressIndicator) {
                top.linkTo(title.bottom)
                centerHorizontallyTo(parent)
            },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }
}
