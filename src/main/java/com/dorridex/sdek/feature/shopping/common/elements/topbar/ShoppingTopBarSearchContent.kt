/*
 * Draws the search hint shown in the shopping top bar: a search icon, an 8 dp gap, the hint text
 * and a trailing 8 dp gap. It emits sibling elements without a layout of its own, so the calling
 * container decides how they are arranged.
 */
package com.dorridex.sdek.feature.shopping.common.elements.topbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.common.ShoppingStyle

@Composable
internal fun ShoppingTopBarSearchContent() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "",
    )

    Spacer(Modifier.width(8.dp))

    // The hint is held to one line and ends in an ellipsis, so long text cannot make the bar
    // taller.
    Text(
        stringResource(R.string.shopping_search_hint),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ShoppingStyle.TopBar.textStyle,
    )

    // The trailing gap separates the hint from whatever the parent places next.
    Spacer(Modifier.width(8.dp))
}
