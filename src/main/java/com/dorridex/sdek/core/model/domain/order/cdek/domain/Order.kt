package com.dorridex.sdek.core.model.domain.order.cdek.domain

import com.dorridex.sdek.core.model.domain.employeeevaluation.EmployeeEvaluation
import com.dorridex.sdek.core.model.domain.order.cdek.domain.status.OrderStatusGroup

/**
 * One order as the order detail screen shows it, read from the server by its number. Nullable
 * parts are absent for orders that don't have them (no debt, no office, no evaluation).
 */
data class Order(
    val number: String,
    val title: String?,
    /** The order is in the user's list of orders, so it can be renamed. */
    val isStored: Boolean,
    val status: Status,
    val sendMode: DeliveryStatus?,
    val receiveMode: DeliveryStatus?,
    val departureCity: City?,
    val destinationCity: City?,
    val office: Office?,
    val orderDebt: OrderDebt?,
    /** Text of the message block about the order; blank when there is none. */
    val message: String?,
    val evaluationAllowed: Boolean,
    val employeeEvaluation: EmployeeEvaluation?,
    /** The cash the receiver pays on delivery; null for orders without it. */
    val cashOnDelivery: CashOnDelivery? = null,
    /** The tracing's stage groups, first to last; null when the server gives none. */
    val statusGroups: List<OrderStatusGroup>? = null
) {
    /** The order's state: [code] for the rules, [name] for the user. */
    data class Status(val code: String, val name: String)

    /** How the parcel is handed in or out. */
    enum class DeliveryStatus { HOME, PVZ, POSTOMATE }

    data class City(val id: Long, val name: String)

    /** The office where the parcel is handed in or picked up. */
    data class Office(
        val id: Int,
        val address: String,
        /** Until when the office stays in its current state (open or closed). */
        val currentStateUntil: String?,
        val isOpen: Boolean?
    )

    /** What is still to be paid for the order. */
    data class OrderDebt(
        val mainDebt: MainDebt?,
        val legalAgreement: LegalAgreement?,
        val additionalServiceDebt: AdditionalServiceDebt?,
        val paymentHint: String?
    )

    data class MainDebt(val title: String, val amount: String)

    data class AdditionalServiceDebt(val title: String, val amount: String)

    /** The payer's contract that covers the debt. */
    data class LegalAgreement(val title: String)
}
