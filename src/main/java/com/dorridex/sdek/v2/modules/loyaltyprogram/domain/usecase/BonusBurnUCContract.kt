package com.dorridex.sdek.v2.modules.loyaltyprogram.domain.usecase

import com.dorridex.sdek.core.common.domain.model.pagination.PaginationViewState
import com.dorridex.sdek.v2.modules.loyaltyprogram.domain.model.BonusUiEvent
import com.dorridex.sdek.v2.modules.loyaltyprogram.v2.model.BonusBurnForecastViewItem

/** The bonus-burn forecast list between its screen ([Output]) and its logic ([Input]). */
internal interface BonusBurnUCContract {

    interface Input {
        /** Starts the list's first page; [output] gets each state from then on. */
        fun init(output: Output)
        fun onEvent(event: BonusUiEvent.Burn)
        fun clear()
    }

    interface Output {
        fun setBonusBurnForecastViewState(viewState: PaginationViewState<BonusBurnForecastViewItem>)
        /** A refresh or a next page failed: the list stays, the message shows once. */
        fun showErrorMessage(message: String)
    }
}
