/*
 * Holds the mutable state of the order payment form, with email, phone and name each paired with a
 * Boolean flag, plus points, discounted cost, discount type and a point total; every property is a
 * var, so holders can change it in place.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * Complex data of Order Payment module.
 */
data class OrderPaymentV2Data(
    var email: String?,
    var validateEmail: Boolean,
    var phone: String?,
    var validatePhone: Boolean,
    var name: String?,
    var validateName: Boolean,
    var points: Long?,
    var costWithDiscount: Long?,
    var discountType: DiscountType?,
    var totalPoints: Long,
) {
    /**
     * initialValue builds a state with every nullable field set to null, every Boolean flag false
     * and totalPoints 0L, so each call returns a separate fresh instance.
     */
    companion object {
        /** Initial value for Order Payment module data. */
        fun initialValue() = OrderPaymentV2Data(
            email = null,
            validateEmail = false,
            phone = null,
            validatePhone = false,
            name = null,
            validateName = false,
            points = null,
            costWithDiscount = null,
            discountType = null,
            totalPoints = 0L,
        )
    }
}
