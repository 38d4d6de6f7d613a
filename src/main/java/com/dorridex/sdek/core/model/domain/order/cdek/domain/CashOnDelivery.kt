package com.dorridex.sdek.core.model.domain.order.cdek.domain

import com.dorridex.sdek.core.model.domain.infotype.InfoStateType

/**
 * The cash the receiver pays on delivery for the goods, as the order detail's cash-on-delivery
 * widget shows it: its state, the sum with its parts, a message and the one action it offers.
 */
data class CashOnDelivery(
    val title: String,
    val status: Status?,
    val comment: String?,
    val amount: Amount?,
    val productPriceDetails: PriceDetails?,
    val feePriceDetails: PriceDetails?,
    val message: Message?,
    val action: Action?
) {
    /** The state's label, in the colours of [infoStateType]. */
    data class Status(val text: String, val infoStateType: InfoStateType?)

    /** The sum: [title] says what it is for, [value] the money. */
    data class Amount(val title: String, val value: String)

    /** One part of the sum, with an explaining [tooltip]. */
    data class PriceDetails(val text: String, val tooltip: String?)

    data class Message(val type: InfoStateType, val title: String?, val text: String?)

    /** The widget's button: [name] is its text, [type] what it does. */
    data class Action(val name: String, val type: ActionType)

    /** Pay the sum online, or take back a sum already paid. */
    enum class ActionType { PAYMENT, WITHDRAWAL }
}
