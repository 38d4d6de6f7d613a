package com.dorridex.sdek.v2.modules.addressbook.domain.model

/** Posted on the event bus when the address-book picker's user picks the phone [data]. */
class ContactPhoneSelectedEvent(val data: AddressBookItemData.Phone)
