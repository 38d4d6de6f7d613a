/*
 * Drives the edit-person screen. It loads a person's data for an order through the repository and
 * publishes Loading, ShowData or Error states through a subject exposed as a Flowable. On save it
 * sends the edited names, together with the phone and country held in the current state, back to
 * the repository. init must be called first, because it sets initParams and the output and starts
 * the first load. The state field is what save reads, and onPhoneChanged and setCountryISO change
 * it without emitting. Server alerts from a failed save become per-field errors.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase

import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.errorhelper.v1.ErrorsHelper
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.logs.debuglogger.DebugLogger
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.common.domain.usecase.BaseUseCase
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.infotype.InfoStateType
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.order.cdek.analytics.OrdersAnalytics
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.PersonData
import com.dorridex.sdek.v2.modules.orders.editperson.domain.repository.EditPersonRepository
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCase.Input
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCase.Observables
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCase.Output
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

internal class EditPersonUseCaseImpl @Inject constructor(
    private val repository: EditPersonRepository,
    private val countryRepository: CountriesRepository,
    private val errorsHelper: ErrorsHelper,
    private val resourcesProvider: ResourcesProvider,
    private val ordersAnalytics: OrdersAnalytics
) : BaseUseCase<Output>(),
    EditPersonUseCase,
    Input,
    Observables {

    /**
     * Both accessors return this, since the class itself implements Input and Observables.
     */
    override val input: Input
        get() = this
    override val observables: Observables
        get() = this

    /**
     * Set in init; load and update read orderNumber from it, so a Reload or Save before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initParams: EditPersonParams
    /**
     * Null until the first setState; Save, onPhoneChanged and setCountryISO do nothing unless this
     * is ShowData.
     */
    private var state: EditPersonViewState? = null

    private val logger = DebugLogger(6, "EditPerson", "EP: ")

    /**
     * A subscriber receives only states emitted after it subscribes, so earlier ones such as the
     * first Loading are not replayed.
     */
    private val viewStateSubject: PublishSubject<EditPersonViewState> = PublishSubject.create()

    /**
     * Both start disposed, so the first dispose() is a no-op; each new request disposes the
     * previous one, so only the latest result sets the state.
     */
    private var loadDisposable: Disposable = Disposable.disposed()
    private var updateDisposable: Disposable = Disposable.disposed()

    override fun init(initParams: EditPersonParams, useCaseOutput: Output) {
        super.init(useCaseOutput)
        this.initParams = initParams
        ordersAnalytics.onOpenEditRecipient()
        load()
    }

    /**
     * BUFFER keeps every state when the consumer is slower than the emissions.
     */
    override fun getViewStates(): Flowable<EditPersonViewState> = viewStateSubject.toFlowable(
        BackpressureStrategy.BUFFER
    )

    override fun onEvent(event: EditPersonEvent) {
        when {
            // Names come from the event, but phone and country come from the state, where
            // onPhoneChanged and setCountryISO store them; the event's own phone and countryISO
            // are not used.
            event is EditPersonEvent.Save && state is EditPersonViewState.ShowData -> {
                val data = state as EditPersonViewState.ShowData
                update(event.data.surname, event.data.name, event.data.patronymic,
                    data.phoneNumber,
                    data.phoneCountry
                    )
            }
            // Data objects are singletons, so identity comparison matches them.
            event === EditPersonEvent.Reload -> load()
            // Back exits in any state, without saving.
            event === EditPersonEvent.Back -> useCaseOutput.exitCanceled()
        }
    }

    private fun load() {
        // Switching to Loading first also makes Save a no-op until the data arrives.
        setState(EditPersonViewState.Loading)

        loadDisposable.dispose()
        loadDisposable = repository
            .loadPersonInfo(initParams.orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                setState(
                    EditPersonViewState.ShowData(
                        surnameValue = data.surname,
                        surnameLabel = resourcesProvider.getString(R.string.edit_person_surname),
                        nameValue = data.name,
                        nameLabel = resourcesProvider.getString(R.string.edit_person_name),
                        patronymicValue = data.patronymic,
                        patronymicLabel = resourcesProvider.getString(R.string.edit_person_patronymic),
                        patronymicComment = resourcesProvider.getString(R.string.edit_person_patronymic_comment),
                        phoneNumber = data.phone,
                        phoneCountry = data.countryISO,
                        messageType = InfoStateType.INFO,
                        messageText = resourcesProvider.getString(R.string.edit_person_message),
                        saveAction = resourcesProvider.getString(R.string.action_save)
                    )
                )
            }, { error ->
                logger.e(error)
                // The default load-error text is passed along with the error when building the
                // message.
                val errorText = errorsHelper.errorMessage(
                    error,
                    resourcesProvider.getString(R.string.edit_person_load_error_text)
                )
                setState(
                    EditPersonViewState.Error(
                        title = resourcesProvider.getString(R.string.edit_person_load_error_title),
                        text = errorText,
                        action = resourcesProvider.getString(R.string.edit_person_load_error_action)
                    )
                )
            })
    }

    private fun update(surname: String, name: String, patronymic: String, phone : String, country : String) {
        // The snapshot taken here is the base for both outcomes, so phone or country edits stored
        // while the save is running are replaced when it finishes.
        val data = (state as? EditPersonViewState.ShowData) ?: return

        // The screen shows saving progress until the request ends.
        setState(data.copy(isSaving = true))

        updateDisposable.dispose()
        updateDisposable = repository
            .updatePersonInfo(
                orderId = initParams.orderNumber,
                data = PersonData(surname, name, patronymic,phone,country)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Field errors are cleared before leaving; the caller gets dataWasChanged = true.
                setState(clearValidationErrors(data).copy(isSaving = false))
                ordersAnalytics.onRecipientDataSavedSuccessfull()
                useCaseOutput.exitSuccess(mapOf("dataWasChanged" to true))
            }, { error ->
                logger.e(error)
                // Old errors are cleared first, so a field fixed since the last attempt loses its
                // message, and then the new alerts are applied; a general message is shown as
                // well.
                val updatedState = setValidationErrors(clearValidationErrors(data), error)
                setState(updatedState.copy(isSaving = false))
                useCaseOutput.showError(
                    errorsHelper.errorMessage(
                        error,
                        resourcesProvider.getString(R.string.edit_person_save_error),
                        true
                    )
                )
            })
    }

    /**
     * Passes straight through to the countries repository with the given filter mode.
     */
    override fun getCountries(filterMode: FilterMode): Single<List<Country>> =
        countryRepository.getCountriesFilterMode(filterMode)

    /**
     * Stores the raw number without emitting a state, so the view is not redrawn; it is ignored
     * unless data is shown.
     */
    override fun onPhoneChanged(rawPhoneNumber: String) {
        val data = state as? EditPersonViewState.ShowData ?: return
        state = data.copy(phoneNumber = rawPhoneNumber)
    }

    /**
     * Like onPhoneChanged, updates the state silently and only while data is shown.
     */
    override fun  setCountryISO( countryCode: String) {
        val data = state as? EditPersonViewState.ShowData ?: return
        state = data.copy( phoneCountry = countryCode)
    }

    /**
     * The field and the emitted state are updated together here, unlike the silent updates in
     * onPhoneChanged and setCountryISO.
     */
    private fun setState(state: EditPersonViewState) {
        this.state = state
        viewStateSubject.onNext(state)
    }

    /**
     * Resets all four field errors, leaving values and isSaving untouched.
     */
    private fun clearValidationErrors(data: EditPersonViewState.ShowData): EditPersonViewState.ShowData =
        data.copy(
            surnameError = null,
            nameError = null,
            patronymicError = null,
            phoneError = null
        )

    private fun setValidationErrors(
        data: EditPersonViewState.ShowData,
        error: Throwable
    ): EditPersonViewState.ShowData {
        // Only ServerApiException carries field alerts; for any other error the fields stay as
        // given.
        if (error !is ServerApiException) return data

        var dataState = data
        // Fields match case-insensitively, so "phone" sets phoneError; null or unknown fields are
        // skipped, a later alert for the same field overwrites an earlier one, and a null error or
        // alert list leaves the data unchanged.
        error.serverApiError?.alerts?.forEach { alert ->
            when (alert.field?.uppercase()) {
                "SURNAME" ->dataState = dataState.copy(surnameError = alert.message)
                "NAME" -> dataState = dataState.copy(nameError = alert.message)
                "PATRONYMIC" -> dataState = dataState.copy(patronymicError = alert.message)
                "PHONE" -> dataState = dataState.copy(phoneError = alert.message)
            }
        }
        // Returns the accumulated copy; the data passed in is not modified.
        return dataState
    }
}
