/*
 * Renders one shopping order as a tappable card: a colored status dot beside the status text, then
 * a shopping icon beside the order number and destination city. Tapping anywhere inside the padded
 * layout sends an OpenShoppingOrderDetail event with the order's detail URL and number to the
 * caller's onEvent handler. The card keeps no state of its own. Elements are placed through
 * ConstraintLayout references that point at each other, and test tags let UI tests find each
 * element.
 */
package com.dorridex.sdek.feature.order.shopping.v1.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme
import com.dorridex.sdek.feature.order.shopping.v1.R
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrder
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersEvent
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.StatusCode

@Composable
fun ShoppingOrderCard(
    order: ShoppingOrder,
    onEvent: (ShoppingOrdersEvent) -> Unit
) {

    // The card's test tag includes the order number, so each card in a list gets its own tag.
    Card(
        modifier = Modifier
            .setTestTag("ShoppingOrderCard_${order.orderNumber}")
            .fillMaxWidth(),
        shape = ShoppingUiConstants.placeholderCardShape
    ) {
        // clickable comes before padding, so the 12dp padded border is also part of the touch
        // target.
        ConstraintLayout(
            modifier = Modifier
                .clickable {
                    onEvent(
                        ShoppingOrdersEvent.OpenShoppingOrderDetail(
                            url = order.orderDetailUrl,
                            orderNumber = order.orderNumber
                        )
                    )
                }
                .padding(12.dp)
        ) {
            // The five references are linked to each other below, so an element's position depends
            // on its neighbours as well as on the parent.
            val (splitStatusPoint, splitStatus, splitImage, splitNumber, splitCity) = createRefs()

            Box(
                Modifier
                    .size(12.dp)
                    .background(
                        when (order.status.statusCode) {
                            StatusCode.PENDING -> ShoppingUiConstants.statusColorPending
                            StatusCode.PROCESSING -> ShoppingUiConstants.statusColorProcessing
                            StatusCode.COMPLETED -> ShoppingUiConstants.statusColorCompleted
                            StatusCode.CANCELED -> ShoppingUiConstants.statusColorCanceled
                            // OTHER uses the same dot color as PROCESSING.
                            StatusCode.OTHER -> ShoppingUiConstants.statusColorProcessing
                        },
                        shape = CircleShape
                    )
                    .constrainAs(splitStatusPoint) {
                        // Linking both the top and the bottom to the status text centres the 12dp
                        // dot vertically on that text line.
                        start.linkTo(parent.start)
                        top.linkTo(splitStatus.top)
                        bottom.linkTo(splitStatus.bottom)
                    }
            )

            Text(
                modifier = Modifier
                    .setTestTag("ShoppingOrderStatus")
                    .constrainAs(splitStatus) {
                        // With fillToConstraints, the text spans from 8dp past the dot to the
                        // parent's end, so a long status wraps instead of overflowing.
                        start.linkTo(splitStatusPoint.end, margin = 8.dp)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = order.status.statusText,
                style = AppTheme.cdekTypography.caption,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
            )

            Image(
                modifier = Modifier
                    .size(36.dp)
                    .setTestTag("ShoppingOrderImage")
                    .constrainAs(splitImage) {
                        // A 20dp start margin equals the 12dp dot plus its 8dp gap, so the icon
                        // lines up with the start of the status text.
                        start.linkTo(parent.start, margin = 20.dp)
                        // Anchoring the icon to the number's top and the city's bottom centres it
                        // over the two-line block.
                        top.linkTo(splitNumber.top)
                        bottom.linkTo(splitCity.bottom)
                    },
                painter = painterResource(R.drawable.ic_shopping),
                contentDescription = ""
            )

            Text(
                modifier = Modifier
                    .setTestTag("ShoppingOrderNumber")
                    .constrainAs(splitNumber) {
                        start.linkTo(splitImage.end, margin = 4.dp)
                        top.linkTo(splitStatus.bottom, margin = 4.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = "№\u00A0${order.orderNumber}",
                style = AppTheme.cdekTypography.subtitle2
            )

            // format() puts order.toCity into the format specifiers of the shoppingToCity string
            // resource.
            Text(
                modifier = Modifier
                    .setTestTag("ShoppingOrderCity")
                    .constrainAs(splitCity) {
                        // Starting at the number's start keeps the city line aligned under the
                        // order number, to the right of the icon.
                        start.linkTo(splitNumber.start)
                        top.linkTo(splitNumber.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.shoppingToCity).format(order.toCity),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                style = AppTheme.cdekTypography.body2
            )
        }
    }
}
