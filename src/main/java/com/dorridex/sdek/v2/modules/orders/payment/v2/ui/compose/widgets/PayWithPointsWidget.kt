/*
 * Draws a rounded card row that offers paying with bonus points: an icon, a title with a
 * description that fades in and out, and a switch, placed with ConstraintLayout. The widget keeps
 * no state of its own. The switch position, the in-progress flags and whether a coupon is entered
 * all come from the caller. Taps on the switch go back out through the handler that
 * switchCheckedChange builds from onUiEvent and showDeleteCouponDialog. While a switch change is
 * pending, a spinner sits next to the switch, and the switch is disabled during either a switch
 * change or a coupon deletion.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.atomic.progress.LottieProgress
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.core.ui.theme.apptheme.color.colorSwitchUnchecked
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.common.OrderPaymentV2Styles
import com.dorridex.sdek.v2.modules.orders.payment.v2.ui.model.PayWithPointsWidgetViewDataSnapshot

/**
 * Stateless: the switch shows only switchCheckedState, so a toggle appears on screen only after
 * the caller passes a new value back in.
 */
@Composable
internal fun PayWithPointsWidget(
    modifier: Modifier = Modifier,
    data: PayWithPointsWidgetViewDataSnapshot,
    isCouponDeletionProceed: Boolean = false,
    isSwitchStateChangingProceed: Boolean = false,
    switchCheckedState: Boolean = false,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit = { },
    showDeleteCouponDialog: () -> Unit = { },
    isCouponEntered: Boolean = false,
) {
    // Either pending operation blocks the switch. For example, a coupon deletion true and a switch
    // change false still gives true, so the switch is disabled.
    val switchBlockedTemporarily = isCouponDeletionProceed || isSwitchStateChangingProceed

    // The inverted flag goes to switchCheckedChange together with both callbacks, and that
    // function builds the switch's onCheckedChange handler.
    val cantBeSwitched = data.canBeSwitched.not()

    // Both tracks are drawn at 30% alpha, so the track reads as a faded version of the thumb color
    // in either state.
    val switchColors = SwitchDefaults.colors(
        checkedThumbColor = AppTheme.cdekColors.primary,
        checkedTrackAlpha = 0.3f,
        uncheckedThumbColor = colorSwitchUnchecked,
        uncheckedTrackAlpha = 0.3f,
    )

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(OrderPaymentV2Styles.widgetBackgroundCornerRadius))
            .background(OrderPaymentV2Styles.widgetBackgroundColor),
    ) {
        // All four references are created every time, so the Switch can name the spinner's
        // reference in its constraints whether or not the spinner is composed.
        val (
            iconConstraintRef,
            titleConstraintRef,
            switchLoadingConstraintRef,
            switchConstraintRef,
        ) = createRefs()

        // This vertical line sits 108 dp in from the end edge. The title's constraints and the
        // spinner's placement both use it, which keeps a right-hand column for the spinner and the
        // switch.
        val switchGuideline = createGuidelineFromEnd(108.dp)

        Icon(
            modifier = Modifier
                .constrainAs(iconConstraintRef) {
                    iconConstraint(titleConstraintRef)
                }
                .setTestTag("PayWithPoints-Icon"),
            painter = painterResource(id = R.drawable.ic_tabler_cdek_coin),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )

        Column(
            modifier = Modifier
                .constrainAs(titleConstraintRef) {
                    titleConstraint(
                        iconConstraint = iconConstraintRef,
                        switchConstraint = switchGuideline,
                    )
                }
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The title may wrap to at most two lines.
            Text(
                modifier = Modifier
                    .setTestTag("PAyWithPoints-Title"),
                text = data.title,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = OrderPaymentV2Styles.widgetTitleStyle,
            )
            // The description appears only while a coupon is entered. It fades in with the default
            // spec but fades out in 50 ms with no delay, so it leaves almost at once.
            AnimatedVisibility(
                visible = isCouponEntered,
                enter = fadeIn(),
                exit = fadeOut(tween(delayMillis = 0, durationMillis = 50)),
            ) {
                // Medium content alpha is supplied to the description Text below.
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium,
                ) {
                    // A null subtitle falls back to the resource string asking the user to remove
                    // the coupon to pay with bonus points.
                    Text(
                        modifier = Modifier
                            .setTestTag("PayWithPoints-Description"),
                        text = data.subtitle
                            ?: stringResource(id = R.string.payment_remove_coupon_to_pay_with_bonus_points),
                        maxLines = 2,
                        style = OrderPaymentV2Styles.widgetDescriptionStyle,
                    )
                }
            }
        }

        // The 32 dp spinner exists only while a switch change is pending. It is placed by
        // switchChangingConstraint against the switch and the guideline.
        if (isSwitchStateChangingProceed) {
            LottieProgress(
                modifier = Modifier
                    .constrainAs(switchLoadingConstraintRef) {
                        switchChangingConstraint(
                            switchConstraint = switchConstraintRef,
                            guideline = switchGuideline,
                        )
                    }
                    .size(32.dp)
                    .setTestTag("PayWithPoints-SwitchChangingProgress"),
            )
        }
        // When enabled is false, the Switch ignores taps, so the handler built by
        // switchCheckedChange is not called while either operation is pending.
        Switch(
            checked = switchCheckedState,
            onCheckedChange = switchCheckedChange(
                cantBeSwitched,
                showDeleteCouponDialog,
                onUiEvent,
            ),
            modifier = Modifier
                .constrainAs(switchConstraintRef) {
                    switchConstraint(switchChangingConstraint = switchLoadingConstraintRef)
                }
                .setTestTag("PayWithPoints-Switch"),
            enabled = switchBlockedTemporarily.not(),
            colors = switchColors,
        )
    }
}
