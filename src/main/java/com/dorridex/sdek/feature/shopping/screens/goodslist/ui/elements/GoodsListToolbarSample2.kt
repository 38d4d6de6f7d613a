/*
 * Holds a composable lambda that draws GoodsListToolbar at full width, with the V2 measurement
 * flag on, a fixed sort variant and an empty selection callback.
 */
package com.dorridex.sdek.feature.shopping.screens.goodslist.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorridex.sdek.feature.shopping.screens.goodslist.domain.model.SortVariant

/**
 * The callback is empty and the sort variant is a constant, so picking a sort leaves the toolbar
 * unchanged.
 */
val goodsListToolbarSample2: @Composable () -> Unit = {
    GoodsListToolbar(
        isMeasurementSystemV2 = true,
        modifier = Modifier.fillMaxWidth(),
        sortVariant = SortVariant(
            code = "code",
            title = "По популярности"
        ),
        onSortVariantSelected = {},
    )
}
