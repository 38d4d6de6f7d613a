/*
 * Wraps a Material 3 Scaffold whose top bar is CatalogTopBar, passing the title and back callback
 * through and handing the scaffold's inner padding to content.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun CatalogScaffold(
    title: String,
    onBackClick: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = { CatalogTopBar(
            title = title,
            onBackClick = onBackClick
        ) },
        content = content
    )
}
