/*
 * Renders a tappable card on the order detail screen that shows an employee evaluation value and a
 * timer text taken from EvaluationWidgetViewState, plus a star icon, a trailing arrow and a
 * loading indicator when loading. The widget keeps no state of its own. It redraws from the view
 * state it is given and reports a tap only as OrderAction.EvaluateEmployee through onOrderAction.
 * ConstraintLayout stacks the two texts in a column between the star and the arrow, and
 * setWidgetTestTag labels the card and each child for tests.
 */
package com.dorridex.sdek.v2.modules.orders.detail.ui.compose.widgets.evaluationwidget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.orders.detail.domain.model.orderactions.OrderAction
import com.dorridex.sdek.v2.modules.orders.detail.domain.widget.evaluation.EvaluationWidgetViewState
import com.dorridex.sdek.v2.modules.orders.detail.ui.compose.OrderWidgetsUiConstants
import com.dorridex.sdek.v2.modules.orders.detail.util.setWidgetTestTag

@Composable
fun EvaluationWidget(
    viewState: EvaluationWidgetViewState,
    modifier: Modifier = Modifier,
    onOrderAction: (action: OrderAction) -> Unit,
) {
    // The caller's modifier is applied first, then the semantics test tag, then the tag derived
    // from the view state.
    Card(
        modifier = modifier.then(
            Modifier
                .semantics { testTag = EvaluationWidgetSemantics }
                .setWidgetTestTag(viewState)
        ),
        shape = RoundedCornerShape(OrderWidgetsUiConstants.cardCornerRadius),
        elevation = OrderWidgetsUiConstants.cardElevation
    ) {
        // The whole full-width 56.dp surface is the tap target, so the arrow and texts need no
        // click handlers of their own.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onOrderAction(OrderAction.EvaluateEmployee) }
                .height(56.dp),
            content = {
                ConstraintLayout {
                    // All five references come from one createRefs call. The isLoading reference
                    // is attached only while the indicator is composed.
                    val (icon, value, timer, evaluate, isLoading) = createRefs()

                    Icon(
                        painter = painterResource(id = R.drawable.ic_evaluate_star),
                        contentDescription = "Evaluate icon",
                        tint = MaterialTheme.colors.primary,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .constrainAs(icon) {
                                // Start and end are linked to the top of the value text and the
                                // bottom of the timer text, so the icon centres on the two-line
                                // text block rather than on the surface.
                                start.linkTo(parent.start)
                                top.linkTo(value.top)
                                bottom.linkTo(timer.bottom)
                            }
                            .setWidgetTestTag(viewState, "EvaluationIcon")
                    )

                    Text(
                        text = viewState.employeeValue,
                        style = MaterialTheme.typography.body2,
                        modifier = Modifier
                            .constrainAs(value) {
                                // With both horizontal sides linked and the default bias, the
                                // value text sits between the star and the arrow.
                                start.linkTo(icon.end)
                                end.linkTo(evaluate.start)
                                top.linkTo(parent.top)
                            }
                            .setWidgetTestTag(viewState, "EvaluationText")
                    )

                    // Medium content alpha dims the timer so it reads as secondary to the value
                    // above it.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                        content = {
                            Text(
                                text = viewState.timer,
                                style = MaterialTheme.typography.body2,
                                modifier = Modifier
                                    .constrainAs(timer) {
                                        start.linkTo(icon.end)
                                        end.linkTo(evaluate.start)
                                        // The value is pinned only to the parent top. The timer
                                        // fills the space between the bottom of the value and the
                                        // bottom of the row.
                                        top.linkTo(value.bottom)
                                        bottom.linkTo(parent.bottom)
                                    }
                                    .setWidgetTestTag(viewState, "TimerText")
                            )
                        }
                    )

                    // Disabled alpha dims the arrow. It only hints that the row opens the
                    // evaluation screen, because the surface handles the tap.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.disabled,
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_keyboard_arrow_right_24),
                                contentDescription = "Экран оценки",
                                modifier = Modifier
                                    .constrainAs(evaluate) {
                                        // Like the star, the arrow is centred vertically on the
                                        // span from the top of the value to the bottom of the
                                        // timer.
                                        end.linkTo(parent.end)
                                        top.linkTo(value.top)
                                        bottom.linkTo(timer.bottom)
                                    }
                                    .setWidgetTestTag(viewState, "EvaluationButton")
                            )
                        }
                    )

                    // The loading indicator is only composed while the widget is loading
                    if (viewState.isLoading) {
                        // Because visible is always true, the enter animation runs when isLoading
                        // turns true. When it turns false the block simply leaves composition, so
                        // no exit animation plays.
                        AnimatedVisibility(
                            visible = true,
                            modifier = Modifier
                                .constrainAs(isLoading) {
                                    // The indicator is composed last and centred on the whole
                                    // layout, so it draws over the middle of the row.
                                    centerTo(parent)
                                }
                        ) {
                            LoadingWidget()
                        }
                    }
                }
            }
        )
    }
}
