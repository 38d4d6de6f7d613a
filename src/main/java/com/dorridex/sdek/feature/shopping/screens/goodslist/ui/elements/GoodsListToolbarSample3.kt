/*
 * Holds a composable lambda that draws GoodsListToolbar like goodsListToolbarSample2, but also
 * passes false for popularity sort availability and quick order.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant

/**
 * The sort variant title still names popularity while isPopularitySortAvailable is false, so this
 * lambda shows how the toolbar renders that combination.
 */
val goodsListToolbarSample3: @Composable () -> Unit = {
    GoodsListToolbar(
        isMeasurementSystemV2 = true,
        isPopularitySortAvailable = false,
        isQuickOrderEnabled = false,
        modifier = Modifier.fillMaxWidth(),
        sortVariant = SortVariant(
            code = "code",
            title = "По популярности"
        ),
        onSortVariantSelected = {},
    )
}
