package com.dorridex.sdek.feature.shopping.screens.catalog.ui.compose

/** The catalog screen's argument: the category to show, empty for the root catalog. */
data class CatalogScreenParams(val catalogId: String)
