package com.dorridex.sdek.feature.location.addresssearch.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the address search screen. */
object AddressSearchStyles {
    val screenPadding: Dp = 16.dp
}
