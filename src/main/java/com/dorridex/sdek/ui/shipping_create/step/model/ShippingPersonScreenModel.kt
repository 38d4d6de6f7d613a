package com.dorridex.sdek.ui.shipping_create.step.model

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dorridex.sdek.core.model.domain.city.City2
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.data.common.ObservableCustomField
import com.dorridex.sdek.data.model.CheckOffice

/**
 * One side of a shipment, sender or receiver: its city, an office or a street for the courier,
 * the person's name and phone, and whether to remember the office and the contacts.
 */
abstract class ShippingPersonScreenModel : BaseScreenModel(), IStepScreenModel {
    override val isFull = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val city = ObservableField("")
    val office = ObservableField("")
    val street = ObservableField("")
    val firstName = ObservableCustomField("")
    val lastName = ObservableCustomField("")
    val phone = ObservableCustomField<String?>(null)
    val saveOffice = ObservableBoolean(false)
    val savePersonalData = ObservableBoolean(false)
    val error = ObservableField(CheckOffice())

    var selectedCity: City2? = null
    var selectedOffice: Office? = null
    var phoneCountry: Country = Country.RUSSIA

    /** The fields that the step's view follows. */
    fun observedFields(): Array<Observable> =
        arrayOf(isFull, isLoading, city, office, street, firstName, lastName, saveOffice, savePersonalData)

    /** The closed step's one line: name, phone and place. */
    fun summary(): String = listOf(
        "${firstName.get().orEmpty()} ${lastName.get().orEmpty()}".trim(),
        phone.get().orEmpty(),
        city.get().orEmpty(),
        office.get().orEmpty().ifEmpty { street.get().orEmpty() },
    ).filter { it.isNotEmpty() }.joinToString(", ")

    companion object {
        const val OBSERVED_FIELD_COUNT = 9
    }
}
