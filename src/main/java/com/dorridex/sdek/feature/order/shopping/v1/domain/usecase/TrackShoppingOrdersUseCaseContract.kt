package com.dorridex.sdek.feature.order.shopping.v1.domain.usecase

import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersEvent
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersNavigateAction
import com.dorridex.sdek.feature.order.shopping.v1.domain.model.ShoppingOrdersViewStateSnapshot

/**
 * The shop orders use case and the screen it drives.
 */
interface TrackShoppingOrdersUseCaseContract {
    interface Input {
        fun init(output: Output)

        /** Loads the orders unless the last result is still fresh for this user; [force] always loads. */
        fun load(force: Boolean)

        fun clear()

        fun onEvent(event: ShoppingOrdersEvent)
    }

    interface Output {
        fun setViewState(viewState: ShoppingOrdersViewStateSnapshot)

        fun navigateTo(action: ShoppingOrdersNavigateAction)
    }
}
