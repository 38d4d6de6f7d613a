package com.dorridex.sdek.v2.modules.orders.payment.v2.ui.compose.widgets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model.OrderPaymentV2UiEvent

/** The points icon: at the card's start, level with the title. */
internal fun ConstrainScope.iconConstraint(titleConstraint: ConstrainedLayoutReference) {
    start.linkTo(parent.start, margin = 20.dp)
    top.linkTo(titleConstraint.top)
    bottom.linkTo(titleConstraint.bottom)
}

/** The title column: between the icon and the switch's guideline, filling that width. */
internal fun ConstrainScope.titleConstraint(
    iconConstraint: ConstrainedLayoutReference,
    switchConstraint: ConstraintLayoutBaseScope.VerticalAnchor,
) {
    start.linkTo(iconConstraint.end, margin = 16.dp)
    end.linkTo(switchConstraint)
    top.linkTo(parent.top, margin = 16.dp)
    bottom.linkTo(parent.bottom, margin = 16.dp)
    width = Dimension.fillToConstraints
}

/** The progress of a switch change: just before the switch, past the guideline. */
internal fun ConstrainScope.switchChangingConstraint(
    switchConstraint: ConstrainedLayoutReference,
    guideline: ConstraintLayoutBaseScope.VerticalAnchor,
) {
    start.linkTo(guideline)
    end.linkTo(switchConstraint.start, margin = 4.dp)
    centerVerticallyTo(parent)
}

/** The switch: at the card's end, centred vertically. */
internal fun ConstrainScope.switchConstraint(switchChangingConstraint: ConstrainedLayoutReference) {
    end.linkTo(parent.end, margin = 16.dp)
    centerVerticallyTo(parent)
}

/**
 * A tap on the switch: while it can't be switched (a coupon is entered) it asks to remove the
 * coupon first, else it asks to switch the points.
 */
internal fun switchCheckedChange(
    cantBeSwitched: Boolean,
    showDeleteCouponDialog: () -> Unit,
    onUiEvent: (OrderPaymentV2UiEvent) -> Unit,
): (Boolean) -> Unit = {
    if (cantBeSwitched) showDeleteCouponDialog() else onUiEvent(OrderPaymentV2UiEvent.OnSwitchStateChanged)
}
