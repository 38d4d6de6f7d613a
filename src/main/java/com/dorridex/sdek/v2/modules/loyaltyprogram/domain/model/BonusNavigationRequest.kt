/*
 * Closed set of navigation requests: show rules at a URL, show why-burn, or open chat.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model

internal sealed interface BonusNavigationRequest {
    data class ShowRules(val url: String) : BonusNavigationRequest
    object ShowWhyBurn : BonusNavigationRequest
    object OpenChat : BonusNavigationRequest
}
