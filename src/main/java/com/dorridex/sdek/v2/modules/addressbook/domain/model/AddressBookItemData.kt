package com.dorridex.sdek.v2.modules.addressbook.domain.model

/**
 * One phone or e-mail of an address-book contact, with the contact's name; a contact with several
 * phones gives one item per phone, next to each other.
 */
sealed class AddressBookItemData {
    abstract val contactId: Long
    abstract val displayName: String
    abstract val photoUri: String?

    /** A phone: [phone] in E.164 form (+79001234567), [formattedPhone] as it is shown, [label] its type. */
    data class Phone(
        override val contactId: Long,
        override val displayName: String,
        override val photoUri: String?,
        val givenName: String?,
        val middleName: String?,
        val familyName: String?,
        val phone: String,
        val formattedPhone: String,
        val label: String?,
    ) : AddressBookItemData()

    data class EMail(
        override val contactId: Long,
        override val displayName: String,
        override val photoUri: String?,
        val email: String,
    ) : AddressBookItemData()
}
