package com.dorridex.sdek.core.ui.components.composite.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.R
import com.dorridex.sdek.core.ui.theme.apptheme.AppTheme

/** Top bar on the brand green, with white title and back arrow. */
@Composable
fun CdekTopBarGreen(title: String, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    CdekTopBar(title, onBackClick, modifier, AppTheme.cdekColors.primary, AppTheme.cdekColors.onPrimary)
}

/** Top bar on white, with dark title and back arrow. */
@Composable
fun CdekTopBarWhite(title: String, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    CdekTopBar(title, onBackClick, modifier, Color.White, MaterialTheme.colors.onSurface)
}

/** Top bar on the light gray page background, with dark title and back arrow. */
@Composable
fun CdekTopBarLightGray(title: String, onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    CdekTopBar(title, onBackClick, modifier, AppTheme.cdekColors.backgroundVariant, MaterialTheme.colors.onSurface)
}

/**
 * One-line title with a back arrow, in the given colours and without elevation, so the bar
 * blends into a screen of the same colour.
 */
@Composable
private fun CdekTopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.setTestTag("Title"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h6,
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick, modifier = Modifier.setTestTag("NavBackButton")) {
                Icon(painter = painterResource(id = R.drawable.ic_tabler_arrow_left), contentDescription = null)
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
    )
}
