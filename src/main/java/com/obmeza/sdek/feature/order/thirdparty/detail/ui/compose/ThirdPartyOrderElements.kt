/*
 * Holds the building blocks the third-party order screen composes: the status label and card, the
 * rate button's content, the timeline's collapse button and points, an error card, the loading
 * shimmer and the full-screen error. They read a ThirdPartyOrderDetailViewStateSnapshot or its
 * parts and report clicks only through lambdas, so state stays with the caller. The one remembered
 * layout value, the card's tallest height, passes in as cardBodyState and goes back out through
 * onCardBodyStateChange.
 */
package com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.order.thirdparty.R
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.ThirdPartyOrderDetail
import com.obmeza.sdek.feature.order.thirdparty.detail.domain.model.ThirdPartyOrderDetailViewStateSnapshot
import com.obmeza.sdek.feature.order.thirdparty.detail.ui.compose.theme.ThirdPartyOrderColors

/** How a point of the status timeline is drawn: passed (active) or ahead (passive), and its ends. */
internal enum class TrackingPointType(val isActive: Boolean, val lineAbove: Boolean, val lineBelow: Boolean) {
    SINGLE(isActive = true, lineAbove = false, lineBelow = false),
    /**
     * END_PASSIVE is the only entry whose isActive is false, so it alone draws the clock in the
     * passive colour. It has a line below only.
     */
    END_PASSIVE(isActive = false, lineAbove = false, lineBelow = true),
    /**
     * BEFORE_PASSIVE carries the same three flags as ACTIVE, so the two draw the same point.
     */
    BEFORE_PASSIVE(isActive = true, lineAbove = true, lineBelow = true),
    END_ACTIVE(isActive = true, lineAbove = false, lineBelow = true),
    ACTIVE(isActive = true, lineAbove = true, lineBelow = true),
    /**
     * START_ACTIVE has a line above and none below, the mirror of END_ACTIVE. SINGLE has neither
     * line.
     */
    START_ACTIVE(isActive = true, lineAbove = true, lineBelow = false),
}

/** The status title on its colour, in place of the card when the carrier and countries are unknown. */
@Composable
internal fun ThirdPartyContentStatusLabel(snapshot: ThirdPartyOrderDetailViewStateSnapshot) {
    Text(
        text = snapshot.status.title,
        color = Color(snapshot.status.color),
        style = MaterialTheme.typography.body2,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp).setTestTag("ThirdPartyOrderStatus"),
    )
}

/**
 * The status card: status, carrier with its logo, the countries and the button to the carrier's
 * own tracking page. It keeps the tallest height it has had ([cardBodyState], in pixels), so
 * that it does not jump when the timeline below collapses.
 */
