package com.dorridex.sdek.feature.location.addresssearch.ui.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorridex.sdek.app.SdekApplication
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.feature.location.addresssearch.impl.data.api.AddressSearchApi
import com.dorridex.sdek.feature.location.addresssearch.impl.repository.AddressSearchRepositoryImpl
import com.dorridex.sdek.feature.location.addresssearch.ui.model.AddressSearchUiEvent
import com.dorridex.sdek.settleMainLooper
import com.dorridex.sdek.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delivery-address search in Moscow over the stand-in's autocomplete. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchViewModelTest {
    /**
     * A getter, so each use reads the application Robolectric has created for the current test.
     */
    private val app: SdekApplication get() = ApplicationProvider.getApplicationContext()
    private val moscow = City2(44, "Moscow", 55.7558, 37.6173, "Moscow", Country.RUSSIA)

    /**
     * Every model made here uses the same "address_search" preferences file, which is how
     * templates carry over from one instance to the next.
     */
    private fun viewModel() = AddressSearchViewModel(
        repository = AddressSearchRepositoryImpl(
            api = app.appComponent.retrofit().create(AddressSearchApi::class.java),
            checkSingleError = app.appComponent.checkSingleError(),
        ),
        city = moscow,
        preferences = app.getSharedPreferences("address_search", Context.MODE_PRIVATE),
    )

    /** Types [text] and lets the 300 ms pause and the search pass. */
    private fun AddressSearchViewModel.type(text: String) {
        // Each call types the whole text at once, as the field would report after an edit.
        onUiEvent(AddressSearchUiEvent.OnSearchTextChanged(text))
        repeat(2) { settleMainLooper() }
    }

    @Test
    fun typedTextFindsAddressesAPartialOneIsTypedOnAndTheConfirmedOneBecomesATemplate() {
        val viewModel = viewModel()
        assertFalse(viewModel.templatesViewState.isVisible)
        viewModel.type("tv")
        // Two letters are below the minimum, so a hint is shown instead of a search.
        assertEquals("Type at least 3 letters of the street", viewModel.viewState.viewData.hintMessage)

        viewModel.type("tver")
        val found = viewModel.viewState.viewData.addressList.items
        assertEquals("Moscow, Tverskaya street", found.first().searchString)
        assertEquals(4, found.size)

        // Picking a street-level result does not confirm it. It puts the street, with a trailing
        // space, back into the search box for the house number to be typed.
        viewModel.onUiEvent(AddressSearchUiEvent.OnAddressClick(found.first()))
        // Events hand their content out once, so this first read is expected to be non-null.
        assertEquals("Moscow, Tverskaya street ", viewModel.newSearchString.value!!.getContentIfNotHandled())
        // With the house number, the search is expected to find exactly one address.
        viewModel.type("Moscow, Tverskaya street 7")
        val house = viewModel.viewState.viewData.addressList.items.single()
        viewModel.onUiEvent(AddressSearchUiEvent.OnAddressClick(house))
        // Picking the house confirms the address, whose string uses a comma before the number.
        assertEquals("Moscow, Tverskaya street, 7", viewModel.confirmed.value!!.getContentIfNotHandled()!!.searchString)

        // A fresh model reads the preferences written when the previous one confirmed the address.
        val next = viewModel()
        assertTrue(next.templatesViewState.isVisible)
        assertEquals(listOf("Moscow, Tverskaya street, 7"), next.templatesViewState.items.map { it.title })
    }

    @Test
    fun noMatchShowsTheServersMessageAndAFailedSearchTheErrorState() {
        val viewModel = viewModel()
        viewModel.type("nowhere")
        // The empty-result message is expected to come from the server and quote the typed text.
        assertEquals("Nothing found for \"nowhere\"", viewModel.viewState.viewData.message)

        server.whileDown {
            viewModel.type("arbat")
            assertTrue(viewModel.viewState.isError)
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val server = StandInServerRule()
    }
}
