/*
 * Checks AddressBookRepositoryImpl against a contacts provider filled through ContactsStandIn
 * under Robolectric. repository() installs the provider, adds three contacts in non-alphabetical
 * order, and builds the repository over the app's content resolver and resources with a
 * PhoneNumberUtil. Each test calls it afresh. One test grants READ_CONTACTS and expects phones and
 * e-mails one per entry, sorted by name, normalised and without repeats. The other leaves the
 * permission out and expects both loads to fail.
 */
package com.dorridex.sdek.v2.modules.addressbook.data.repository

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.exceptions.MissingPermissionException
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContactsStandIn
import stubs.server.ContactsStandIn.Companion.addContact

/** The address book over a contacts provider holding three contacts' rows. */
@RunWith(RobolectricTestRunner::class)
class AddressBookRepositoryImplTest {
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()

    /** Boris first, a contact with no phone or e-mail, then Anna, with a repeated and an unreadable number. */
    private fun repository(): AddressBookRepositoryImpl {
        // Installed before any rows are added, so the rows land in the new provider.
        ContactsStandIn.install()
        app.contentResolver.addContact(2, "Boris", null, listOf("+375 29 123 45 67", "not a number"))
        app.contentResolver.addContact(3, "Nobody", null, emptyList())
        // Both numbers normalise to the same international form, so this contact yields a single
        // phone entry.
        app.contentResolver.addContact(1, "Anna", null, listOf("8 (916) 123-45-67", "+7 916 123 45 67"), "anna@example.com")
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
        // Reads the label of the first entry after sorting.
        assertEquals("Mobile", repository.loadPhones().blockingGet().first().label)
        assertEquals(
            listOf(AddressBookItemData.EMail(1, "Anna", null, "anna@example.com")),
            repository.loadEmails().blockingGet(),
        )
    }

    @Test
    fun withoutReadContactsBothFailWithMissingPermission() {
        // No permission is granted here. test() subscribes and records the error, where
        // blockingGet would throw it.
        repository().loadPhones().test().assertError(MissingPermissionException::class.java)
        repository().loadEmails().test().assertError(MissingPermissionException::class.java)
    }
}
