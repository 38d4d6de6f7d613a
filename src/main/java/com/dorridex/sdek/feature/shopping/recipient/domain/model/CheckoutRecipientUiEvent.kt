/*
 * Inputs the recipient screen sends: validation and edits keyed by RecipientField (edits carry the
 * new text), plus save and back.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

sealed interface CheckoutRecipientUiEvent {

    data class OnValidate(val field: RecipientField) : CheckoutRecipientUiEvent
    data class OnValueChanged(
        val field: RecipientField,
        val value: String
    ) : CheckoutRecipientUiEvent

    object OnSave : CheckoutRecipientUiEvent

    object OnBack : CheckoutRecipientUiEvent
}
