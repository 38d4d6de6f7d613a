/*
 * A contact with no base row gives no items. A phone that fails to parse is logged through the
 * DebugLogger and dropped, and the rest of the list is still built.
 */
package com.dorridex.sdek.v2.modules.addressbook.data.repository

import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Turns the gathered contacts, in their order, into address-book items: each contact's phones
 * (in E.164 form, a number without a country code read as Russian; numbers that don't parse and
 * repeats of one number left out), then its distinct e-mails.
 */
internal class RawDataToResultConverter(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val logger: DebugLogger,
) {
    fun convert(contacts: List<RawContactData>): List<AddressBookItemData> = contacts.flatMap { contact ->
        val base = contact.baseContactData ?: return@flatMap emptyList()
        // Duplicates are found by their E.164 form, so "+7 900 123-45-67" and "9001234567" (read
        // as Russian) both become +79001234567, and only the first one stays, with its label.
        val phones = contact.phones.mapNotNull { toPhone(contact.contactId, base, it) }.distinctBy { it.phone }
        val emails = contact.emails.mapNotNull { it.email?.trim() }.filter { it.isNotEmpty() }.distinct().map {
            AddressBookItemData.EMail(contact.contactId, base.displayName, base.photoUri, it)
        }
        phones + emails
    }

    private fun toPhone(contactId: Long, base: RawBaseContactData, raw: RawPhoneData): AddressBookItemData.Phone? {
        // The provider's normalized number is used before the raw one; if both are null, the row
        // is skipped.
        val number = raw.normalizedNumber ?: raw.number ?: return null
        return try {
            // DEFAULT_REGION is used only when the number has no leading "+".
            val parsed = phoneNumberUtil.parse(number, DEFAULT_REGION)
            AddressBookItemData.Phone(
                contactId = contactId,
                displayName = base.displayName,
                photoUri = base.photoUri,
                givenName = base.givenName,
                middleName = base.middleName,
                familyName = base.familyName,
                phone = phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164),
                formattedPhone = phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL),
                label = raw.label,
            )
        } catch (e: NumberParseException) {
            logger.w("skipped phone of contact $contactId: ${e.message}")
            null
        }
    }

    private companion object {
        const val DEFAULT_REGION = "RU"
    }
}
