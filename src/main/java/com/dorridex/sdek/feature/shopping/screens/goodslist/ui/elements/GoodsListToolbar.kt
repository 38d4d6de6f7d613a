/*
 * Draws the sort row of a goods list as one clickable row with an icon and the current variant's
 * title, or draws nothing.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.ui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant

/**
 * The row above a goods list with its sort: the current [sortVariant]'s title; a tap runs
 * [onSortVariantSelected] (which offers the variants). Without popularity sort or a sort to
 * show, the row shows nothing.
 */
@Composable
fun GoodsListToolbar(
    isMeasurementSystemV2: Boolean,
    modifier: Modifier = Modifier,
    sortVariant: SortVariant?,
    onSortVariantSelected: () -> Unit,
    isPopularitySortAvailable: Boolean = true,
    isQuickOrderEnabled: Boolean = true,
) {
    // With the defaults the row is kept, so in practice it disappears only when the caller has no
    // variant: the goods list passes null when no sort is chosen and the last page offered none.
    if (!isPopularitySortAvailable || sortVariant == null) return
    // The whole row is the tap target, and the caller decides what a tap does; the goods list
    // opens its sort dialog.
    Row(
        modifier = modifier
            .clickable(onClick = onSortVariantSelected)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .setTestTag("GoodsListSort"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description.
        Icon(painter = painterResource(R.drawable.ic_tabler_arrows_sort), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        // Only the variant's title is shown; its code stays with the caller.
        Text(text = sortVariant.title, style = MaterialTheme.typography.body2)
    }
}
