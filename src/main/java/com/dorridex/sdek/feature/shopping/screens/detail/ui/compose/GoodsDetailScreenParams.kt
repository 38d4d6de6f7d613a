package com.dorridex.sdek.feature.shopping.screens.detail.ui.compose

import com.dorridex.sdek.feature.shopping.cart.domain.model.cart.ShoppingCartItemId

/** The goods detail screen's arguments: the goods (and option) and the title shown while it loads. */
data class GoodsDetailScreenParams(
    val cartItemId: ShoppingCartItemId,
    val title: String,
)
