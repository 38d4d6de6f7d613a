/*
 * Formats a full name in last-first-patronymic order, a street address with fixed Russian labels,
 * and an office summary built from the office's address.
 */
package com.dorridex.sdek.utils.ui

import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.utils.letIfNotBlank

object SomeUtilsFixMe {
    fun getFullName(firstName: String, lastName: String, patronymic: String) =
        "$lastName $firstName $patronymic"


    fun getFullAddress(street: String, house: String, flat: String) =
        "ул. $street д.$house, офис/кв $flat"

    fun getOfficeInfo(office: Office): String {
        return buildString {
            office.address.letIfNotBlank { append(it) }
        }
    }
}
