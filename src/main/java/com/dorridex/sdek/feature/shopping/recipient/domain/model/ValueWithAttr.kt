/*
 * A single form field whose text can be reassigned in place while its read-only flag stays fixed;
 * createSnapshot freezes both.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

data class ValueWithAttr(
    var value: String,
    val readOnly: Boolean
) {
    fun createSnapshot(): ValueWithAttrSnapshot =
        ValueWithAttrSnapshot(
            value = value,
            readOnly = readOnly
        )

    companion object {
        private val NULL = ValueWithAttr(
            value = "",
            readOnly = false
        )
    }
}
