package com.dorridex.sdek.feature.shopping.screens.goodslist.ui

/**
 * The goods list screen's arguments: the URL its pages load from, the title, the goods count
 * shown, and for a search list whether the search field opens, its text and whether the search
 * was confirmed.
 */
data class GoodsListScreenParams(
    val requestUrl: String,
    val title: String = "",
    val goodsCount: String = "",
    val needOpenSearch: Boolean = false,
    val searchQuery: String = "",
    val searchConfirmed: Boolean = false,
)
