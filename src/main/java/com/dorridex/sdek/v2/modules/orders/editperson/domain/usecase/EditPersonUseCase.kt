package com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase

import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The edit of an order's recipient between its screen ([Output]) and its logic: the screen's
 * calls ([Input]) and the states it draws ([Observables]).
 */
internal interface EditPersonUseCase {
    val input: Input
    val observables: Observables

    interface Input {
        /** Starts the edit of [initParams]'s recipient; the states go to the screen, exits to [useCaseOutput]. */
        fun init(initParams: EditPersonParams, useCaseOutput: Output)
        fun onEvent(event: EditPersonEvent)
        /** The countries of the phone field's country picker. */
        fun getCountries(filterMode: FilterMode): Single<List<Country>>
        fun onPhoneChanged(rawPhoneNumber: String)
        fun setCountryISO(countryCode: String)
    }

    interface Observables {
        fun getViewStates(): Flowable<EditPersonViewState>
    }

    interface Output {
        /** The screen closes with [params] for its caller: the recipient was saved. */
        fun exitSuccess(params: Map<String, Any>)
        /** The screen closes without a change. */
        fun exitCanceled()
        /** A save failed: [message] for the user. */
        fun showError(message: String)
    }
}
