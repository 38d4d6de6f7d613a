package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model

import com.dorridex.sdek.core.model.domain.cdekid.CdekIdStatus

/**
 * The user's ID profile as the server keeps it. Dates are 8 digits, ddMMyyyy; the passport's
 * series (4), number (6) and issuing unit's code (6) are digits; [inn] is empty or 12 digits.
 */
data class IdxProfileData(
    val status: CdekIdStatus = CdekIdStatus.INACTIVE,
    val surname: String = "",
    val name: String = "",
    val patronymic: String = "",
    val birthday: String = "",
    val email: String = "",
    val inn: String = "",
    val passportSeries: String = "",
    val passportNumber: String = "",
    val passportIssueDate: String = "",
    val passportIssueUnitCode: String = "",
    val passportIssuedBy: String = "",
)