@Composable
internal fun ThirdPartyContentCardBody(
    snapshot: ThirdPartyOrderDetailViewStateSnapshot,
    noDestinationPoints: Boolean,
    noDestinationCountry: Boolean,
    imageLoaderHolder: ImageLoaderHolder,
    onAction: () -> Unit,
    cardBodyState: Int,
    onCardBodyStateChange: (Int) -> Unit,
) {
    val data = snapshot.data
    // The stored height is in pixels, and toDp divides it by the density: 300px at density 2 gives
    // a 150dp minimum.
    val minHeight = with(LocalDensity.current) { cardBodyState.toDp() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight)
            .onSizeChanged { if (it.height > cardBodyState) onCardBodyStateChange(it.height) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ThirdPartyContentStatusLabel(snapshot)
        // noDestinationPoints hides the carrier row and noDestinationCountry hides the countries
        // line. The status label shows in every case.
        if (!noDestinationPoints) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // size(24dp) comes before padding(end 8dp), so the logo draws in a 16dp-wide area
                // inside its 24dp box.
                if (data.deliveryService.logo != null) {
                    AsyncImage(
                        model = data.deliveryService.logo,
                        contentDescription = null,
                        imageLoader = imageLoaderHolder.imageLoader,
                        modifier = Modifier.size(24.dp).padding(end = 8.dp),
                    )
                }
                Text(text = data.deliveryService.name, style = MaterialTheme.typography.subtitle1)
            }
        }
        if (!noDestinationCountry) {
            val unknown = stringResource(R.string.thirdpartyorder_country_unknown)
            Text(
                text = data.originalCountry.name.ifEmpty { unknown } + " → " + data.destinationCountry.name.ifEmpty { unknown },
                style = MaterialTheme.typography.body2,
                modifier = Modifier.setTestTag("ThirdPartyOrderCountries"),
            )
        }
        // The button needs a url that is neither null nor blank. It is labelled with the carrier's
        // name, calls onAction, and never reads the url itself.
        if (!data.deliveryService.url.isNullOrBlank()) {
            TextButton(onClick = onAction, modifier = Modifier.setTestTag("ThirdPartyOrderOpenWeb")) {
                Icon(painterResource(R.drawable.ic_tabler_world), contentDescription = null)
                Text(text = data.deliveryService.name, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** The content of a rate button: the thumb turned by [rate] degrees (up when positive) and its text. */
@Composable
internal fun RateButton(rate: Float, rateString: String) {
    Row(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any rate above zero picks the thumb up; anything else, zero included, picks the thumb
        // down. The same number is the rotation in degrees, so 180f draws the thumb up upside down
        // and 0f draws the thumb down unturned.
        Image(
            painter = painterResource(if (rate > 0) R.drawable.thumb_up else R.drawable.thumb_down),
            contentDescription = null,
            modifier = Modifier.size(24.dp).rotate(rate),
        )
        Text(text = rateString, modifier = Modifier.padding(start = 8.dp), color = Color.Black)
    }
}

/** Collapses the status timeline to its newest point, or expands it. */
@Composable
internal fun StatusGroupCollapseButton(onClick: () -> Unit, isCollapsed: Boolean) {
    IconButton(onClick = onClick, modifier = Modifier.setTestTag("ThirdPartyOrderCollapseButton")) {
        // The arrow points down while collapsed and turns half a turn to point up while expanded.
        Icon(
            painter = painterResource(R.drawable.ic_baseline_keyboard_arrow_down_24),
            contentDescription = if (isCollapsed) "Expand" else "Collapse",
            modifier = Modifier.rotate(if (isCollapsed) 0f else 180f),
        )
    }
}

/**
 * One point of the status timeline: a [status] (title, date, place) or a plain [description],
 * with its mark and the line to its neighbours.
 */
@Composable
internal fun TrackingPoint(
    pointType: TrackingPointType,
    status: ThirdPartyOrderDetail.TrackingStatus? = null,
    description: String = "",
) {
    // One colour serves the mark and both lines, so a point's lines always match its state.
    val color = if (pointType.isActive) ThirdPartyOrderColors.pointActive else ThirdPartyOrderColors.pointPassive
    // The test tag carries the enum's name, such as ThirdPartyOrderPoint_SINGLE, so tests can tell
    // the kinds of points apart.
    Row(modifier = Modifier.padding(horizontal = 16.dp).setTestTag("ThirdPartyOrderPoint_$pointType")) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.width(24.dp)) {
            // Both line boxes are always laid out and made transparent when off, so every mark
            // sits in the same place. Each point's column is 8dp above, a 16dp mark and 32dp
            // below, 56dp in all.
            Box(Modifier.width(2.dp).height(8.dp).background(if (pointType.lineAbove) color else Color.Transparent))
            // Active points show a check mark and the passive point shows a clock, each tinted
            // with the point's colour on a white circle.
            Icon(
                painter = painterResource(if (pointType.isActive) R.drawable.ic_tabler_circle_check else R.drawable.ic_tabler_clock),
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(16.dp).background(Color.White, CircleShape),
            )
            Box(Modifier.width(2.dp).height(32.dp).background(if (pointType.lineBelow) color else Color.Transparent))
        }
        Column(modifier = Modifier.padding(start = 12.dp, top = 4.dp)) {
            // With no status, the description becomes the title; with neither, the text is empty.
            Text(text = status?.title ?: description, style = MaterialTheme.typography.body1)
            // The date and the location are joined with a comma, and nulls are skipped. A date "D"
            // with no location gives "D". With both null the result is empty and no caption is
            // drawn.
            val place = listOfNotNull(status?.date, status?.location).joinToString(", ")
            if (place.isNotEmpty()) Text(text = place, style = MaterialTheme.typography.caption)
        }
    }
}

/** A card that says a block of the order could not be had. */
@Composable
internal fun ThirdPartyOrderErrorCard(text: String, modifier: Modifier = Modifier) {
    // The first padding is a margin outside the rounded background and the second is the space
    // inside it. Their order decides which is which.
    Row(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(ThirdPartyOrderColors.errorCardBackground, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.ic_box_midjourney_3), contentDescription = null, modifier = Modifier.size(40.dp))
        Text(text = text, style = MaterialTheme.typography.body2, modifier = Modifier.padding(start = 12.dp))
    }
}

/** Grey blocks in the places of the card, the timeline and the parameters, while the order loads. */
@Composable
internal fun ThirdPartyOrderShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).setTestTag("ThirdPartyOrderShimmer"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Six blocks with five 16dp gaps: 324dp of blocks plus 80dp of gaps makes 404dp inside the
        // 16dp padding. The grey is the rate button's colour.
        listOf(140.dp, 24.dp, 48.dp, 48.dp, 24.dp, 40.dp).forEach { height ->
            Box(Modifier.fillMaxWidth().height(height).background(ThirdPartyOrderColors.buttonRateColor, RoundedCornerShape(8.dp)))
        }
    }
}

/** The whole screen's error: the [message] and a retry button. */
@Composable
internal fun ThirdPartyOrderScreenError(message: String, onRetry: () -> Unit) {
    // The column fills the screen and centres its children both ways.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).setTestTag("ThirdPartyOrderError"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painterResource(R.drawable.ic_box_face_palm), contentDescription = null, modifier = Modifier.size(96.dp))
        Text(text = stringResource(R.string.thirdpartyorder_error_title), style = MaterialTheme.typography.h6)
        Text(text = message, style = MaterialTheme.typography.body2, modifier = Modifier.padding(vertical = 8.dp))
        // The button only calls onRetry; its test tag lets UI tests press it.
        Button(onClick = onRetry, modifier = Modifier.setTestTag("ThirdPartyOrderRetry")) {
            Text(text = stringResource(R.string.thirdpartyorder_error_button))
        }
    }
}
