package com.dorridex.sdek.v2.modules.addressbook.data.repository

import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

/** A contact as the provider's rows give it: its name row, phones and e-mails, gathered by [contactId]. */
internal class RawContactData(val contactId: Long) {
    var baseContactData: RawBaseContactData? = null
    val phones = mutableListOf<RawPhoneData>()
    val emails = mutableListOf<RawEmailData>()

    fun addPhone(phone: RawPhoneData) {
        phones.add(phone)
    }

    fun addEmail(email: RawEmailData) {
        emails.add(email)
    }

    /** A contact counts when it has a name and a phone or e-mail to offer. */
    fun isValid(): Boolean =
        !baseContactData?.displayName.isNullOrBlank() && (phones.isNotEmpty() || emails.isNotEmpty())
}

internal class RawBaseContactData(
    val displayName: String,
    val photoUri: String?,
    val givenName: String?,
    val middleName: String?,
    val familyName: String?,
)

internal class RawPhoneData(val number: String?, val normalizedNumber: String?, val label: String?)

internal class RawEmailData(val email: String?)

/** The column positions of the address book's query, read once per cursor. */
internal class ColumnIndexHolder(cursor: Cursor) {
    val contactIdIndex = cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID)
    val mimeTypeIndex = cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE)
    val displayNameIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.DISPLAY_NAME)
    val photoUri = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.PHOTO_URI)
    val givenNameIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.StructuredName.GIVEN_NAME)
    val middleNameIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.StructuredName.MIDDLE_NAME)
    val familyNameIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.StructuredName.FAMILY_NAME)
    val phoneNumberIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.NUMBER)
    val phoneNormalizedNumberIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.NORMALIZED_NUMBER)
    val phoneLabelIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.LABEL)
    val phoneTypeIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Phone.TYPE)
    val emailIndex = cursor.getColumnIndexOrThrow(CommonDataKinds.Email.ADDRESS)
}
