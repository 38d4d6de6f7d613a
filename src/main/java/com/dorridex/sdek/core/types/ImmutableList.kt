package com.dorridex.sdek.core.types

import androidx.compose.runtime.Immutable

/**
 * A list that Compose may treat as stable: its [items] never change after it is made.
 */
@Immutable
data class ImmutableList<T>(val items: List<T>)
