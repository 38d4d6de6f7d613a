/*
 * Reads device contacts from the contacts provider and serves them as phone and email lists,
 * loading once and caching the result. Each public load first emits the cached list. Only while
 * the cache still holds its sentinel does it fall through to a permission check, one query of the
 * Data table, and conversion by RawDataToResultConverter. A single load fills both caches, so a
 * later request for the other kind returns without querying.
 */
package com.dorridex.sdek.v2.modules.addressbook.data.repository

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.CommonDataKinds.BaseTypes
import androidx.core.content.ContextCompat
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.exceptions.MissingPermissionException
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import com.dorridex.sdek.v2.modules.addressbook.domain.repository.AddressBookRepository
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.text.Collator
import javax.inject.Inject

class AddressBookRepositoryImpl @Inject constructor(
    private val context: Context,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val contentResolver: ContentResolver,
    private val resources: Resources,
) : AddressBookRepository {

    private val logger = DebugLogger(6, "ADDRESS_BOOK_REP")

    /**
     * Single.just reads phonesList when this method is called, not on subscription. Example: on
     * the first call the sentinel is emitted and dropped by the identity filter, so concat
     * subscribes to loadPhonesData. After that has run, a new call emits the cached list and
     * firstOrError finishes without touching the provider. An empty contact list is a separate
     * instance and passes the filter.
     */
    override fun loadPhones(): Single<List<AddressBookItemData.Phone>> {
        return Single.concat(
            Single.just(phonesList),
            loadPhonesData()
        )
            .filter { it !== NULL_PHONES }
            .firstOrError()
    }

    /**
     * Same cache-then-load pattern as loadPhones, over the email cache and its own sentinel.
     */
    override fun loadEmails(): Single<List<AddressBookItemData.EMail>> {
        return Single.concat(
            Single.just(emailList),
            loadEmailsData()
        )
            .filter { it !== NULL_EMAILS }
            .firstOrError()
    }

    /**
     * Fails with MissingPermissionException, carrying a localized message, when READ_CONTACTS is
     * not granted; the returned true is discarded, since only success or error matters.
     */
    private fun checkPermissions(): Completable {
        return Completable.fromCallable {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                throw MissingPermissionException(context.getString(R.string.address_book_no_permissions))
            }
            true
        }
    }

    /**
     * The permission check gates the query, and fromCallable defers reading phonesList until
     * createAddressBookData has reassigned it.
     */
    private fun loadPhonesData(): Single<List<AddressBookItemData.Phone>> {
        return checkPermissions()
            .andThen(createAddressBookData())
            .andThen(Single.fromCallable { phonesList })
    }

    private fun loadEmailsData(): Single<List<AddressBookItemData.EMail>> {
        return checkPermissions()
            .andThen(createAddressBookData())
            .andThen(Single.fromCallable { emailList })
    }

    /**
     * Runs the query and conversion, then replaces both caches from the same converted list, so
     * phones and emails come from one snapshot.
     */
    private fun createAddressBookData(): Completable {
        return Completable.fromAction {
            val resultData: List<AddressBookItemData> = RawDataToResultConverter(
                phoneNumberUtil,
                logger
            )
                .convert(doLoadRawData())
            phonesList = createPhonesData(resultData)
            emailList = createEMailsData(resultData)
        }
    }

    /**
     * Keeps only phone items, in the converter's order.
     */
    private fun createPhonesData(items: List<AddressBookItemData>): List<AddressBookItemData.Phone> {
        val filtered = mutableListOf<AddressBookItemData.Phone>()
        items.forEach {
            if (it is AddressBookItemData.Phone) {
                filtered.add(it)
            }
        }
        return filtered
    }

    private fun createEMailsData(items: List<AddressBookItemData>): List<AddressBookItemData.EMail> {
        val filtered = mutableListOf<AddressBookItemData.EMail>()
        items.forEach {
            if (it is AddressBookItemData.EMail) {
                filtered.add(it)
            }
        }
        return filtered
    }

    /**
     * Groups Data rows by contact id in first-seen order and dispatches each row by its MIME type.
     * It then drops contacts that fail isValid and sorts the rest by display name. A null cursor
     * yields an empty list.
     */
    private fun doLoadRawData(): List<RawContactData> {
        val rawContactsMap = LinkedHashMap<Long, RawContactData>()
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            PROJECTION,
            SELECTION,
            null,
            SORT_ORDER
        )

        cursor?.use {
            val columnIndexHolder = ColumnIndexHolder(it)

            while (it.moveToNext()) {
                // Created before the try, so a contact gets an entry even if reading this row
                // fails.
                val contactData = it.createContactData(columnIndexHolder, rawContactsMap)
                // A row that throws is logged and skipped; the remaining rows still load.
                try {
                    // Dispatch by MIME type is required because several projected constants alias
                    // the same generic data columns, such as phone number and email address.
                    when (it.getString(columnIndexHolder.mimeTypeIndex)) {
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                            contactData.addPhone(it.createPhoneData(columnIndexHolder))
                        }
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                            contactData.addEmail(it.createEmailData(columnIndexHolder))
                        }
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                            // If a contact has more than one name row, the last one read wins.
                            contactData.baseContactData =
                                it.createRawBaseContactData(columnIndexHolder)
                        }
                    }
                } catch (e: Exception) {
                    logger.w("ERROR: ${e.message}}")
                }
            }
        }

        // The collator uses the default locale, so ordering follows that language's rules rather
        // than raw character codes; contacts without a name compare as empty and sort first.
        val collator = Collator.getInstance()
        val sortByName =
            Comparator<RawContactData> { contact1: RawContactData, contact2: RawContactData ->
                val name1 = contact1.baseContactData?.displayName ?: ""
                val name2 = contact2.baseContactData?.displayName ?: ""
                return@Comparator collator.compare(name1, name2)
            }

        return rawContactsMap.values
            .toList()
            .filter { it.isValid() }
            .sortedWith(sortByName)
    }

    /**
     * Returns the existing entry for this row's contact id or inserts a new one, so all rows of
     * one contact merge into a single RawContactData.
     */
    private fun Cursor.createContactData(
        columnIndexHolder: ColumnIndexHolder,
        rawContactsMap: MutableMap<Long, RawContactData>
    ): RawContactData {
        val rawContactId = getLong(columnIndexHolder.contactIdIndex)
        return rawContactsMap.getOrElse(rawContactId) {
            val contactData = RawContactData(rawContactId)
            rawContactsMap[rawContactId] = contactData
            return@getOrElse contactData
        }
    }

    /**
     * A missing display name becomes an empty string; the photo and name parts stay nullable.
     */
    private fun Cursor.createRawBaseContactData(columnIndexHolder: ColumnIndexHolder): RawBaseContactData {
        return RawBaseContactData(
            getString(columnIndexHolder.displayNameIndex) ?: "",
            getString(columnIndexHolder.photoUri),
            getString(columnIndexHolder.givenNameIndex),
            getString(columnIndexHolder.middleNameIndex),
            getString(columnIndexHolder.familyNameIndex)
        )
    }

    private fun Cursor.createPhoneData(columnIndexHolder: ColumnIndexHolder): RawPhoneData {
        return RawPhoneData(
            getString(columnIndexHolder.phoneNumberIndex),
            getString(columnIndexHolder.phoneNormalizedNumberIndex),
            getPhoneLabel(columnIndexHolder),
        )
    }

    /**
     * Custom types carry their own label text in the row; for standard types the platform builds a
     * localized label from the type code.
     */
    private fun Cursor.getPhoneLabel(columnIndexHolder: ColumnIndexHolder): String? {
        val type = getInt(columnIndexHolder.phoneTypeIndex)
        return if (type == BaseTypes.TYPE_CUSTOM) {
            getString(columnIndexHolder.phoneLabelIndex)
        } else {
            CommonDataKinds.Phone.getTypeLabel(resources, type, "").toString()
        }
    }

    private fun Cursor.createEmailData(columnIndexHolder: ColumnIndexHolder): RawEmailData {
        return RawEmailData(getString(columnIndexHolder.emailIndex))
    }

    companion object {

        /**
         * These sentinels are compared by reference, never by content, to mark an unfilled cache.
         */
        private val NULL_PHONES = ArrayList<AddressBookItemData.Phone>()
        private val NULL_EMAILS = ArrayList<AddressBookItemData.EMail>()
        /**
         * Display name and photo come from the joined contact on every row; the per-kind columns
         * share generic data slots, so each is read only for rows of the matching MIME type.
         */
        private val PROJECTION = arrayOf<String>(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.PHOTO_URI,

            CommonDataKinds.StructuredName.GIVEN_NAME,
            CommonDataKinds.StructuredName.MIDDLE_NAME,
            CommonDataKinds.StructuredName.FAMILY_NAME,

            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.NORMALIZED_NUMBER,
            CommonDataKinds.Phone.LABEL,
            CommonDataKinds.Phone.TYPE,

            CommonDataKinds.Email.ADDRESS
        )

        /**
         * Limits the query to phone, email and structured-name rows; the MIME types are inlined as
         * literals, so no selection arguments are passed.
         */
        private val SELECTION =
            """${ContactsContract.Data.MIMETYPE} in (
    '${CommonDataKinds.Phone.CONTENT_ITEM_TYPE}', 
    '${CommonDataKinds.Email.CONTENT_ITEM_TYPE}',
    '${CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}'
)"""
        /**
         * No provider ordering is requested because doLoadRawData sorts after grouping.
         */
        private val SORT_ORDER = null
    }

    /**
     * These start as the sentinels and only createAddressBookData replaces them; nothing resets
     * them.
     */
    private var phonesList: List<AddressBookItemData.Phone> = NULL_PHONES
    private var emailList: List<AddressBookItemData.EMail> = NULL_EMAILS
}
