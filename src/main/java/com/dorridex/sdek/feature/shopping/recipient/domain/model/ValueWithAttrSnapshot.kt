/*
 * Immutable copy of one form field for the Compose UI.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ValueWithAttrSnapshot(
    val value: String,
    val readOnly: Boolean
) {
    /**
     * Inverse of readOnly, computed once when the snapshot is built.
     */
    val editable = !readOnly

    companion object {
        val NULL = ValueWithAttrSnapshot(
            value = "",
            readOnly = false
        )
    }
}
