/*
 * The sender step: the shared person-step presenter with the sender's code, the from-city picker
 * and the sender delegate's phone error display.
 */
package com.dorridex.sdek.ui.shipping_create.step_5.presentation

import android.content.Context
import com.dorridex.sdek.business.shipping_create.IShippingCreateInteractor
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.data.api.OfficeCheckApi
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.ui.shipping_create.step.presentation.ShippingPersonStepPresenter
import com.dorridex.sdek.ui.shipping_create.step_5.model.ShippingStep5ScreenModel
import com.dorridex.sdek.ui.shipping_create.step_5.view.IShippingStep5View

/** Step 5, the sender: the city the shipment leaves from, and who hands it over where. */
class ShippingStep5Presenter(
    context: Context,
    interactor: IShippingCreateInteractor,
    countriesRepository: CountriesRepository,
    officeCheckApi: OfficeCheckApi,
    checkSingleError: CheckSingleError,
) : ShippingPersonStepPresenter<IShippingStep5View, ShippingStep5ScreenModel>(
    ShippingStep5ScreenModel(), context, interactor, countriesRepository, officeCheckApi, checkSingleError
), IShippingStep5Presenter {

    /**
     * Must equal the sender delegate's stepCode, because the host matches the finished step's code
     * against the delegates' codes. It also prefixes the saved preference keys and goes with the
     * office check. It is a getter because the base constructor reads it.
     */
    override val stepCode: String get() = "SENDER"

    /**
     * With FROM_ONLY, the host hands the current city to the picker as the from city.
     */
    override val citySelectKind: CitySelectKind get() = CitySelectKind.FROM_ONLY

    override fun showPhoneError(view: IShippingStep5View, message: String) =
        view.step5Delegate.showPhoneValidationError(message)

    override fun hidePhoneError(view: IShippingStep5View) = view.step5Delegate.hidePhoneValidationError()
}
