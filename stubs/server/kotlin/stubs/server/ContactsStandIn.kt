/*
 * Stands in for the device's contacts provider (ContactsContract's Data table), which Robolectric
 * does not have: rows inserted into it (a contact's name, phone or e-mail row, keyed by contact id)
 * come back from queries in their order, with the asked columns, keeping the MIME types that the
 * selection names. The start fills it with a few contacts, the device owner's address book.
 */
package stubs.server

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import org.robolectric.Robolectric

class ContactsStandIn : ContentProvider() {
    private val rows = ArrayList<ContentValues>()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val kinds = Regex("'([^']+)'").findAll(selection.orEmpty()).map { it.groupValues[1] }.toSet()
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply {
            rows.filter { kinds.isEmpty() || it.getAsString(Data.MIMETYPE) in kinds }
                .forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Registers the stand-in under the contacts authority, as the device has it. */
        fun install(): ContactsStandIn = Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)

        /** Adds contact [id]: its name row (given and family name), a mobile phone row per number and an e-mail row. */
        fun ContentResolver.addContact(id: Long, given: String, family: String?, phones: List<String>, email: String? = null) {
            fun row(kind: String, vararg values: Pair<String, Any?>) =
                insert(Data.CONTENT_URI, ContentValues().apply {
                    put(Data.CONTACT_ID, id)
                    put(Data.MIMETYPE, kind)
                    values.forEach { (key, value) -> if (value is Int) put(key, value) else put(key, value as String?) }
                })
            row(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, Data.DISPLAY_NAME to listOfNotNull(given, family).joinToString(" "),
                CommonDataKinds.StructuredName.GIVEN_NAME to given, CommonDataKinds.StructuredName.FAMILY_NAME to family)
            phones.forEach { row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER to it, CommonDataKinds.Phone.TYPE to CommonDataKinds.Phone.TYPE_MOBILE) }
            email?.let { row(CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS to it) }
        }
    }
}
