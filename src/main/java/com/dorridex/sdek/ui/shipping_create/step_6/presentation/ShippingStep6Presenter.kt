/*
 * The receiver step: the shared person-step presenter with the receiver's code, the to-city picker
 * and the receiver delegate's phone error display. It also keeps the receiving company's tax data.
 */
package com.dorridex.sdek.ui.shipping_create.step_6.presentation

import android.content.Context
import com.dorridex.sdek.business.shipping_create.IShippingCreateInteractor
import com.dorridex.sdek.core.app.data.server.responseparser.CheckSingleError
import com.dorridex.sdek.data.api.OfficeCheckApi
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.ui.shipping_create.step.presentation.ShippingPersonStepPresenter
import com.dorridex.sdek.ui.shipping_create.step_6.model.ShippingStep6ScreenModel
import com.dorridex.sdek.ui.shipping_create.step_6.view.IShippingStep6View

/** Step 6, the receiver: the city the shipment goes to, and who takes it where. */
class ShippingStep6Presenter(
    context: Context,
    interactor: IShippingCreateInteractor,
    countriesRepository: CountriesRepository,
    officeCheckApi: OfficeCheckApi,
    checkSingleError: CheckSingleError,
) : ShippingPersonStepPresenter<IShippingStep6View, ShippingStep6ScreenModel>(
    ShippingStep6ScreenModel(), context, interactor, countriesRepository, officeCheckApi, checkSingleError
), IShippingStep6Presenter {

    /**
     * Must equal the receiver delegate's stepCode, because the host uses the delegates' codes for
     * the step order. It also prefixes the saved preference keys. It is a getter because the base
     * constructor reads it.
     */
    override val stepCode: String get() = "RECEIVER"

    /**
     * With TO_ONLY, the host hands the current city to the picker as the to city.
     */
    override val citySelectKind: CitySelectKind get() = CitySelectKind.TO_ONLY

    /**
     * Kept only in the model: saveChoices stores neither value, so they are not restored for the
     * next shipment.
     */
    override fun saveInn(inn: String, contragentCode: String) {
        mModel.inn = inn
        mModel.contragentCode = contragentCode
    }

    override fun showPhoneError(view: IShippingStep6View, message: String) =
        view.step6Delegate.showPhoneValidationError(message)

    override fun hidePhoneError(view: IShippingStep6View) = view.step6Delegate.hidePhoneValidationError()
}
