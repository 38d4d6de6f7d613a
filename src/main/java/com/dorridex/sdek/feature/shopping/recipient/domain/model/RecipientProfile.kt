/*
 * Holds the five recipient fields, each a text value with a read-only flag, and turns them into an
 * immutable snapshot for display.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain.model

data class RecipientProfile(
    val phone: ValueWithAttr,
    val surname: ValueWithAttr,
    val name: ValueWithAttr,
    val patronymic: ValueWithAttr,
    val email: ValueWithAttr
) {

    /**
     * Copies each field's current text and flag, so later edits to this profile leave an already
     * taken snapshot unchanged.
     */
    fun createSnapshot(): RecipientProfileSnapshot = RecipientProfileSnapshot(
        phone = phone.createSnapshot(),
        surname = surname.createSnapshot(),
        name = name.createSnapshot(),
        patronymic = patronymic.createSnapshot(),
        email = email.createSnapshot()
    )

    companion object {
        // Empty default with every field read-only, so its snapshot marks all five fields as not
        // editable.
        val NULL = RecipientProfile(
            phone = ValueWithAttr(value = "", readOnly = true),
            surname = ValueWithAttr(value = "", readOnly = true),
            name = ValueWithAttr(value = "", readOnly = true),
            patronymic = ValueWithAttr(value = "", readOnly = true),
            email = ValueWithAttr(value = "", readOnly = true)
        )
    }
}
