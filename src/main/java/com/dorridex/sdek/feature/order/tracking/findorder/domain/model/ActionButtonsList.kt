package com.dorridex.sdek.feature.order.tracking.findorder.domain.model

import androidx.compose.runtime.Immutable

/**
 * The buttons under a find-order message, in the order they are shown.
 */
@Immutable
data class ActionButtonsList(val items: List<ActionButton>) {
    companion object {
        val emptyList = ActionButtonsList(emptyList())
    }
}
