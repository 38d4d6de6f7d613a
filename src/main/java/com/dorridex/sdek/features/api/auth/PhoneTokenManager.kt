package com.dorridex.sdek.features.api.auth

/**
 * Keeps the phone that a code was sent to and the server's token for that request, until the
 * code is checked.
 */
class PhoneTokenManager {
    var phone: String? = null
        private set
    var phoneToken: String? = null
        private set

    fun save(phone: String, phoneToken: String) {
        this.phone = phone
        this.phoneToken = phoneToken
    }

    fun clear() {
        phone = null
        phoneToken = null
    }
}
