/*
 * Carries a person's three name parts, phone and country code, the last two defaulting to empty.
 */
package com.dorridex.sdek.v2.modules.orders.editperson.domain.model

internal data class PersonData(
    val surname: String,
    val name: String,
    val patronymic: String,
    val phone : String = "",
    val countryISO : String = ""
)
