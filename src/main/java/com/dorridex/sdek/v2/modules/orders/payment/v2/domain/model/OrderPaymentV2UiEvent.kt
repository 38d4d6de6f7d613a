/*
 * Sealed set of user actions on the order payment screen, so a when over these events can be
 * exhaustive without an else branch. Actions with no input are data objects, and the rest carry
 * their input as data class fields.
 */
package com.dorridex.sdek.v2.modules.orders.payment.v2.domain.model

sealed interface OrderPaymentV2UiEvent {
    data object OnBack : OrderPaymentV2UiEvent
    data class OnReload(val action: PrepaymentAction) : OrderPaymentV2UiEvent
    data object OnPayButtonPressed : OrderPaymentV2UiEvent
    /**
     * Carries both the new text and the field type it came from, so one event covers every text
     * field.
     */
    data class OnTextFieldValueChanged(val text: String, val type: OrderPaymentV2TextFieldType) : OrderPaymentV2UiEvent
    data object OnShowBottomSheet : OrderPaymentV2UiEvent
    data object OnHideBottomSheet : OrderPaymentV2UiEvent
    data class OnCouponChanged(val coupon: String) : OrderPaymentV2UiEvent
    data class OnOpenWebWhereGetCoupon(val url: String) : OrderPaymentV2UiEvent
    data class OnAddCouponButtonPressed(val coupon: String?) : OrderPaymentV2UiEvent
    data object OnDeleteCoupon : OrderPaymentV2UiEvent
    /**
     * Unlike OnDeleteCoupon, this carries a PrepaymentAction describing the request to run.
     */
    data class OnDoDeleteCoupon(val action: PrepaymentAction) : OrderPaymentV2UiEvent
    data object OnSwitchStateChanged : OrderPaymentV2UiEvent
    data object OnNoteExplanationButtonClick : OrderPaymentV2UiEvent
    data object OnOpenLoyaltyProgramRules : OrderPaymentV2UiEvent
}
