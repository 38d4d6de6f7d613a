package com.dorridex.sdek.feature.shopping.screens.detail.domain.model

import com.dorridex.sdek.feature.shopping.common.elements.counter.ItemCounterStateViewData
import com.dorridex.sdek.feature.shopping.common.elements.errorscreen.ErrorViewData
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.model.GoodsLabelType
import com.dorridex.sdek.feature.shopping.common.elements.goods.domain.viewdata.GoodsShortInfoViewData
import com.dorridex.sdek.feature.shopping.common.elements.uievents.ShoppingUiEvent

/** The goods label shown above the title; none without a type. */
data class Tag(val text: String, val type: GoodsLabelType?)

/** How the goods get to the buyer, with a picture. */
data class DeliveryInfo(val text: String, val image: String?) {
    companion object {
        /** No delivery information. */
        val NULL = DeliveryInfo(text = "", image = null)
    }
}

/** One size of the goods, and whether it is in stock. */
data class Size(val id: String, val title: String, val available: Boolean)

/** The goods' sizes and their size table (HTML). */
data class SizeGrid(val sizes: List<Size>, val tableHtml: String)

/** Goods like this one, and the URL of all of them. */
data class SimilarProducts(val title: String, val dataUrl: String, val similarProducts: List<GoodsShortInfoViewData>)

/** The blocks of the goods detail screen. */
data class Widgets(
    val id: String,
    val gallery: List<String>,
    val tag: Tag,
    val title: String,
    val price: Int,
    val rawPrice: Int?,
    val deliveryInfo: DeliveryInfo,
    val size: SizeGrid,
    val htmlText: String,
    val similarProducts: SimilarProducts,
    val conditions: List<String>,
    val shareUrl: String,
)

/**
 * The goods detail's cart sheet: the price (with the price before discount and hints), whether
 * the goods (in the chosen size) are in the cart and how many, or why they can't be bought.
 */
data class CartBottomSheetViewstate(
    val price: String = "",
    val discountPrice: String = "",
    val priceHint: String = "",
    val rawPriceHint: String = "",
    val unavailableText: String? = null,
    val isInCart: Boolean = false,
    val counter: ItemCounterStateViewData = ItemCounterStateViewData(),
) {
    fun isLoading(): Boolean = counter.isLoading
}

/** The goods detail screen's state: the goods loading, failed, or its blocks. */
data class GoodsDetailViewState(
    val isLoading: Boolean = true,
    val errorViewData: ErrorViewData? = null,
    val widgets: Widgets? = null,
    val selectedSize: String? = null,
)

/** What the goods detail's user does in the cart sheet and the size block. */
sealed interface GoodsDetailUiEvent : ShoppingUiEvent {
    /** The size [sizeId] was chosen. */
    data class SizeSelected(val sizeId: String) : GoodsDetailUiEvent

    /** Put the goods (in the chosen size) into the cart. */
    data object AddToCart : GoodsDetailUiEvent

    /** Set the count in the cart. */
    data class ChangeCount(val count: Int) : GoodsDetailUiEvent

    /** Remove the goods from the cart. */
    data object DeleteFromCart : GoodsDetailUiEvent
}
