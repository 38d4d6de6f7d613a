/*
 * Exercises EditPersonUseCaseImpl alone, with an in-memory repository. Loading always answers the
 * same person, and saving records the data and returns saveResult. setUp swaps both Rx schedulers
 * for trampoline, so each onEvent finishes before the next line runs. View states, shown messages
 * and exits are gathered into lists that the assertions read. Subscribing to view states before
 * init catches the states init emits.
 */
package com.dorridex.sdek.v2.modules.orders.editperson

import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.app.exceptions.ServerApiError
import com.dorridex.sdek.core.app.exceptions.ServerApiException
import com.dorridex.sdek.core.app.exceptions.servererrors.ServerApiAlert
import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.core.model.app.navigation.navdestination.order.cdek.editreceiver.EditPersonParams
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.feature.location.countries.domain.repository.CountriesRepository
import com.dorridex.sdek.feature.order.cdek.analytics.OrdersAnalytics
import com.dorridex.sdek.features.api.anaytics.center.AnalyticsCenter
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.EditPersonEvent
import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.PersonData
import com.dorridex.sdek.v2.modules.orders.editperson.domain.repository.EditPersonRepository
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCase
import com.dorridex.sdek.v2.modules.orders.editperson.domain.usecase.EditPersonUseCaseImpl
import com.dorridex.sdek.v2.modules.orders.editperson.ui.model.EditPersonViewState
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recipient's edit: the server's alerts become the fields' errors; what a save answers and when it is taken. */
@RunWith(RobolectricTestRunner::class)
class EditPersonUseCaseRulesTest {
    private val app = ApplicationProvider.getApplicationContext<SdekApplication>()
    /**
     * Every PersonData passed to updatePersonInfo, in call order, refused saves included.
     */
    private val saves = mutableListOf<PersonData>()
    /**
     * What the next save answers; tests set it before calling save().
     */
    private var saveResult: Completable = Completable.complete()
    /**
     * Messages passed to showError, one for each failed save.
     */
    private val messages = mutableListOf<String>()
    /**
     * true for exitSuccess, false for exitCanceled.
     */
    private val exits = mutableListOf<Boolean>()

    private val repository = object : EditPersonRepository {
        override fun loadPersonInfo(orderNumber: String) = Single.just(PersonData("Petrova", "Anna", "S", "+79001234567", "RU"))
        // The data is recorded when the call is made, before the Completable is subscribed, so
        // refused saves are listed too.
        override fun updatePersonInfo(orderId: String, data: PersonData) = saveResult.also { saves += data }
    }

    private val useCase = EditPersonUseCaseImpl(
        repository = repository,
        countryRepository = object : CountriesRepository {
            // The country list never arrives; the country in a save comes from the loaded person.
            override fun getCountriesFilterMode(filterMode: FilterMode) = Single.never<List<Country>>()
        },
        errorsHelper = app.errorsHelper(),
        resourcesProvider = ResourcesProvider(app),
        ordersAnalytics = OrdersAnalytics(AnalyticsCenter())
    )

    private val states = mutableListOf<EditPersonViewState>()

    @Before
    fun setUp() {
        // trampoline runs io and main-thread work on the calling thread, so results are ready when
        // onEvent returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        useCase.getViewStates().subscribe { states += it }
        useCase.init(EditPersonParams("77"), object : EditPersonUseCase.Output {
            override fun exitSuccess(params: Map<String, Any>) { exits += true }
            override fun exitCanceled() { exits += false }
            override fun showError(message: String) { messages += message }
        })
    }

    @After
    fun tearDown() {
        // Restores the default schedulers for other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Sends a surname with a digit, an empty name and a patronymic; phone and country are left to
     * the use case.
     */
    private fun save() = useCase.onEvent(EditPersonEvent.Save(PersonData("P3trova", "", "S")))

    /**
     * The last state must be ShowData. Errors are listed as surname, name, patronymic, phone.
     */
    private fun errors() = (states.last() as EditPersonViewState.ShowData).let { listOf(it.surnameError, it.nameError, it.patronymicError, it.phoneError) }

    @Test
    fun alertsMarkTheirFieldsCaseInsensitivelyTheLaterWinningAndOtherErrorsClearThem() {
        val alerts = listOf(
            ServerApiAlert("A", "surname", "Letters only"), ServerApiAlert("B", "Phone", "Full number"),
            ServerApiAlert("C", "address", "Ignored"), ServerApiAlert("D", "SURNAME", "Too long")
        )
        // The alerts travel inside the ServerApiError attached to the exception.
        saveResult = Completable.error(ServerApiException(400, "Check", response = ServerApiError(400, 400, "Check the data", null, null, null, alerts, null)))
        save()
        // "surname" and "SURNAME" both mark the surname, and the later "Too long" replaces
        // "Letters only". "Phone" marks the phone, and "address" matches no field and is dropped.
        assertEquals(listOf("Too long", null, null, "Full number"), errors())
        // A single message is shown, starting with the error's text.
        assertEquals(true, messages.single().startsWith("Check the data"))
        // Phone and country come from the phone field, names from the form.
        assertEquals(PersonData("P3trova", "", "S", "+79001234567", "RU"), saves.last())

        // A failure with no alerts attached.
        saveResult = Completable.error(IOException("offline"))
        save()
        // Errors from the previous save are all cleared.
        assertEquals(listOf(null, null, null, null), errors())
        // One message for each failed save: two in total.
        assertEquals(2, messages.size)
        // Neither failure leaves the screen.
        assertEquals(emptyList<Boolean>(), exits)
    }

    @Test
    fun typedPhoneIsSavedAndSuccessExitsChanged() {
        // The typed phone is saved with its formatting exactly as typed.
        useCase.onPhoneChanged("+7 900 765-43-21")
        save()
        assertEquals("+7 900 765-43-21", saves.last().phone)
        // A successful save exits through exitSuccess once.
        assertEquals(listOf(true), exits)
    }
}
