/*
 * A tappable white box with the show-all caption centred in the theme's primary colour. The
 * caller's modifier sets its size and placement.
 */
package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose.infoblocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dorridex.sdek.feature.shopping.R

/** The show-all caption laid over a card; a tap runs [onSelected]. */
@Composable
fun ShowAllContent(
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so any size or padding it sets encloses both the
    // white background and the tap area.
    Box(
        modifier = modifier
            .background(Color.White)
            .clickable(onClick = onSelected),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.shopping_show_all_caption),
            color = MaterialTheme.colors.primary,
        )
    }
}
