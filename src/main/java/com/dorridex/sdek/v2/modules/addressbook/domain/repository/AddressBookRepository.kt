package com.dorridex.sdek.v2.modules.addressbook.domain.repository

import com.dorridex.sdek.v2.modules.addressbook.domain.model.AddressBookItemData
import io.reactivex.rxjava3.core.Single

/** The device's contacts, sorted by name; both fail with MissingPermissionException without READ_CONTACTS. */
interface AddressBookRepository {
    fun loadPhones(): Single<List<AddressBookItemData.Phone>>

    fun loadEmails(): Single<List<AddressBookItemData.EMail>>
}
