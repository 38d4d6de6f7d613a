/*
 * Holds the five recipient form fields as snapshots for Compose. Being a data class, two snapshots
 * with equal fields are equal, and @Immutable promises Compose that an instance never changes
 * after it is built.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

import androidx.compose.runtime.Immutable

/**
 * Immutable copy of [RecipientProfile] handed to Compose.
 */
@Immutable
data class RecipientProfileSnapshot(
    val phone: ValueWithAttrSnapshot,
    val surname: ValueWithAttrSnapshot,
    val name: ValueWithAttrSnapshot,
    val patronymic: ValueWithAttrSnapshot,
    val email: ValueWithAttrSnapshot
) {
    /**
     * A single shared instance, built when the companion is first used.
     */
    companion object {
        /** Empty profile with every field editable. */
        val NULL = RecipientProfileSnapshot(
            phone = ValueWithAttrSnapshot.NULL,
            surname = ValueWithAttrSnapshot.NULL,
            name = ValueWithAttrSnapshot.NULL,
            patronymic = ValueWithAttrSnapshot.NULL,
            email = ValueWithAttrSnapshot.NULL
        )
    }
}
