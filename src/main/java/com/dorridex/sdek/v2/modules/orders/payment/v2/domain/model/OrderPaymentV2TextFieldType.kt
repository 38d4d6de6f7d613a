package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * Sealed interface of possible text field types of Order Payment module.
 */
sealed interface OrderPaymentV2TextFieldType {

    /**
     * Email field of Order Payment module.
     */
    data object Email : OrderPaymentV2TextFieldType

    /**
     * Name field of Order Payment module.
     */
    data object Name : OrderPaymentV2TextFieldType
}
