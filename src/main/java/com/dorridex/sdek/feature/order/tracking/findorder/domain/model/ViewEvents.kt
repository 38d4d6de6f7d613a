package com.dorridex.sdek.feature.order.tracking.findorder.domain.model

/**
 * What the user does on the find-order screen: its buttons and the phone digits.
 */
interface ViewEvents {
    fun onAuthRequested()
    fun onSendResponse()
    fun onClose()
    fun onPhoneDigitsEntered(phoneDigits: String)
    fun retry()
}
