package com.dorridex.sdek.v2.modules.addressbook.data.repository

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.exceptions.MissingPermissionException
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address book over a contacts provider holding three contacts' rows. */
@RunWith(RobolectricTestRunner::class)
class AddressBookRepositoryImplTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    private fun repository(): AddressBookRepositoryImpl {
        Robolectric.setupContentProvider(ContactRows::class.java, ContactsContract.AUTHORITY)
        return AddressBookRepositoryImpl(app, PhoneNumberUtil.createInstance(app), app.contentResolver, app.resources)
    }

    @Test
    fun phonesAndEmailsComeOnePerEntrySortedByNameWithoutRepeatsOrUnreadableNumbers() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val repository = repository()
        assertEquals(
            listOf("Anna" to "+79161234567", "Boris" to "+375291234567"),
            repository.loadPhones().blockingGet().map { it.displayName to it.phone },
        )
        assertEquals("Mobile", repository.loadPhones().blockingGet().first().label)
        assertEquals(
            listOf(AddressBookItemData.EMail(1, "Anna", null, "anna@example.com")),
            repository.loadEmails().blockingGet(),
        )
    }

    @Test
    fun withoutReadContactsBothFailWithMissingPermission() {
        repository().loadPhones().test().assertError(MissingPermissionException::class.java)
        repository().loadEmails().test().assertError(MissingPermissionException::class.java)
    }

    /** Rows in the provider's order: Boris first, a contact with no phone or e-mail, then Anna. */
    class ContactRows : ContentProvider() {
        private val rows = listOf(
            nameRow(2, "Boris", "Boris"),
            phoneRow(2, "+375 29 123 45 67", "+375291234567"),
            phoneRow(2, "not a number", null),
            nameRow(3, "Nobody", "Nobody"),
            nameRow(1, "Anna", "Anna"),
            phoneRow(1, "8 (916) 123-45-67", null),
            phoneRow(1, "+7 916 123 45 67", null),
            mapOf(ContactsContract.Data.CONTACT_ID to 1L, ContactsContract.Data.MIMETYPE to CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.ADDRESS to "anna@example.com"),
        )

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        private companion object {
            fun nameRow(id: Long, name: String, given: String) = mapOf(
                ContactsContract.Data.CONTACT_ID to id,
                ContactsContract.Data.MIMETYPE to CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.DISPLAY_NAME to name,
                CommonDataKinds.StructuredName.GIVEN_NAME to given,
            )

            fun phoneRow(id: Long, number: String, normalized: String?) = mapOf(
                ContactsContract.Data.CONTACT_ID to id,
                ContactsContract.Data.MIMETYPE to CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Phone.NUMBER to number,
                CommonDataKinds.Phone.NORMALIZED_NUMBER to normalized,
                CommonDataKinds.Phone.TYPE to CommonDataKinds.Phone.TYPE_MOBILE,
            )
        }
    }
}
