/*
 * Draws the catalog's centered Material 3 app bar, with the title in the app's title3Medium style
 * and a back-arrow button that calls onBackClick.
 */
package com.dorridex.sdek.core.ui.components.catalog.compose.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3

/**
 * The opt-in covers Material 3 APIs marked experimental, which this function uses through
 * CenterAlignedTopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogTopBar(
    title: String,
    onBackClick: () -> Unit = {}
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme3.typography.title3Medium
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.Outlined.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}
