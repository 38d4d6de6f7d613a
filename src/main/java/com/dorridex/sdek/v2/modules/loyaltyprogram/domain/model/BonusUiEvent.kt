/*
 * Closed set of UI events grouped into general actions, burn-list events and history-list events,
 * so a handler can accept a single group and match it exhaustively with when.
 */
package com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model

internal sealed interface BonusUiEvent {

    sealed interface Action: BonusUiEvent {
        object ShowRules : Action
        object ShowWhyBurn : Action
        object OpenChat : Action
    }

    sealed interface Burn: BonusUiEvent {
        data class Reload(val isRefresh: Boolean) : Burn
        data class Action(val action: String) : Burn
        object LoadMore : Burn
    }

    sealed interface History: BonusUiEvent {
        data class Reload(val isRefresh: Boolean) : History

        data class Action(val action: String): History

        object LoadMore : History
    }
}
