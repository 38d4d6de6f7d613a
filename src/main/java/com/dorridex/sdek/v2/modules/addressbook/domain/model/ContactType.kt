package com.dorridex.sdek.v2.modules.addressbook.domain.model

/** What the address-book picker offers: the contacts' phones or their e-mails. */
enum class ContactType {
    PHONE,
    EMAIL,
}
