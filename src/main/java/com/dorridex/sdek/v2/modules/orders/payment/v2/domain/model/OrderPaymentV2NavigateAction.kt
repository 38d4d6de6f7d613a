package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

/**
 * Sealed interface of possible navigation actions in Order Payment module.
 */
sealed interface OrderPaymentV2NavigateAction {

    /** Open loyalty program rules. */
    object OpenLoyaltyProgramRules : OrderPaymentV2NavigateAction

    /** Open payment URL. */
    data class OpenPaymentUrl(val url: String) : OrderPaymentV2NavigateAction

    /** Close Order Payment module. */
    object Exit : OrderPaymentV2NavigateAction

    /** Open login screen. */
    object OpenLoginScreen : OrderPaymentV2NavigateAction

    /** Open about CDEK ID screen. */
    object OpenCdekIdAboutScreen : OrderPaymentV2NavigateAction

    /** Open Url. */
    data class OpenUrl(val url: String?) : OrderPaymentV2NavigateAction

    /** Open Where to Get Coupon screen. */
    data class OpenWhereGetCoupon(val url: String) : OrderPaymentV2NavigateAction
}
