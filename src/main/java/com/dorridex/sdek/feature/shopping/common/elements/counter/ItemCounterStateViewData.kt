/*
 * Holds the counter's display state; its derived flags disable both buttons while loading or
 * disabled, and disable minus at minValue.
 */
package com.dorridex.sdek.feature.shopping.common.elements.counter

data class ItemCounterStateViewData(
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val count: Int = 0,
    val minValue: Int = 1,
) {
    val isDecreaseEnabled: Boolean
        get() = isDataChangeEnabled && count > minValue && isEnabled
    val isDataChangeEnabled: Boolean
        get() = !isLoading && isEnabled
}
